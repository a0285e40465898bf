/*
 * Shows the current sponsor's pitch banner in an ImageView and records a header banner impression.
 * It acts only when the shared view model already holds a sponsor. The image request runs inside
 * safePost, and the request uses the view's size only once that size is non-zero. A hoarding
 * drawable is shown while loading and on error.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import coil3.request.error
import coil3.request.placeholder
import coil3.size.Dimension
import coil3.size.Size

import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.safePost
import com.bradara.calmetra.uclfantasy.framework.ui.common.show

fun ImageView.loadPitchBannerImage(
    viewModel: SharedSponsorViewModel,
    track: Track,
    screenParams: Bundle
) {
    // With no sponsor value nothing happens: show() is not called and no impression is tracked.
    viewModel.sponsor.value?.let { sponsor ->
        show()
        safePost {
            loadImage(sponsor.pitchImageUrl) {
                val view = this@loadPitchBannerImage
                // Request the image at the view's measured size once it has been laid out
                if (view.width > 0 && view.height > 0) {
                    size(
                        Size(Dimension(view.width), Dimension(view.height)),
                    )
                }

                placeholder(R.drawable.uclfantasy_bg_ps5_hoarding)
                error(R.drawable.uclfantasy_bg_ps5_hoarding)
            }
        }
        // This runs right after the image request is handed to safePost and does not wait for the
        // load to finish; an empty screenParams bundle suppresses tracking.
        if (visibility == View.VISIBLE && !screenParams.isEmpty) {
            track.trackSponsorBannerImpression(
                CalmeTraTracking.BannerCreativeSlot.Header,
                screenParams
            )
        }
    }
}
