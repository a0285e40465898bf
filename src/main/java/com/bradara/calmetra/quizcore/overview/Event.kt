package com.bradara.calmetra.quizcore.overview

/**
 * Wraps a value that each consumer tag can take only once.
 */
open class Event<out T>(
    private val content: T
) {
    private var hasBeenHandledFlag = false
    private val hasBeenHandledBy = mutableSetOf<String>()

    /**
     * Each distinct tag receives the content once; a repeat call with the same tag returns null.
     */
    fun getContentIfNotHandled(tag: String = "Default"): T? {
        return if (tag in hasBeenHandledBy) {
            null // Already Handled
        } else {
            hasBeenHandledBy.add(tag) // Handled by consumer
            content // Return the consumed value
        }
    }

    /**
     * True once any tag has consumed the content.
     */
    val hasBeenHandled: Boolean get() = hasBeenHandledBy.size > 0


    fun hasBeenHandled(
        tag: String
    ): Boolean {
        return tag in hasBeenHandledBy
    }

    fun peekContent(): T = content
}
