package com.bradara.feature.eidos.gallery.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bradara.feature.core.tracking.global.trackScreen

/**
 * Tracks the photo shown as a screen view each time the gallery detail resumes (the swipes track
 * the next ones under the same screen name).
 */
internal class GalleryDetailLifecycleObserver(
    private val model: GalleryDetailViewModel
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME && model.photos.isNotEmpty()) {
            trackScreen(
                GalleryDetailTrackingHelper.createScreenTracking(model.photos, model.currentIndex, model.competition)
            )
        }
    }
}
