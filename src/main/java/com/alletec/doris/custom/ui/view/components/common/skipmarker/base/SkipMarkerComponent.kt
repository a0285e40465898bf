/*
 * Base for skip-marker components: a caller passes a start and end position through setRange, and
 * reports go to the replaceable output listener.
 */
package com.alletec.doris.custom.ui.view.components.common.skipmarker.base

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent
import com.alletec.doris.custom.ui.view.components.common.base.BaseView

abstract class SkipMarkerComponent<T : BaseView> constructor(
        view: T?
) : BaseComponent<T>(view), ISkipMarkerComponent.Input {

    /**
     * Defaults to an anonymous listener so callers can notify it before anyone assigns a real one.
     */
    var output: ISkipMarkerComponent.Output = object : ISkipMarkerComponent.Output {}




    open fun setRange(startPosition: Long, endPosition: Long) {
    }



    companion object {
        /**
         * Built with a null view, so it can fill the slot when no skip marker is shown.
         */
        @JvmField
        val EMPTY = object : SkipMarkerComponent<BaseView>(null) {}
    }

}
