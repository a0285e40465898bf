/*
 * Exposes a SimplePlayerView through the UiManager calls while showing no content UI: only the
 * view's coordinator layout is handed out, and content data and source loads are ignored.
 */
package com.galrefen.sdk.android.ui

import android.view.View
import com.alletec.doris.custom.ui.view.components.DorisCoordinatorLayout
import com.alletec.doris.custom.ui.view.components.SimplePlayerView
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.data.ContentData

internal class SimpleUiManager(private val playerView: SimplePlayerView) : UiManager {

    override fun getCoordinatorLayout(): DorisCoordinatorLayout {
        // Each call hides the shutter view before the layout is returned.
        playerView.shutterView.visibility = View.GONE
        return playerView.coordinatorLayout
    }

    override fun applyContentData(contentData: ContentData) {
    }

    override fun onSourceLoad(source: ResolvableSource) {
    }
}
