/*
 * Turns a cast state into translated status text on the cast-state view. CONNECTING shows the
 * connecting string, CONNECTED and PLAYING show the connected string, and any other state clears
 * the text.
 */
package com.alletec.doris.custom.ui.view.components.mobile.cast

import com.alletec.doris.chromecast.CastState
import com.alletec.doris.custom.ui.view.components.mobile.cast.base.CastStateComponent
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel

class DorisCastStateComponent(
        view: DorisCastStateView
) : CastStateComponent<DorisCastStateView>(view) {

    override fun setCastState(state: CastState) {
        view.apply {
            // Takes the view's viewModel, since the apply block runs on the view.
            val viewModel = viewModel

            when (state) {
                // The translation must be set before any connecting or connected state arrives; if
                // it is null, the !! throws.
                CastState.CONNECTING -> label.text = viewModel.renderingViewModel.translation!!.getTranslatedString(RenderingViewModel.UiTranslationViewModel.StringId.connectingToCast)
                CastState.CONNECTED, CastState.PLAYING -> label.text = viewModel.renderingViewModel.translation!!.getTranslatedString(RenderingViewModel.UiTranslationViewModel.StringId.connectedToCast)
                else -> label.text = null
            }
        }
    }
}
