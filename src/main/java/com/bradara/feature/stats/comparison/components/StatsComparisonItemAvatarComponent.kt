/*
 * Draws one side's avatar in the stats comparison, choosing a club logo, a player photo or a text
 * badge from the subtype of the avatar data. AvatarSize supplies the dimensions, text style and
 * text background colour for every branch, so one size value keeps all three kinds of avatar
 * consistent. The logo and photo branches clip to a circle only when no image URL is present, and
 * each picks its own fallback drawable.
 */
package com.bradara.feature.stats.comparison.components

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.avatar.PkAvatarText
import com.bradara.feature.common.components.paneka.avatar.PkAvatarTextColors
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonAvatarData

@Composable
fun StatsComparisonItemAvatar(
    avatar: StatsComparisonAvatarData,
    type: AvatarSize,
) {
    // The when is exhaustive over the three subtypes handled here, so a new subtype of
    // StatsComparisonAvatarData must get its own branch.
    when (avatar) {
        is StatsComparisonAvatarData.Team -> {
            ClubLogoComponent(
                modifier = Modifier
                    .size(type.avatarSize)
                    .applyModifierIf(condition = avatar.teamLogoUrl == null) {
                        // The circle clip is keyed on a missing logo URL, so only the placeholder
                        // artwork is shaped round and a real logo keeps its own outline.
                        clip(CircleShape)
                    },
                clubLogoData = avatar.teamLogoUrl?.let { ClubLogoData.of(it) } ?: ClubLogoData.EMPTY,
                clubLogoSize = type.clubLogoSize,
                placeholder = if (avatar.isNational) {
                    // A national side falls back to the team placeholder and a club falls back to
                    // the club placeholder, so the fallback art matches the kind of team.
                    R.drawable.ic_all_comparison_team_placeholder
                } else {
                    R.drawable.ic_all_comparison_club_placeholder
                },
            )
        }

        is StatsComparisonAvatarData.Player -> {
            PlayerAvatar(
                modifier = Modifier
                    .size(type.avatarSize)
                    .applyModifierIf(condition = avatar.playerAvatarUrl == null) {
                        // As with team logos, the circle clip is keyed on a missing photo URL.
                        clip(CircleShape)
                    },
                imageUrl = avatar.playerAvatarUrl.orEmpty(),
                placeholderRes = if (avatar.playerAvatarUrl == null) {
                    // With no URL the comparison-specific placeholder is used; a null URL is also
                    // turned into an empty string for imageUrl above.
                    R.drawable.ic_all_comparison_players_placeholder
                } else {
                    // When a URL exists, the rounded person placeholder is passed instead.
                    R.drawable.placeholder_person_rounded
                },
            )
        }

        is StatsComparisonAvatarData.Text -> {
            // The size is passed as the raw number inside the Dp, and the text colour comes from
            // the theme rather than from AvatarSize.
            PkAvatarText(
                text = ComposeStringBuilder(avatar.text),
                size = type.avatarSize.value,
                style = type.textStyle(),
                colors = PkAvatarTextColors(
                    backgroundColor = type.textAvatarBackgroundColor(),
                    textColor = UefaTheme.colors.neutral.text02
                )
            )
        }
    }
}
