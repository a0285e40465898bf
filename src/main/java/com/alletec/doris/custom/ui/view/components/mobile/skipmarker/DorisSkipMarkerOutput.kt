package com.alletec.doris.custom.ui.view.components.mobile.skipmarker

import com.alletec.doris.custom.ui.view.components.common.skipmarker.base.ISkipMarkerComponent
import com.alletec.doris.custom.ui.view.components.common.skipmarker.base.SkipMarkerComponent

/**
 * Hands the skip marker view's clicks to its component's output, which the view controller sets.
 */
class DorisSkipMarkerOutput(private val component: SkipMarkerComponent<*>) : ISkipMarkerComponent.Output {

    override fun onSkipClicked(position: Long) {
        component.output.onSkipClicked(position)
    }
}
