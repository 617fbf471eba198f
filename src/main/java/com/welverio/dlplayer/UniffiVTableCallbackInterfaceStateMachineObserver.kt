/*
 * Describes a native-layout table of callback slots for a state-machine observer, built on JNA's
 * Structure, with one nullable field per event plus a free callback. JNA lays the fields out in
 * the order given by FieldOrder and mirrors them to native memory, where a null field becomes a
 * null pointer. The ByValue subclass lets the same table be passed by value. uniffiSetValue copies
 * all twelve slots from another instance into this one.
 */
package com.welverio.dlplayer

import com.sun.jna.Structure

/**
 * This order fixes the native memory layout, so it must list every field by its exact name in the
 * order the native side expects; renaming or reordering a field without updating this list breaks
 * the mapping.
 */
@Structure.FieldOrder("onBooleanInputValueChange", "onCustomEvent", "onError", "onInputFired", "onNumericInputValueChange", "onStart", "onStateEntered", "onStateExit", "onStop", "onStringInputValueChange", "onTransition", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceStateMachineObserver(
    @JvmField internal var onBooleanInputValueChange: UniffiCallbackInterfaceStateMachineObserverMethod0? = null,
    @JvmField internal var onCustomEvent: UniffiCallbackInterfaceStateMachineObserverMethod1? = null,
    @JvmField internal var onError: UniffiCallbackInterfaceStateMachineObserverMethod2? = null,
    @JvmField internal var onInputFired: UniffiCallbackInterfaceStateMachineObserverMethod3? = null,
    @JvmField internal var onNumericInputValueChange: UniffiCallbackInterfaceStateMachineObserverMethod4? = null,
    @JvmField internal var onStart: UniffiCallbackInterfaceStateMachineObserverMethod5? = null,
    @JvmField internal var onStateEntered: UniffiCallbackInterfaceStateMachineObserverMethod6? = null,
    @JvmField internal var onStateExit: UniffiCallbackInterfaceStateMachineObserverMethod7? = null,
    @JvmField internal var onStop: UniffiCallbackInterfaceStateMachineObserverMethod8? = null,
    @JvmField internal var onStringInputValueChange: UniffiCallbackInterfaceStateMachineObserverMethod9? = null,
    @JvmField internal var onTransition: UniffiCallbackInterfaceStateMachineObserverMethod10? = null,
    @JvmField internal var uniffiFree: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    // Same fields, but the Structure.ByValue marker makes JNA pass or return the struct's contents
    // inline instead of a pointer to it.
    internal class UniffiByValue(
        onBooleanInputValueChange: UniffiCallbackInterfaceStateMachineObserverMethod0? = null,
        onCustomEvent: UniffiCallbackInterfaceStateMachineObserverMethod1? = null,
        onError: UniffiCallbackInterfaceStateMachineObserverMethod2? = null,
        onInputFired: UniffiCallbackInterfaceStateMachineObserverMethod3? = null,
        onNumericInputValueChange: UniffiCallbackInterfaceStateMachineObserverMethod4? = null,
        onStart: UniffiCallbackInterfaceStateMachineObserverMethod5? = null,
        onStateEntered: UniffiCallbackInterfaceStateMachineObserverMethod6? = null,
        onStateExit: UniffiCallbackInterfaceStateMachineObserverMethod7? = null,
        onStop: UniffiCallbackInterfaceStateMachineObserverMethod8? = null,
        onStringInputValueChange: UniffiCallbackInterfaceStateMachineObserverMethod9? = null,
        onTransition: UniffiCallbackInterfaceStateMachineObserverMethod10? = null,
        uniffiFree: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceStateMachineObserver(onBooleanInputValueChange = onBooleanInputValueChange, onCustomEvent = onCustomEvent, onError = onError, onInputFired = onInputFired, onNumericInputValueChange = onNumericInputValueChange, onStart = onStart, onStateEntered = onStateEntered, onStateExit = onStateExit, onStop = onStop, onStringInputValueChange = onStringInputValueChange, onTransition = onTransition, uniffiFree = uniffiFree,), Structure.ByValue

    // Assigns only the Kotlin fields. Native memory reflects them once JNA writes the structure,
    // which it does automatically before passing it to a native call, or when write() is called.
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceStateMachineObserver) {
        onBooleanInputValueChange = other.onBooleanInputValueChange
        onCustomEvent = other.onCustomEvent
        onError = other.onError
        onInputFired = other.onInputFired
        onNumericInputValueChange = other.onNumericInputValueChange
        onStart = other.onStart
        onStateEntered = other.onStateEntered
        onStateExit = other.onStateExit
        onStop = other.onStop
        onStringInputValueChange = other.onStringInputValueChange
        onTransition = other.onTransition
        // uniffiFree is copied along with the event slots, so this instance ends up pointing at
        // the same free callback as other.
        uniffiFree = other.uniffiFree
    }

}
