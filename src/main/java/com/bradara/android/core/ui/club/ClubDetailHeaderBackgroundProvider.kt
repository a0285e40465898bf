/*
 * Sets a club header's background image. When both competition and team ids are present and the
 * team-detail settings give a URL format, it builds a team-specific URL and loads it remotely.
 * Otherwise it shows the fallback drawable wrapped in CropDrawable.
 */
package com.bradara.android.core.ui.club

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.ui.view.CropDrawable
import com.bradara.feature.common.datamodels.general.CoreContent

@StabilityInferred(parameters = 0)
object ClubDetailHeaderBackgroundProvider {
    fun loadBackgroundInto(
        fallbackTeamBackground: Drawable?,
        competitionId: String?,
        teamId: String?,
        settingsHelper: SettingsHelperV2,
        holderView: ImageView
    ) {
        // Without both ids no URL can be built, so this goes straight to the fallback. A null
        // fallback leaves the view unchanged.
        if (competitionId.isNullOrEmpty() || teamId.isNullOrEmpty()) {
            fallbackTeamBackground?.let { holderView.background = CropDrawable(fallbackTeamBackground) }
            return
        }

        val teamDetails = settingsHelper.getContent(
            CoreContent.Type.TEAM_DETAIL, competitionId
        )

        // The background URL format holds a "{teamCode}" placeholder filled with the upper-case team code
        var url = teamDetails?.backgroundImageUrlFormat
        url = if (url.isNullOrEmpty() || teamId.isEmpty()) {
            null
        } else {
            // Example: a format ending "{teamCode}.jpg" with teamId "fra" yields a URL ending
            // "FRA.jpg".
            url.replace("{teamCode}", teamId.uppercase())
        }

        // The remote image goes into the view's image content through Picasso, while the fallback
        // is set as the view's background instead.
        if (!url.isNullOrEmpty()) {
            ClubDetailHeaderBackgroundLoader(url).load(holderView)
        } else {
            fallbackTeamBackground?.let { holderView.background = CropDrawable(fallbackTeamBackground) }
        }
    }

}
