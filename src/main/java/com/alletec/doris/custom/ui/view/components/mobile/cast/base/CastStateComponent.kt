/*
 * Base for components that take cast states; setCastState does nothing unless overridden.
 */
package com.alletec.doris.custom.ui.view.components.mobile.cast.base

import com.alletec.doris.chromecast.CastState
import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent
import com.alletec.doris.custom.ui.view.components.common.base.BaseView

abstract class CastStateComponent<T : BaseView> constructor(
        view: T?
) : BaseComponent<T>(view), ICastStateComponent.Input {

    open fun setCastState(state: CastState) {}

    companion object {
        /**
         * View-less instance for when no cast-state component exists.
         */
        @JvmField
        val EMPTY = object : CastStateComponent<BaseView>(null) {}
    }
}
