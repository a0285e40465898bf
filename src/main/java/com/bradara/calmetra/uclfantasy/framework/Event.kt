/*
 * Wraps a value so that each tag can consume it once. getContentIfNotHandled returns null on
 * repeat calls with the same tag, while peekContent always returns the value.
 */
package com.bradara.calmetra.uclfantasy.framework

open class Event<out T>(private val content: T) {

     private var hasBeenHandledBy = mutableSetOf<String>()

    fun getContentIfNotHandled(tag: String = "Default"): T? {
        if (hasBeenHandledBy.any { it == tag }) {
            return null
        }
        hasBeenHandledBy.add(tag)
        return content
    }

    fun getHasBeenHandled() =
            hasBeenHandledBy.size > 0


    fun hasBeenHandled(tag: String) =
            hasBeenHandledBy.find { it == tag } != null


    fun peekContent(): T = content
}
