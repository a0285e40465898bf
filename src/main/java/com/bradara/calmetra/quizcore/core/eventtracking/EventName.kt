/*
 * Adds an internal eventName extension property returning a constant string.
 */
package com.bradara.calmetra.quizcore.core.eventtracking

internal inline val EventName.eventName: String
    get() = ""
