/*
 * Function object that always returns false, offered as a shared instance.
 */
package com.torsano.ui.util

class AlwaysFalseLambda : () -> Boolean
{
    companion object
    {
        // The inferred type is AlwaysFalseLambda itself, not the plain function type.
        val instance = AlwaysFalseLambda()
    }
    override fun invoke(): Boolean = false
}
