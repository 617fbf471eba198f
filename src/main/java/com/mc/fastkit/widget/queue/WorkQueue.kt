package com.mc.fastkit.widget.queue

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mc.fastkit.ext.activity
import com.mc.fastkit.ext.isMainThread
import java.util.LinkedList

/**
 * 工作队列
 */

class WorkQueue private constructor() {

    //是否正在工作
    private var isWorking: Boolean = false

    //队列
    private val queue = LinkedList<WorkAction>()
    /**
     * Main-looper handler, so calls from other threads still start work on the main thread.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * 开始工作
     */
    private fun startWork() {
        isWorking = true
    }

    /**
     * 完成工作
     */
    private fun finishWork() {
        isWorking = false
    }

    /**
     * 进行一次工作
     */
    private fun nextWork() {
        //正在工作或者工作队列为空则不执行
        if (isWorking || queue.isEmpty()) {
            // Only one work runs at a time; the next one starts after complete().
            return
        }
        //获取下一个工作并处理
        queue.poll()?.run {
            process(this)
        }
    }

    /**
     * 安全地调用一次工作
     */
    private fun nextWorkSafe() {
        // Work is started only on the main thread; calls from other threads are posted to it.
        if (!isMainThread()) {
            handler.post {
                nextWork()
            }
        } else {
            nextWork()
        }
    }

    /**
     * 完成工作并处理下一个工作
     */
    private fun finishAndNextWork() {
        finishWork()
        nextWorkSafe()
    }

    /**
     * 真正处理工作
     */
    private fun process(workAction: WorkAction) {
        startWork()
        try {
            //有绑定对象话判断当前对象是否还存在，不存在则代表不执行当前工作
            workAction.contextRef?.let {
                //如果没有找到对应的activity则直接放弃这个任务
                val activity = it.get()?.activity
                // A dead or finishing activity skips this work but still advances the queue.
                if (activity == null || activity.isDestroyed || activity.isFinishing) {
                    finishAndNextWork()
                    return
                }
            }
            // isWorking stays true until the listener fires; a work that never calls complete()
            // blocks every later one.
            workAction.work(object : OnWorkCompleteListener {
                override fun complete() {
                    finishAndNextWork()
                }

            })

        } catch (e: Exception) {
            //捕获到任务执行错误则完成这个任务
            e.printStackTrace()
            // Only a synchronous throw is caught here; asynchronous work must still call
            // complete() itself.
            finishAndNextWork()
        }
    }

    /**
     * 添加到队列末尾
     */
    fun post(work: (listener: OnWorkCompleteListener) -> Unit): Int {
        val workAction = WorkAction(null, work)
        queue.offer(workAction)
        nextWorkSafe()

        return workAction.id
    }

    /**
     * 添加到队列末尾与context绑定，如果context失效，则放弃当前工作
     */
    fun postUI(context: Context, work: (listener: OnWorkCompleteListener) -> Unit): Int {
        val workAction = WorkAction(context, work)
        queue.offer(workAction)
        nextWorkSafe()

        return workAction.id
    }

    /**
     * 添加到队列末尾
     */
    fun post(workAction: WorkAction): Int {
        queue.offer(workAction)
        nextWorkSafe()

        return workAction.id
    }

    /**
     * 添加到队列开头
     */
    fun postFirst(work: (listener: OnWorkCompleteListener) -> Unit): Int {
        val workAction = WorkAction(null, work)
        // Goes ahead of waiting work but does not interrupt the one already running.
        queue.offerFirst(workAction)
        nextWorkSafe()

        return workAction.id
    }

    /**
     * 添加到队列开头与context绑定，如果context失效，则放弃当前工作
     */
    fun postUIFirst(context: Context, work: (listener: OnWorkCompleteListener) -> Unit): Int {
        val workAction = WorkAction(context, work)
        queue.offerFirst(workAction)
        nextWorkSafe()

        return workAction.id
    }

    /**
     * 添加到队列开头
     */
    fun postFirst(workAction: WorkAction): Int {
        queue.offerFirst(workAction)
        nextWorkSafe()

        return workAction.id
    }

    /**
     * 移除工作
     */
    fun remove(workAction: WorkAction) {
        queue.remove(workAction)
    }

    /**
     * 移除工作
     */
    fun remove(id: Int) {
        // Removes every pending action with this id. The running action is already out of the
        // queue and is unaffected.
        queue.removeAll {
            it.id == id
        }
    }

    /**
     * 清除并重置
     */
    fun clear() {
        // The running work is not cancelled; only pending actions are dropped.
        isWorking = false
        queue.clear()
    }

    companion object {
        /**
         * Shared queue. newInstance() gives an independent queue with its own ordering.
         */
        val instance: WorkQueue by lazy {
            WorkQueue()
        }

        fun newInstance() = WorkQueue()
    }
}
