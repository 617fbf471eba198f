/*
 * Wraps a native player object, reached through a JNA Pointer, in a Kotlin class whose player
 * methods each forward to one native function. A reference counter controls lifetime. The owner
 * holds one count, and each call made through callWithPointer adds one for as long as it runs.
 * When the count falls to zero, the registered UniffiCleanAction frees the native object. Each
 * player method lowers its Kotlin arguments with FfiConverter objects, runs the native function
 * inside uniffiRustCall with a status out-parameter, and lifts the result back into a Kotlin
 * value. Instances come from the Config constructor or the withThreads factory, or from the
 * NoPointer constructor, which gives an object with no native side.
 */
package com.welverio.dlplayer

import com.sun.jna.Pointer

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The class is open and implements Disposable and AutoCloseable. Callers end its life with destroy
 * or close. After the last count is released, every method routed through callWithPointer throws
 * IllegalStateException instead of touching freed memory.
 */
open class WelveRioPlayer: Disposable, AutoCloseable, WelveRioPlayerInterface
{

    /**
     * @suppress
     */
    constructor(pointer: Pointer) {
        // The pointer is stored before registration because the clean action below captures it by
        // value.
        this.pointer = pointer
        // The action is given only the pointer, not this object. UniffiCleanAction is a nested
        // rather than inner class, so it holds no hidden reference to the player.
        // cleanable.clean() is the only way the counter code triggers the free.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // A null pointer marks an object with no native side. uniffiClonePointer dereferences it
        // with !!, so any player method on such an object ends in a NullPointerException.
        this.pointer = null
        // Because the parameter is named noPointer, `pointer` here refers to the property that was
        // just set to null. The registered action therefore receives null, and its run does
        // nothing.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * The constructor for the [[WelveRioPlayer]].
     */
    constructor(config: Config) :
        this(
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_constructor_dotlottieplayer_new(FfiConverterTypeConfig.lower(config),_status)
}
    )

    // This is non-null for objects built from a real pointer and null only for the NoPointer
    // constructor. The property is never reassigned after construction.
    val pointer: Pointer?
    val cleanable: UniffiCleaner.Cleanable

    // This flag makes destroy release the owner's count once, no matter how many times destroy or
    // close is called, or from how many threads.
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // The counter starts at 1, which stands for the owner's reference. It is raised by one for
    // each call in progress and lowered when that call finishes. A value of 0 means the native
    // object has been, or is being, freed, and no new call may start.
    private val callCounter: AtomicLong = AtomicLong(1)

    // Example with one call in progress. The counter is 2, and destroy lowers it to 1, so nothing
    // is freed yet. When the call finishes, its finally block lowers it to 0 and cleans. With no
    // call in progress, destroy goes from 1 to 0 and cleans at once.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // This line is reached only when no call is in progress. Otherwise the last
                // finishing call performs the clean inside callWithPointer.
                cleanable.clean()
            }
        }
    }

    // This is synchronized on the instance, but the single-release guarantee comes from
    // wasDestroyed, so concurrent destroy calls are also released only once.
    @Synchronized
    override fun close() {
        // Delegating lets Kotlin's use block, or Java try-with-resources, free the native object
        // through the same counter logic as destroy.
        this.destroy()
    }

    // This is the gate every player method passes through. It reserves a count, hands the block a
    // pointer from uniffiClonePointer, and always gives the count back, even when the block
    // throws. It is inline, so a return inside the block returns from the calling method.
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The value is read fresh on each loop pass. The compare-and-set below fails and
            // retries if another thread changed the counter in between.
            val c = this.callCounter.get()
            // Zero means the owner's count was released and no call was in progress, so the clean
            // has already run. Raising the counter from zero would revive a freed object.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Adding one at Long.MAX_VALUE would wrap to a negative number and break the zero
            // test, so the call is refused instead.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // The block receives the result of the native clone function, not the stored field.
            // The counter reserved above keeps the stored pointer from being freed while that
            // clone is made.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // The increment above ensures that this decrement reaches zero only after destroy
                // has already run. In that case this call is the last user and performs the free.
                cleanable.clean()
            }
        }
    }

    // Frees the native player object, if there is one, when run by the cleaner.
    class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * The pointer, and not the player, is captured, so this action can run after the player
         * object itself is gone. The let skips the native free entirely when the pointer is null.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_welverio_player_fn_free_dotlottieplayer(ptr, status)
                }
            }
        }
    }

    // This goes through the native clone function on each call. It does not adjust callCounter
    // itself, so only calls made inside callWithPointer are covered by the counter.
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_welverio_player_fn_clone_dotlottieplayer(pointer!!, status)
        }
    }

    
// From here on, each player method has the same shape. callWithPointer supplies the pointer as
// `it`, the arguments are lowered in declaration order, _status is passed last, and the raw native
// return is lifted by the converter that matches the Kotlin return type.
override fun activeAnimationId(): String =
    callWithPointer {
    FfiConverterString.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_active_animation_id(it, _status)
})
    }
override fun activeStateMachineId(): String =
    callWithPointer {
    FfiConverterString.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_active_state_machine_id(it, _status)
})
    }
override fun activeThemeId(): String =
    callWithPointer {
    FfiConverterString.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_active_theme_id(it, _status)
})
    }
// The list comes from FfiConverterSequenceFloat. Its length is whatever the native side returns,
// and nothing here checks it.
override fun animationSize(): List<Float> =
    callWithPointer {
    FfiConverterSequenceFloat.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_animation_size(it, _status)
})
    }
// The length is lifted as an unsigned 64-bit value.
override fun bufferLen(): ULong =
    callWithPointer {
    FfiConverterULong.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_buffer_len(it, _status)
})
    }
// The result is a plain ULong number, not a JNA Pointer. The counter protects the player only for
// the duration of this call, not while the caller later uses the value.
override fun bufferPtr(): ULong =
    callWithPointer {
    FfiConverterULong.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_buffer_ptr(it, _status)
})
    }
// Methods with no return value call uniffiRustCall without a lift, so only the status matters. The
// braces form makes the method return Unit rather than the block's value.
override fun clear(){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_clear(it, _status)
}
}
    }
// The Config is lifted from the native return value. Changing the returned object does not reach
// the player; setConfig is the way to send a Config back.
override fun config(): Config =
    callWithPointer {
    FfiConverterTypeConfig.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_config(it, _status)
})
    }
override fun currentFrame(): Float =
    callWithPointer {
    FfiConverterFloat.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_current_frame(it, _status)
})
    }
override fun duration(): Float =
    callWithPointer {
    FfiConverterFloat.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_duration(it, _status)
})
    }
// The layer name is lowered with FfiConverterString, and the bounds come back as a float list of
// unchecked length.
override fun getLayerBounds(layerName: String): List<Float> =
    callWithPointer {
    FfiConverterSequenceFloat.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_get_layer_bounds(it, FfiConverterString.lower(layerName),_status)
})
    }
override fun getStateMachine(stateMachineId: String): String =
    callWithPointer {
    FfiConverterString.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_get_state_machine(it, FfiConverterString.lower(stateMachineId),_status)
})
    }
override fun getTransform(): List<Float> =
    callWithPointer {
    FfiConverterSequenceFloat.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_get_transform(it, _status)
})
    }
// The point and the layer name are lowered as separate arguments, in the order x, y, layerName.
override fun intersect(x: Float, y: Float, layerName: String): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_intersect(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y), FfiConverterString.lower(layerName),_status)
})
    }
override fun isComplete(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_complete(it, _status)
})
    }
override fun isLoaded(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_loaded(it, _status)
})
    }
override fun isPaused(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_paused(it, _status)
})
    }
override fun isPlaying(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_playing(it, _status)
})
    }
override fun isStopped(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_stopped(it, _status)
})
    }
override fun isTweening(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_is_tweening(it, _status)
})
    }
// The sizes are lowered as UInt, so negative sizes cannot be expressed from Kotlin. The Boolean
// result is lifted as returned, and no exception is raised here on a false result.
override fun loadAnimation(animationId: String, width: UInt, height: UInt): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_load_animation(it, FfiConverterString.lower(animationId), FfiConverterUInt.lower(width), FfiConverterUInt.lower(height),_status)
})
    }
override fun loadAnimationData(animationData: String, width: UInt, height: UInt): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_load_animation_data(it, FfiConverterString.lower(animationData), FfiConverterUInt.lower(width), FfiConverterUInt.lower(height),_status)
})
    }
override fun loadAnimationPath(animationPath: String, width: UInt, height: UInt): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_load_animation_path(it, FfiConverterString.lower(animationPath), FfiConverterUInt.lower(width), FfiConverterUInt.lower(height),_status)
})
    }
// Unlike the other loaders, this one takes raw bytes and lowers them with FfiConverterByteArray
// instead of as a string.
override fun loadWelverioData(fileData: ByteArray, width: UInt, height: UInt): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_load_welverio_data(it, FfiConverterByteArray.lower(fileData), FfiConverterUInt.lower(width), FfiConverterUInt.lower(height),_status)
})
    }
override fun loopCount(): UInt =
    callWithPointer {
    FfiConverterUInt.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_loop_count(it, _status)
})
    }
// The optional converter lets the native side return no manifest, which becomes null here.
// manifestString below always returns a String.
override fun manifest(): Manifest? =
    callWithPointer {
    FfiConverterOptionalTypeManifest.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_manifest(it, _status)
})
    }
override fun manifestString(): String =
    callWithPointer {
    FfiConverterString.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_manifest_string(it, _status)
})
    }
// Markers come back as a list lifted by FfiConverterSequenceTypeMarker.
override fun markers(): List<Marker> =
    callWithPointer {
    FfiConverterSequenceTypeMarker.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_markers(it, _status)
})
    }
override fun pause(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_pause(it, _status)
})
    }
override fun play(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_play(it, _status)
})
    }
override fun render(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_render(it, _status)
})
    }
// The frame is lifted as a Float from the native return value.
override fun requestFrame(): Float =
    callWithPointer {
    FfiConverterFloat.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_request_frame(it, _status)
})
    }
override fun resetTheme(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_reset_theme(it, _status)
})
    }
// The width and height are unsigned here, while setViewport below takes signed Int values.
override fun resize(width: UInt, height: UInt): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_resize(it, FfiConverterUInt.lower(width), FfiConverterUInt.lower(height),_status)
})
    }
override fun seek(frame: Float): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_seek(it, FfiConverterFloat.lower(frame),_status)
})
    }
override fun segmentDuration(): Float =
    callWithPointer {
    FfiConverterFloat.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_segment_duration(it, _status)
})
    }
// This sends a whole Config, lowered by FfiConverterTypeConfig, and returns nothing, so success
// cannot be read from the result.
override fun setConfig(config: Config){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_config(it, FfiConverterTypeConfig.lower(config),_status)
}
}
    }
override fun setFrame(frame: Float): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_frame(it, FfiConverterFloat.lower(frame),_status)
})
    }
// The quality is lowered as a single unsigned byte, which limits it to 0 through 255 on the Kotlin
// side.
override fun setQuality(quality: UByte): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_quality(it, FfiConverterUByte.lower(quality),_status)
})
    }
override fun setSlots(slots: String): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_slots(it, FfiConverterString.lower(slots),_status)
})
    }
override fun setTheme(themeId: String): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_theme(it, FfiConverterString.lower(themeId),_status)
})
    }
override fun setThemeData(themeData: String): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_theme_data(it, FfiConverterString.lower(themeData),_status)
})
    }
// The list is lowered as is. Its length is not checked before the native call.
override fun setTransform(transform: List<Float>): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_transform(it, FfiConverterSequenceFloat.lower(transform),_status)
})
    }
// Each of the four Int values is lowered separately, so negative offsets and sizes pass through
// unchanged.
override fun setViewport(x: Int, y: Int, width: Int, height: Int): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_set_viewport(it, FfiConverterInt.lower(x), FfiConverterInt.lower(y), FfiConverterInt.lower(width), FfiConverterInt.lower(height),_status)
})
    }
override fun stateMachineCurrentState(): String =
    callWithPointer {
    FfiConverterString.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_current_state(it, _status)
})
    }
override fun stateMachineFireEvent(event: String){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_fire_event(it, FfiConverterString.lower(event),_status)
}
}
    }
// This returns a list of strings lifted by FfiConverterSequenceString.
override fun stateMachineFrameworkSetup(): List<String> =
    callWithPointer {
    FfiConverterSequenceString.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_framework_setup(it, _status)
})
    }
// The three typed getters each take a key lowered as a string and lift a Boolean, a Float or a
// String respectively.
override fun stateMachineGetBooleanInput(key: String): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_get_boolean_input(it, FfiConverterString.lower(key),_status)
})
    }
override fun stateMachineGetInputs(): List<String> =
    callWithPointer {
    FfiConverterSequenceString.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_get_inputs(it, _status)
})
    }
override fun stateMachineGetNumericInput(key: String): Float =
    callWithPointer {
    FfiConverterFloat.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_get_numeric_input(it, FfiConverterString.lower(key),_status)
})
    }
override fun stateMachineGetStringInput(key: String): String =
    callWithPointer {
    FfiConverterString.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_get_string_input(it, FfiConverterString.lower(key),_status)
})
    }
// The observer is lowered through its own converter. The internal observer type is separate from
// StateMachineObserver and Observer, and each type has its own subscribe and unsubscribe pair.
override fun stateMachineInternalSubscribe(observer: StateMachineInternalObserver): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_internal_subscribe(it, FfiConverterTypeStateMachineInternalObserver.lower(observer),_status)
})
    }
override fun stateMachineInternalUnsubscribe(observer: StateMachineInternalObserver): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_internal_unsubscribe(it, FfiConverterTypeStateMachineInternalObserver.lower(observer),_status)
})
    }
override fun stateMachineLoad(stateMachineId: String): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_load(it, FfiConverterString.lower(stateMachineId),_status)
})
    }
override fun stateMachineLoadData(stateMachine: String): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_load_data(it, FfiConverterString.lower(stateMachine),_status)
})
    }
// The state name and the flag are lowered in that order, followed by the status.
override fun stateMachineOverrideCurrentState(stateName: String, value: Boolean): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_override_current_state(it, FfiConverterString.lower(stateName), FfiConverterBoolean.lower(value),_status)
})
    }
// These pointer-event methods all lower x and y as Floats and return Unit, so the caller gets no
// indication of whether the event was handled.
override fun stateMachinePostClickEvent(x: Float, y: Float){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_click_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y),_status)
}
}
    }
// An Event value is lowered whole by FfiConverterTypeEvent rather than as separate coordinates.
override fun stateMachinePostEvent(event: Event){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_event(it, FfiConverterTypeEvent.lower(event),_status)
}
}
    }
override fun stateMachinePostPointerDownEvent(x: Float, y: Float){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_down_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y),_status)
}
}
    }
override fun stateMachinePostPointerEnterEvent(x: Float, y: Float){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_enter_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y),_status)
}
}
    }
override fun stateMachinePostPointerExitEvent(x: Float, y: Float){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_exit_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y),_status)
}
}
    }
override fun stateMachinePostPointerMoveEvent(x: Float, y: Float){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_move_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y),_status)
}
}
    }
override fun stateMachinePostPointerUpEvent(x: Float, y: Float){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_post_pointer_up_event(it, FfiConverterFloat.lower(x), FfiConverterFloat.lower(y),_status)
}
}
    }
// The typed setters lower the key first and then the value, and each one returns the lifted
// Boolean result.
override fun stateMachineSetBooleanInput(key: String, value: Boolean): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_set_boolean_input(it, FfiConverterString.lower(key), FfiConverterBoolean.lower(value),_status)
})
    }
override fun stateMachineSetNumericInput(key: String, value: Float): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_set_numeric_input(it, FfiConverterString.lower(key), FfiConverterFloat.lower(value),_status)
})
    }
override fun stateMachineSetStringInput(key: String, value: String): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_set_string_input(it, FfiConverterString.lower(key), FfiConverterString.lower(value),_status)
})
    }
// The policy is lowered by FfiConverterTypeOpenUrlPolicy and is sent once, when the state machine
// starts.
override fun stateMachineStart(openUrlPolicy: OpenUrlPolicy): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_start(it, FfiConverterTypeOpenUrlPolicy.lower(openUrlPolicy),_status)
})
    }
override fun stateMachineStatus(): String =
    callWithPointer {
    FfiConverterString.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_status(it, _status)
})
    }
override fun stateMachineStop(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_stop(it, _status)
})
    }
// Unlike subscribe for Observer below, this returns a Boolean result.
override fun stateMachineSubscribe(observer: StateMachineObserver): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_subscribe(it, FfiConverterTypeStateMachineObserver.lower(observer),_status)
})
    }
override fun stateMachineUnsubscribe(observer: StateMachineObserver): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_state_machine_unsubscribe(it, FfiConverterTypeStateMachineObserver.lower(observer),_status)
})
    }
override fun stop(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_stop(it, _status)
})
    }
// Subscribing an Observer returns Unit, so a rejected subscription cannot be seen from the return
// value.
override fun subscribe(observer: Observer){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_subscribe(it, FfiConverterTypeObserver.lower(observer),_status)
}
}
    }
override fun tick(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_tick(it, _status)
})
    }
override fun totalFrames(): Float =
    callWithPointer {
    FfiConverterFloat.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_total_frames(it, _status)
})
    }
// A null duration or transform is lowered by the optional converters as an absent value, not as
// zero or an empty list.
override fun tween(frame: Float, duration: Float?, transform: List<Float>?): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_tween(it, FfiConverterFloat.lower(frame), FfiConverterOptionalFloat.lower(duration), FfiConverterOptionalSequenceFloat.lower(transform),_status)
})
    }
override fun tweenStop(): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_tween_stop(it, _status)
})
    }
// This works like tween but targets a marker name, lowered as a string, instead of a frame number.
override fun tweenToMarker(marker: String, duration: Float?, transform: List<Float>?): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_tween_to_marker(it, FfiConverterString.lower(marker), FfiConverterOptionalFloat.lower(duration), FfiConverterOptionalSequenceFloat.lower(transform),_status)
})
    }
// The progress value is optional, and null is lowered as an absent value.
override fun tweenUpdate(progress: Float?): Boolean =
    callWithPointer {
    FfiConverterBoolean.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_tween_update(it, FfiConverterOptionalFloat.lower(progress),_status)
})
    }
// The observer is lowered again for this call; this method returns Unit, as subscribe does.
override fun unsubscribe(observer: Observer){
    callWithPointer {
    uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_method_dotlottieplayer_unsubscribe(it, FfiConverterTypeObserver.lower(observer),_status)
}
}
    }
    

    
    
    // The companion holds factory functions that build a player without a public constructor call.
    companion object {
        /**
         * Builds a player the same way as the Config constructor, but with an extra thread count.
         * The returned pointer is lifted into a new WelveRioPlayer. The caller owns it and must
         * destroy or close it like any other instance.
         */
        fun `withThreads`(config: Config, threads: UInt): WelveRioPlayer {
            // The raw pointer returned by the native constructor is turned into a player by
            // FfiConverterTypeWelveRioPlayer.lift, whereas the Config constructor passes its
            // pointer straight to the primary constructor.
            return FfiConverterTypeWelveRioPlayer.lift(uniffiRustCall() { _status ->
    UniffiLib.INSTANCE.uniffi_welverio_player_fn_constructor_dotlottieplayer_with_threads(FfiConverterTypeConfig.lower(config), FfiConverterUInt.lower(threads),_status)
})
        }
        
    }
    
    
}
