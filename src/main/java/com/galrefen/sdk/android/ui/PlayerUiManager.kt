package com.galrefen.sdk.android.ui

import com.alletec.doris.custom.ui.DorisUiProvider
import com.alletec.doris.custom.ui.entity.watermark.WatermarkImage
import com.alletec.doris.custom.ui.entity.watermark.WatermarkLabel
import com.alletec.doris.custom.ui.view.components.DorisCoordinatorLayout
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.data.ContentData
import com.alletec.doris.sourceresolver.data.ContentMetadata
import com.alletec.doris.sourceresolver.data.ContentWatermark
import com.galrefen.sdk.android.utils.toAnnotations
import com.galrefen.sdk.android.utils.toSkipMarkers
import com.galrefen.sdk.android.vcid.PubNubManager
import com.galrefen.sdk.android.vcid.PubNubManagerImpl

internal class PlayerUiManager(uiProvider: DorisUiProvider, val pubNubManager: PubNubManagerImpl) : UiManager {

    val ui = uiProvider.ui
    private val mainViewModel = ui.view.mainViewModel

    private val coordinatorLayout = ui.coordinatorLayout
    val glue = ui.glue

    override fun getCoordinatorLayout(): DorisCoordinatorLayout {
        return coordinatorLayout
    }

    override fun applyContentData(contentData: ContentData) {
        updateMetadata(contentData.metadata)

        // Audio-only content shows the audio label over the dimmed background.
        val components = ui.view.components
        if (contentData.metadata.isAudioOnly) {
            components.audioBackgroundDim.show()
            components.audioLabel.show()
        } else {
            components.audioBackgroundDim.hide()
            components.audioLabel.hide()
        }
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
        val metadataViewModel = mainViewModel.metadataViewModel

        // Listeners fire only when at least one field differs, so re-applying identical content
        // data sends no change. The new values are built here and again below (the watermark image
        // once, for both), so both must map fields the same way.
        val watermarkImage = metadata.watermark?.toWatermarkImage()
        if (metadataViewModel.title != metadata.title ||
            metadataViewModel.imageUrl != metadata.thumbnailUrl ||
            metadataViewModel.annotations != metadata.annotations?.toAnnotations() ||
            metadataViewModel.watermarkImage != watermarkImage ||
            metadataViewModel.markers != metadata.skipMarkers?.toSkipMarkers()
        ) {
            metadataViewModel.title = metadata.title
            metadataViewModel.imageUrl = metadata.thumbnailUrl
            metadataViewModel.annotations = metadata.annotations?.toAnnotations()
            metadataViewModel.watermarkImage = watermarkImage
            metadataViewModel.markers = metadata.skipMarkers?.toSkipMarkers()
            // Tell every metadata listener about the change
            for (listener in metadataViewModel.listeners) {
                listener.onMetadataChanged()
            }
        }

    }

    /**
     * The watermark's position and dimension come as the enum constants' names in any case; an
     * unknown or missing one is top right and width, the live watermark's defaults.
     */
    private fun ContentWatermark.toWatermarkImage() = WatermarkImage(
        imageUrl,
        WatermarkImage.Position.entries.firstOrNull { it.name.equals(position, ignoreCase = true) }
            ?: WatermarkImage.Position.TOP_RIGHT,
        WatermarkImage.Dimension.entries.firstOrNull { it.name.equals(dimension, ignoreCase = true) }
            ?: WatermarkImage.Dimension.WIDTH,
        percentage,
    )
}
