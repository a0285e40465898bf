package com.bradara.calmetra.uclfantasy.framework.ui

import android.graphics.Color
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutBannerPlayStationBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show

/**
 * Shows the sponsor loaded in [viewModel] in the "presented by" banner, as the overview's sponsor
 * card does: background and label colours from the sponsor (the default banner colours when they
 * don't parse), its intro text and logo, and a logo click that is tracked and passed on to
 * [SharedSponsorViewModel.sponsorClick]. With no sponsor loaded the banner is hidden. The sponsor
 * is read once; the screen of [trackConstant] is the one the impression and click are tracked on.
 */
fun UclfantasyLayoutBannerPlayStationBinding.loadPS5(
    viewModel: SharedSponsorViewModel,
    track: Track,
    trackConstant: TrackConstant
) {
    val sponsor = viewModel.sponsor.value ?: return hide()
    val context = root.context
    val screenParams = track.getScreenParams(trackConstant)
    show()
    clRootSponsorBanner.setBackgroundColor(
        try {
            Color.parseColor(sponsor.backgroundColor)
        } catch (e: Exception) {
            context.getContextCompactColor(R.color.uclfantasy_ps5_bg_color)
        }
    )
    tvLabelPresentedBy.setTextColor(
        try {
            Color.parseColor(sponsor.secondaryColor)
        } catch (e: Exception) {
            context.getContextCompactColor(R.color.uclfantasy_text01_on_light)
        }
    )
    tvLabelPresentedBy.text = sponsor.introText
    ivPlayStationLogo.loadImage(sponsor.imageUrl)
    ivPlayStationLogo.setOnClickListener {
        track.trackSponsorBannerClick(CalmeTraTracking.BannerCreativeSlot.Header, screenParams)
        viewModel.sponsorClick(sponsor.hyperLink)
    }
    track.trackSponsorBannerImpression(CalmeTraTracking.BannerCreativeSlot.Header, screenParams)
}
