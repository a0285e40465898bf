/*
 * Describes a request to dismiss a screen, with an optional reason, an animation flag and a
 * completion callback, and compares, hashes and prints as a value over those three fields.
 */
package com.torsano.ui.pager.screenevents

internal class DismissScreenEvent(
    val reason: String?,
    val animated: Boolean,
    val onCompletion: () -> Unit
) : ScreenEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DismissScreenEvent) return false

        if (animated != other.animated) return false
        if (reason != other.reason) return false
        // The callback is compared with equals, so two separately created lambdas make otherwise
        // equal events unequal.
        if (onCompletion != other.onCompletion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (animated) 1 else 0
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + onCompletion.hashCode()
        return result
    }

    override fun toString(): String {
        return "DismissScreen(animated=$animated, reason=$reason, onCompletion=$onCompletion)"
    }
}
