/*
 * Restyles a shared player-view row for compact feature cards. It pads both labels, stretches them
 * to MATCH_PARENT width, makes the jersey a 48.px square and applies the feature-card text
 * appearances. Callers that need fixed label widths must set them after calling it, as the
 * live-team row binder does.
 */
@file:JvmName("LiveTeamViewHolderKt")

package com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders

import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTeamViewPlayerViewBinding
import com.bradara.calmetra.uclfantasy.framework.ui.common.px
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight

fun UclfantasyItemTeamViewPlayerViewBinding.applyFeatureCardTextSize() {
    val imageSize = 48.px
    val textPadding = 4.px
    val subTextPadding = 2.px

    txtTitle.setPadding(textPadding, textPadding, textPadding, textPadding)
    txtTitle.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT)

    // The subtitle's top padding is 2.px, half of the 4.px used on its other sides and on the
    // title.
    txtSubtitle.setPadding(textPadding, subTextPadding, textPadding, textPadding)
    txtSubtitle.setViewWidth(ViewGroup.LayoutParams.MATCH_PARENT)

    ivJersey.setViewWidth(imageSize)
    ivJersey.setViewHeight(imageSize)

    // Text appearances are applied last, after all padding and sizing.
    txtTitle.setTextAppearance(R.style.uclfantasy_FantasyTheme_FeatureCard_PlayerView_TitleTextAppearance)
    txtSubtitle.setTextAppearance(R.style.uclfantasy_FantasyTheme_FeatureCard_PlayerView_SubTitleTextAppearance)
}
