/*
 * Wraps an OnRefreshClicked as a plain () -> Unit.
 */
package com.torsano.cliprefactoring.presentation.clip.single

class InvokeActionLambda(

    private val action: OnRefreshClicked

) : () -> Unit {

    override fun invoke() = action()

}
