/*
 * Wraps an AudioFocusUpdate as a plain () -> Unit.
 */
package com.torsano.cliprefactoring.presentation.clip.single

class InvokeCallbackLambda(

    private val callback: AudioFocusUpdate

) : () -> Unit {

    override fun invoke() {

        callback()

    }

}
