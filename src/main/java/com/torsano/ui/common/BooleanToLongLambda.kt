/*
 * Turns a Boolean into the stored Long when true, or 0 when false.
 */
package com.torsano.ui.common

class BooleanToLongLambda(
    private val value: Long,
) : (Boolean) -> Long {
    override fun invoke(enabled: Boolean): Long = if (enabled) value else 0L
}
