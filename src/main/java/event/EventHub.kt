package event

import com.mc.fastkit.widget.FlowBus

/**
 * App-wide events on FlowBus.
 */
object EventHub {

    /** A real-money payment went through. */
    fun paySuccessEvent(): FlowBus.Event<Unit> = FlowBus.with("pay_success")
}

/** Posts the event to its observers. */
fun FlowBus.Event<Unit>.emit() = post(Unit)
