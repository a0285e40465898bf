package com.galrefen.sdk.android.ui

import com.alletec.doris.custom.ui.DorisUiProvider
import com.alletec.doris.custom.ui.entity.watermark.WatermarkImage
import com.alletec.doris.custom.ui.entity.watermark.WatermarkLabel
import com.alletec.doris.custom.ui.view.components.DorisCoordinatorLayout
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.data.ContentData
import com.alletec.doris.sourceresolver.data.ContentMetadata
import com.galrefen.sdk.android.utils.toAnnotations
import com.galrefen.sdk.android.utils.toSkipMarkers
import com.galrefen.sdk.android.vcid.PubNubManager
import com.galrefen.sdk.android.vcid.PubNubManagerImpl

internal class PlayerUiManager(uiProvider: DorisUiProvider, val pubNubManager: PubNubManagerImpl) : UiManager {

    private val ui = uiProvider.a
    private val mainViewModel = ui.b.a

    private val coordinatorLayout = ui.c
    private val glue = ui.a

    override fun getCoordinatorLayout(): DorisCoordinatorLayout {
        return coordinatorLayout
    }

    override fun applyContentData(contentData: ContentData) {
        updateMetadata(contentData.b)

        mainViewModel.f.h = contentData.b.g
    }

    override fun onSourceLoad(source: ResolvableSource) {
        // Each source load replaces the previous subscription, because start unsubscribes before
        // subscribing again.
        pubNubManager.start(source, object : PubNubManager.OnMessageListener {
            override fun onWatermarkLabel(label: WatermarkLabel?) {
                // The listener may be called off the UI thread, so the display call is posted to
                // the layout's thread.
                coordinatorLayout.post { glue.displayWatermarkLabel(label) }
            }
        })
    }

    private fun updateMetadata(metadata: ContentMetadata) {
        val metadataViewModel = mainViewModel.e

        // Listeners fire only when at least one field differs, so re-applying identical content
        // data sends no change. The new values are built here and again below, so both must map
        // fields the same way.
        if (metadataViewModel.a != metadata.b ||
            metadataViewModel.b != metadata.e ||
            metadataViewModel.e != metadata.i?.toAnnotations() ||
            metadataViewModel.c != metadata.j?.let {
                WatermarkImage(
                    it.a,
                    it.c,
                    it.b,
                    it.d
                )
            } ||
            metadataViewModel.f != metadata.k?.toSkipMarkers()
        ) {
            metadataViewModel.a = metadata.b
            metadataViewModel.b = metadata.e
            metadataViewModel.e = metadata.i?.toAnnotations()
            metadataViewModel.c = metadata.j?.let {
                WatermarkImage(
                    it.a,
                    it.c,
                    it.b,
                    it.d
                )
            }
            metadataViewModel.f = metadata.k?.toSkipMarkers()
            // Tell every metadata listener about the change
            for (listener in metadataViewModel.g) {
                listener.t()
            }
        }

    }


}
