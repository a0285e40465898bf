/*
 * Zero-argument callback that runs the wrapped ShareAction's onClick each time it is invoked.
 */
package com.torsano.ui.pager.components.playerActions

internal class ShareActionClickLambda(private val action: ShareAction) : Function0<Unit> {
    override fun invoke() {
        action.onClick.invoke()
    }
}
