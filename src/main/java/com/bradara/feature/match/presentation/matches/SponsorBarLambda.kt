/*
 * Turns a sponsor config into composable content for an AnimatedVisibility slot by copying the
 * config's icon, background flag, click URL and track list into SponsorBarComponentData for
 * SponsorBar.
 */
package com.bradara.feature.match.presentation.matches

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBar
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.core.ads.models.Sponsor

class SponsorBarLambda(
    private val config: Sponsor.Config
) {
    /**
     * Built once per instance and capturing config, so the bar always shows the config given at
     * construction.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        SponsorBar(
            data = SponsorBarComponentData(
                iconUrl = config.iconUrl,
                shouldShowBackground = config.shouldShowBackground,
                clickUrl = config.clickUrl,
                trackList = config.trackList
            )
        )
    }
}
