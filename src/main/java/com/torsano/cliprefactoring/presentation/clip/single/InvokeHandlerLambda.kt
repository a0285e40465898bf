/*
 * Wraps an OnRetryClicked as a plain () -> Unit.
 */
package com.torsano.cliprefactoring.presentation.clip.single

class InvokeHandlerLambda(

    private val handler: OnRetryClicked

) : () -> Unit {

    override fun invoke() = handler()

}
