/*
 * Base for components that take a playing flag: setPlaying does nothing unless overridden, and
 * EMPTY is a view-less instance for when no real component exists.
 */
package com.alletec.doris.custom.ui.view.components.common.nowplaying.base

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent
import com.alletec.doris.custom.ui.view.components.common.base.BaseView

abstract class NowPlayingComponent<T : BaseView> constructor(
        view: T?
) : BaseComponent<T>(view), INowPlayingComponent.Input {

    open fun setPlaying(isPlaying: Boolean) {}

    companion object {
        @JvmField
        val EMPTY = object : NowPlayingComponent<BaseView>(null) {}
    }
}
