package com.torsano.ui.bottomsheet

/**
 * Equality uses only url, since the message is fixed.
 */
data class ErrorState(val url: String) : ContentState() {
    override fun toString(): String = "Error(message=Failed to load content, url=$url)"

    // Includes the hash of the fixed message "Failed to load content".
    override fun hashCode(): Int = url.hashCode() - 1022964449
}
