/*
 * Locates the stack frame of whatever code called into a given class, by scanning the current
 * thread's stack. The Class overload simply resolves the class name and delegates to the String
 * overload.
 */
package com.mc.fastkit.utils

object StackTraceUtils {

    /**
     * 获取调用目标类的位置StackTraceElement
     * 通过逐行检查当前线程的堆栈找到在目标类之后，即调用类的位置
     *
     * @param clazz 要定位的类
     * @return 如果没有找到则返回null。
     */
    fun getTargetStackTraceElement(clazz: Class<*>): StackTraceElement? {
        val fullClassName = clazz.name
        return getTargetStackTraceElement(fullClassName)
    }

    /**
     * 获取调用目标类的位置StackTraceElement
     * 通过逐行检查当前线程的堆栈找到在目标类之后，即调用类的位置
     *
     * @param className 要定位点的类的名称
     * @return 如果没有找到则返回null。
     */
    fun getTargetStackTraceElement(className: String): StackTraceElement? {
        var shouldTrace: Boolean = false
        val stackTrace: Array<StackTraceElement> = Thread.currentThread().stackTrace
        // shouldTrace records whether the previous frame belonged to the target class, so the
        // first frame of another class after a run of target frames is returned. For example,
        // frames getStackTrace, Logger.log, Logger.d, Main.onCreate with className Logger return
        // onCreate. Names must match exactly.
        for (stackTraceElement: StackTraceElement in stackTrace) {
            val elementClassName: String = stackTraceElement.className
            val isLogClass: Boolean = elementClassName == className
            if (shouldTrace && !isLogClass) {
                return stackTraceElement
            }
            shouldTrace = isLogClass
        }
        return null
    }
}
