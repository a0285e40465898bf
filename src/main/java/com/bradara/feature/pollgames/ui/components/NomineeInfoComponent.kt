/*
 * Draws one poll nominee as a vertical card. The header shows a winner label or an "index/total"
 * counter, followed by the player's avatar and name, a divider, and the nominee's match as two
 * team rows with logo, name and score. NomineeDetails builds that column and calls NomineeAvatar
 * and ClubLogoRow for the avatar and team rows. Taps on the avatar or the name go to
 * onPlayerClick, and a tap anywhere on the two team rows goes to onMatchClick; both callbacks
 * receive the whole NomineeInfo. The isWinner flag decides the header, and it also adds a coloured
 * ring and badge around the avatar.
 */
package com.bradara.feature.pollgames.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.pollgames.ui.models.NomineeInfo

@Composable
internal fun NomineeAvatar(
    info: NomineeInfo,
    onClick: (NomineeInfo) -> Unit
) {
    val player = info.detailInfo
    val isWinner = info.isWinner
    // A null imageUrl emits nothing, so no avatar, ring, badge or tap target takes up space, and
    // the name below moves up.
    player.imageUrl?.let { url ->
        Box(modifier = Modifier.wrapContentSize()) {
            // The modifier is built in steps so the circular border is appended only for winners,
            // after size and clickable, within the same 48dp tap area.
            var avatarModifier = Modifier
                .size(48.dp)
                .clickable { onClick(info) }

            if (isWinner) {
                avatarModifier = avatarModifier
                    .border(
                        width = 2.dp,
                        color = UefaTheme.colors.data.data01,
                        shape = CircleShape
                    )
            }

            PlayerAvatar(
                modifier = avatarModifier,
                imageUrl = url
            )
            // The Box wraps the avatar tightly, so aligning the badge to BottomEnd puts it over
            // the avatar's bottom-right corner.
            if (isWinner) {
                WinnerBadge(
                    modifier = Modifier.align(Alignment.BottomEnd)
                )
            }
        }
    }
}

@Composable
internal fun NomineeDetails(
    modifier: Modifier,
    nomineeModel: NomineeInfo,
    totalItems: Int,
    onPlayerClick: (NomineeInfo) -> Unit,
    onMatchClick: (NomineeInfo) -> Unit
) {
    val colors = UefaTheme.colors
    val typography = UefaTheme.typography
    Column(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        // Only index and totalItems are keys, so the string is rebuilt when either changes; colors
        // and typography are taken from the composition that first built it. For example, index 3
        // and total 10 give "3" in semibold at full colour, then "/10" in the regular weight at
        // 70% alpha, both spaced 2sp.
        val titleText = remember(nomineeModel.index, totalItems) {
            buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = colors.neutral.text01,
                        fontSize = typography.m_110_SystemSemi.fontSize,
                        fontWeight = typography.m_110_SystemSemi.fontWeight,
                        fontStyle = typography.m_110_SystemSemi.fontStyle,
                    ).copy(letterSpacing = 2.sp)
                ) {
                    append("${nomineeModel.index}")
                }
                withStyle(
                    SpanStyle(
                        color = colors.neutral.text01.copy(alpha = 0.7f),
                        fontSize = typography.m_110_System.fontSize,
                        fontWeight = typography.m_110_System.fontWeight,
                        fontStyle = typography.m_110_System.fontStyle,
                    ).copy(letterSpacing = 2.sp)
                ) {
                    append("/${totalItems}")
                }
            }
        }

        // Index, Winner label
        if (nomineeModel.isWinner) {
            // Winners get the label in place of the counter, so titleText is built but not shown
            // for them.
            Text(
                text = stringResource(R.string.winner_label),
                color = colors.neutral.text01,
                textAlign = TextAlign.Start,
                style = typography.m_110_SystemSemi,
            )
        } else {
            Text(
                text = titleText,
                textAlign = TextAlign.Start,
                modifier = Modifier.wrapContentSize()
            )
        }

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.m))

        // The avatar and the name below both route to onPlayerClick, so either one opens the
        // player.
        NomineeAvatar(
            info = nomineeModel,
            onClick = onPlayerClick
        )

        // Player name
        AutoDownscaleText(
            text = nomineeModel.detailInfo.name,
            color = colors.neutral.text01,
            style = typography.l_130_SystemBold,
            maxLines = 2,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPlayerClick(nomineeModel) },
        )

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))

        Divider(color = colors.neutral.text01, thickness = 2.dp)

        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))

        // Putting clickable on this inner Column makes both team rows and the spacer between them
        // a single tap target for onMatchClick, kept apart from the player taps above.
        Column(
            modifier = Modifier
                .clickable { onMatchClick(nomineeModel) }
        ) {
            ClubLogoRow(
                clubLogo = nomineeModel.matchInfo.homeTeamLogo,
                clubName = nomineeModel.matchInfo.homeTeamName,
                score = nomineeModel.matchInfo.homeScore,
            )

            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.s))

            ClubLogoRow(
                clubLogo = nomineeModel.matchInfo.awayTeamLogo,
                clubName = nomineeModel.matchInfo.awayTeamName,
                score = nomineeModel.matchInfo.awayScore,
            )
        }
    }
}

@Composable
internal fun ClubLogoRow(
    clubName: String,
    clubLogo: ClubLogoData?,
    score: String,
) {
    val colors = UefaTheme.colors
    val typography = UefaTheme.typography
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // When the logo is null it is skipped, but the xs spacer below stays, so the name starts
        // indented by that spacing alone.
        clubLogo?.let {
            ClubLogoComponent(
                modifier = Modifier.size(16.dp),
                clubLogoData = clubLogo,
                clubLogoSize = ClubLogoSize.S,
            )
        }
        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
        // With weight(1f, fill = true) the name takes all the width left after the logo and score.
        // A long club name is therefore cut with an ellipsis on one line, while the score keeps
        // its full width.
        Text(
            text = clubName, color = colors.neutral.text01, style = typography.xs_130_System,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(weight = 1f, fill = true).align(Alignment.CenterVertically)
        )
        Text(
            text = score, color = colors.neutral.text01, style = typography.xs_130_System,
            maxLines = 1
        )
    }
}
