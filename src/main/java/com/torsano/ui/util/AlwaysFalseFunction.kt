/*
 * Function object that always returns false, shared through one companion instance.
 */
package com.torsano.ui.util

class AlwaysFalseFunction : () -> Boolean {
    companion object {
        val instance: () -> Boolean = AlwaysFalseFunction()
    }

    override fun invoke(): Boolean {
        return false
    }
}
