/*
 * Provides a process-wide event bus keyed by string and backed by MutableSharedFlow. with and
 * withSticky lazily create one Event or StickyEvent per key in two separate maps. Producers emit
 * on Dispatchers.IO; consumers collect on the main dispatcher in an owner's lifecycleScope. When
 * an owner is destroyed while the flow has no subscribers, removeEvent cancels pending observe
 * jobs and drops the key, so a later lookup builds a fresh flow.
 */
package com.mc.fastkit.widget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast

import com.mc.fastkit.ext.cast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import kotlin.coroutines.EmptyCoroutineContext

@Suppress("SameParameterValue", "unused", "kotlin:S6561")
object FlowBus {

    /**** Kotlin Flow消息总线，类似LiveEventBus  ****/

    private val events = mutableMapOf<String, Event<*>>()

    private val stickyEvents = mutableMapOf<String, StickyEvent<*>>()

    /**
     * 获取一个不带黏性的 Event
     */
    fun <T> with(key: String): Event<T> {
        // An existing entry is returned whatever T is requested, so all callers of one key share
        // one flow.
        if (events[key] == null) {
            events[key] = Event<T>(key)
        }
        return events[key]!!.cast()
    }

    /**
     * 获取一个带黏性的 StickyEvent
     * 后订阅的消费者可以收到先前发送的消息
     */
    fun <T> withSticky(key: String): StickyEvent<T> {
        if (stickyEvents[key] == null) {
            stickyEvents[key] = StickyEvent<T>(key)
        }
        return stickyEvents[key]!!.cast()
    }

    /**** Flow 事件基类  ****/

    abstract class AbsEvent<T>() {
        protected abstract val flow: MutableSharedFlow<T>
        protected abstract val key: String
        /**
         * Holds pending observe jobs keyed by the action's hashCode, so each action has at most
         * one waiting job.
         */
        protected val jobMap: MutableMap<Int, Job> by lazy { mutableMapOf() }

        /**
         * Because both flows use DROP_OLDEST, emit never waits on slow collectors; a full buffer
         * loses its oldest value instead.
         */
        suspend fun send(event: T) = withContext(Dispatchers.IO) { flow.emit(event) }

        fun post(event: T) {
            // This scope is bound to no lifecycle, so the emit is never cancelled along with an
            // owner.
            CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                flow.emit(event)
            }
        }

        fun post(owner: LifecycleOwner, event: T) {
            owner.lifecycleScope.launch(Dispatchers.IO) {
                flow.emit(event)
            }
        }

        fun collect(owner: LifecycleOwner, action: suspend (AbsEvent<T>, T) -> Unit) {
            listenLifecycle(owner)
            owner.lifecycleScope.launch(Dispatchers.Main) {
                // Runs action for every value as it arrives, whatever the lifecycle state, until
                // the owner's scope is cancelled.
                flow.collect { action(this@AbsEvent, it) }
            }
        }

        fun observe(
            owner: LifecycleOwner,
            minState: Lifecycle.State = Lifecycle.State.RESUMED,
            action: (AbsEvent<T>, T) -> Unit
        ) {
            listenLifecycle(owner)
            owner.lifecycleScope.launch(Dispatchers.Main) {
                flow.collect {
                    // 同一个 action 只保留最新一次未执行的任务
                    jobMap[action.hashCode()]?.cancel()
                    jobMap[action.hashCode()] = launch {
                        owner.lifecycle.withStateAtLeast(minState) { action(this@AbsEvent, it) }
                    }
                }
            }
        }

        /** [observe] with an action that takes only the value. */
        fun observe(owner: LifecycleOwner, minState: Lifecycle.State = Lifecycle.State.RESUMED, action: (T) -> Unit) =
            observe(owner, minState) { _: AbsEvent<T>, value: T -> action(value) }

        open fun removeEvent() {
            jobMap.forEach { it.value.cancel() }
            jobMap.clear()
        }

        private fun listenLifecycle(owner: LifecycleOwner) {
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The entry is dropped only when no collector remains.
                    if (flow.subscriptionCount.value <= 0) {
                        removeEvent()
                    }
                }
            })
        }
    }

    class Event<T>(override val key: String) : AbsEvent<T>() {
        /**
         * With replay 0, subscribers see only values emitted after they subscribe.
         */
        override val flow = MutableSharedFlow<T>(0, 1, BufferOverflow.DROP_OLDEST)

        override fun removeEvent() {
            super.removeEvent()
            events.remove(key)
        }
    }

    class StickyEvent<T>(override val key: String) : AbsEvent<T>() {
        /**
         * With replay 1, each new subscriber first receives the latest value, which makes the
         * event sticky.
         */
        override val flow = MutableSharedFlow<T>(1, 1, BufferOverflow.DROP_OLDEST)

        override fun removeEvent() {
            super.removeEvent()
            stickyEvents.remove(key)
        }
    }
}
