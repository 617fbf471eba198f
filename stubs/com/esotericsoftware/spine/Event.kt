// Stand-in for the Spine runtime's com.esotericsoftware.spine.Event, which is not served here: only the members this app calls.
package com.esotericsoftware.spine

/** Definition of a keyed event. */
class EventData(val name: String)

/** An event fired by an animation at [time]. */
class Event(val time: Float, val data: EventData) {
    var intValue: Int = 0
    var floatValue: Float = 0f
    var stringValue: String? = null

    override fun toString() = data.name
}
