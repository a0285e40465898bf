/*
 * Preload state carrying the exception that failed a video cache write.
 */
package com.torsano.data.preloading

internal data class ErrorState(
    private val exception: Exception,
) : PreloadState() {
    override fun toString(): String = "Error(exception=$exception)"
}
