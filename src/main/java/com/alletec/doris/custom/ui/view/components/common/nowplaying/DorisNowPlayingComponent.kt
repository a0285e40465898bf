/*
 * Turning interactivity off hides the now-playing view, while turning it on changes nothing; the
 * playing flag is passed to the view as its live-edge flag.
 */
package com.alletec.doris.custom.ui.view.components.common.nowplaying

import com.alletec.doris.custom.ui.view.components.common.nowplaying.base.NowPlayingComponent

class DorisNowPlayingComponent(view: DorisNowPlayingView) : NowPlayingComponent<DorisNowPlayingView>(view) {
    override fun setInteractive(isInteractive: Boolean) {
        if (!isInteractive) hide()
    }

    override fun setPlaying(isPlaying: Boolean) {
        view.setIsOnLiveEdge(isPlaying)
    }
}
