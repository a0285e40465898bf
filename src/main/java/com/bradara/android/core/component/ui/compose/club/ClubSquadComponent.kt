/*
 * Draws a club squad section: an optional competition label, a header row with a title and a
 * tappable link, and a horizontal strip of player cards. ClubSquadHorizontalListComponent reads
 * the wrapper's competition and squad. It forwards each player tap, together with competitionId,
 * to playerDetailClick, and it appends the coach as a card without a click action after the last
 * player.
 */
package com.bradara.android.core.component.ui.compose.club

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.player.PlayerAvatar
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Header row. The title takes all spare width through weight(1f), which pushes the link text to
 * the end. Only the link reacts to taps, and it calls squadDetailClick.
 */
@Composable
fun SquadDetailTab(
    modifier: Modifier = Modifier,
    squadDetailClick: () -> Unit,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(UefaTheme.sizes.spacing.m),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = LocalContext.current.getString(R.string.core_lib_club_detail_tab_squad),
            modifier = Modifier.weight(1f),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
        )
        Text(
            text = LocalContext.current.getString(R.string.match_card_cta_match_detail),
            modifier = Modifier.clickable { squadDetailClick() },
            color = UefaTheme.colors.brand.accent01,
            style = UefaTheme.typography.xs_130_SystemSemi,
        )
    }
}

@Composable
fun ClubSquadHorizontalListComponent(
    modifier: Modifier = Modifier,
    dataWrapper: OverviewSquadDataModelWrapper,
    competitionId: String,
    @DrawableRes placeholderRes: Int,
    playerDetailClick: (String, OverviewSquadDataModel.Player) -> Unit,
    squadDetailClick: () -> Unit,
) {
    val squadData = dataWrapper.squadData
    Column(
        modifier = modifier.background(UefaTheme.colors.elevation.elevation01).animateContentSize(),
    ) {
        // The competition label is drawn only when the wrapper carries a competition; run makes
        // that competition the receiver, which is passed in as competitionModel.
        dataWrapper.competition?.run {
            CompetitionLabel(competitionModel = this)
        }
        SquadDetailTab(squadDetailClick = squadDetailClick)
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Each item starts with its own spacer, so every card has a gap before it. With an
            // empty squad nothing is emitted, and the coach card, which hangs off the last player,
            // is not shown either.
            itemsIndexed(
                items = squadData.squad,
            ) { index, player ->
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
                // The click lambda captures competitionId and this player, so tapping a card calls
                // playerDetailClick with both, for example ("c1", player).
                PlayerCard(
                    name = player.name,
                    imageUrl = player.imageUrl,
                    detailedText = player.fieldPositionName,
                    onClick = {
                        playerDetailClick(competitionId, player)
                    },
                    placeholderRes = placeholderRes,
                )
                // Only the last player's item gets the extra content: a spacer, then the coach if
                // there is one, followed by a closing spacer. With no coach, the strip ends with a
                // single spacer after the last player.
                if (index == squadData.squad.lastIndex) {
                    Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
                    squadData.coach?.run {
                        // The coach card passes onClick as null, shows role as its second line and
                        // keeps the default placeholder instead of placeholderRes.
                        PlayerCard(
                            name = name,
                            imageUrl = imageUrl,
                            detailedText = role,
                            onClick = null,
                        )
                        Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
                    }
                }
            }
        }
    }
}

/**
 * Card of fixed 96 dp width: a 96 dp square avatar, a gap, then the name and detail lines centred
 * beneath it.
 */
@Composable
fun PlayerCard(
    modifier: Modifier = Modifier,
    name: String,
    imageUrl: String?,
    detailedText: String,
    onClick: (() -> Unit)?,
    @DrawableRes placeholderRes: Int = R.drawable.placeholder_person_rounded,
) {
    // clickable is applied even when onClick is null, so the card still takes taps, but the
    // null-safe invoke then does nothing.
    Column(
        modifier =
            modifier
                .width(96.dp)
                .padding(bottom = UefaTheme.sizes.spacing.m)
                .clickable { onClick?.invoke() }
                .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A null imageUrl is passed on as an empty string, together with the placeholder resource.
        PlayerAvatar(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(96.dp),
            imageUrl = imageUrl ?: "",
            placeholderRes = placeholderRes,
        )
        // A transparent Divider serves as a vertical gap of spacing.s between the avatar and the
        // name.
        Divider(
            modifier = Modifier.height(UefaTheme.sizes.spacing.s),
            color = Color.Transparent,
        )
        Text(
            text = name,
            modifier = Modifier.fillMaxWidth(),
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs_130_SystemSemi,
        )
        // The detail line differs from the name line only in using the text02 colour.
        Text(
            text = detailedText,
            modifier = Modifier.fillMaxWidth(),
            color = UefaTheme.colors.neutral.text02,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.xs_130_SystemSemi,
        )
    }
}
