package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemNonStickySponsorBinding
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.BaseCardsViewHolder
import android.graphics.Color
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin

class SponsorCardViewHolder(
    private val binding: UclfantasyItemNonStickySponsorBinding,
    private val track: Track,
    private val screenParams: Bundle
) : BaseCardsViewHolder<Card>(binding.root) {
    companion object {
        fun createBinding(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): UclfantasyItemNonStickySponsorBinding {
            return UclfantasyItemNonStickySponsorBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        }
    }

    override fun load(data: Card) {
        // Cards of other types return without binding, so the views keep whatever they showed
        // before.
        if (!(data is Card.SponsorBannerCard)) return
        val sponsor = data.sponsor ?: return
        // A null listener drops the sponsor link click.
        binding.bindSponsor(sponsor, track, screenParams) { link -> listener?.onSponsorClick(link) }
    }
}

/**
 * Binds the sponsor banner data to the Overview (Home) screen card.
 * @param sponsor The Sponsor domain object; the banner is hidden when null.
 * @param track The tracking utility.
 * @param screenParams Bundle passed along with the tracking events.
 * @param clickCallback Lambda that receives the sponsor hyperlink on click.
 */
fun UclfantasyItemNonStickySponsorBinding.bindSponsor(
    sponsor: Sponsor?,
    track: Track,
    screenParams: Bundle,
    clickCallback: (String) -> Unit
) {
    val context = root.context

    // Set the banner height from the dimension resource
    clRootSponsorBanner.setViewHeight(context.resources.getDimensionPixelSize(R.dimen.uclfantasy_ps5_banner_height))

    // Register the impression tracker
    impressionProvider.setOnImpressionListener {
        // The impression listener is registered on every bind, before the null check, so it is set
        // even when the banner ends up hidden.
        track.trackSponsorBannerImpression(CalmeTraTracking.BannerCreativeSlot.Header, screenParams)
    }

    // The right margin is reset to 0 on every bind, whether or not a sponsor is present.
    clRootSponsorBanner.updateMargin(right = 0)

    if (sponsor != null) {
        show()

        // 1. Set Background Color, falling back to the default banner color
        val bgColor = try {
            // parseColor throws on a malformed colour string. Catching any Exception makes every
            // failure fall back to the default banner colour.
            Color.parseColor(sponsor.backgroundColor)
        } catch (e: Exception) {
            context.getContextCompactColor(R.color.uclfantasy_ps5_bg_color)
        }
        clRootSponsorBanner.setBackgroundColor(bgColor)

        // 2. Set "Presented By" label color and text
        val introTextColor = try {
            // A secondaryColor that cannot be parsed falls back to the standard dark text colour.
            Color.parseColor(sponsor.secondaryColor)
        } catch (e: Exception) {
            context.getContextCompactColor(R.color.uclfantasy_text01_on_light)
        }
        tvLabelPresentedBy.setTextColor(introTextColor)
        tvLabelPresentedBy.text = sponsor.introText

        // 3. Load the sponsor logo
        ivPlayStationLogo.loadImage(sponsor.imageUrl)

        // 4. Click: track the click, then pass the hyperlink to the callback
        ivPlayStationLogo.setOnClickListener {
            track.trackSponsorBannerClick(CalmeTraTracking.BannerCreativeSlot.Header, screenParams)
            // Only the logo is clickable. The click is tracked first, and then the hyperlink from
            // the sponsor captured at bind time is passed on.
            clickCallback(sponsor.hyperLink)
        }
    } else {
        hide()
    }
}
