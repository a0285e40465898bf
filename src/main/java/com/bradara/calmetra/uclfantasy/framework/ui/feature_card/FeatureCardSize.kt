/*
 * Sizes feature-card views in pixels through the getPx, setViewWidth, setViewHeight and
 * updateMargin helpers. The background image chooses between two size sets by comparing the raw
 * screen width with MIN_FEATURE_CARD_WIDTH. The player-view text sizing takes no such check.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card

import android.content.res.Resources
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.common.updateMargin

/**
 * Evaluated once, when this file's top-level values are first initialized, and then reused by
 * every isSmallSizeDevice call.
 */
val MIN_FEATURE_CARD_WIDTH = getPx(360)

fun ImageView.applyFeatureCardBackgroundImageSize() {
    // Both branches keep the height at 150. The small-screen branch has a narrower width (200
    // against 240), a larger top margin and a smaller negative bottom margin.
    if (isSmallSizeDevice()) {
        this.setViewWidth(width = getPx(200))
        this.setViewHeight(height = getPx(150))
        this.updateMargin(top = getPx(50), bottom = getPx(-40))
    } else {
        this.setViewWidth(width = getPx(240))
        this.setViewHeight(height = getPx(150))
        this.updateMargin(top = getPx(35), bottom = getPx(-55))
    }
}

/**
 * Applies the same padding, jersey size and text styles on every device, so it has no small-screen
 * branch.
 */
fun UclfantasyItemTeamViewPlayerViewBinding.applyFeatureCardTextSize() {
    val imageSize = getPx(value = 54)
    val padding = getPx(value = 4)
    val paddingSmall = getPx(value = 2)

    txtTitle.setPadding(padding, padding, padding, padding)
    txtTitle.setViewWidth(width = MATCH_PARENT)
    // The subtitle gets a reduced top padding, so the gap between title and subtitle is 4 + 2
    // rather than 4 + 4.
    txtSubtitle.setPadding(padding, paddingSmall, padding, padding)
    txtSubtitle.setViewWidth(width = MATCH_PARENT)

    ivJersey.setViewWidth(imageSize)
    ivJersey.setViewHeight(imageSize)


    // The one-argument setTextAppearance needs API 23 or later. It changes text styling only, so
    // the padding and widths set above stay in place.
    txtTitle.setTextAppearance(R.style.uclfantasy_FantasyTheme_FeatureCard_PlayerView_TitleTextAppearance)
    txtSubtitle.setTextAppearance(R.style.uclfantasy_FantasyTheme_FeatureCard_PlayerView_SubTitleTextAppearance)

}

fun isSmallSizeDevice(): Boolean {
    // Resources.getSystem() reads the display metrics of the whole device, not those of the window
    // or parent holding the card.
    return Resources.getSystem().displayMetrics.widthPixels < MIN_FEATURE_CARD_WIDTH

}
