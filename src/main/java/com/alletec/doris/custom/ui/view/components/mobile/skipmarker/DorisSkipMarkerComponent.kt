/*
 * A skip-marker component that hands each range update straight to its view, which decides whether
 * the skip button shows.
 */
package com.alletec.doris.custom.ui.view.components.mobile.skipmarker

import com.alletec.doris.custom.ui.view.components.common.skipmarker.base.SkipMarkerComponent

class DorisSkipMarkerComponent(view: DorisSkipMarkerView) : SkipMarkerComponent<DorisSkipMarkerView>(view) {

    override fun setRange(begin: Long, end: Long) {
        view.updatePosition(begin, end)
    }
}
