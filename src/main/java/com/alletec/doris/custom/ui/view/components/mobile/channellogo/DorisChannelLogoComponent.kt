/*
 * Channel logo component that hides itself when the view stops being interactive.
 */
package com.alletec.doris.custom.ui.view.components.mobile.channellogo

import com.alletec.doris.custom.ui.view.components.common.channellogo.base.ChannelLogoComponent

class DorisChannelLogoComponent(
        view: DorisChannelLogoView
) : ChannelLogoComponent<DorisChannelLogoView>(view) {

    override fun setInteractive(isInteractive: Boolean) {
        // True does not call show, so the logo stays hidden until something else shows it.
        if (!isInteractive) {
            hide()
        }
    }
}
