/*
 * Renders the team-management feature card in one of two layouts, depending on whether any players
 * need attention. ManageTeamCard checks the card's attentionNeededPlayers list and hands the same
 * card and click callback to either TeamNeedsYouCard or ReadyForMatchDayCard. Both layouts resolve
 * their text through getTranslation with an inline fallback string. Each keeps its own ChipData
 * state, which GetTimerChipDataUpdate fills from card.deadlineTime using the pattern "MM/dd/yyyy
 * HH:mm:ss", and passes that chip to BaseFeatureCard. In both layouts the whole card and its
 * button trigger the same callback.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.business.domain.player.getPlayerStatusFullTextKeyCard
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardContent
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.FeatureCardButton
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.GetTimerChipDataUpdate
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.PlayerInfoCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.PlayerItem
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.StrokeColor
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun ManageTeamCard(
    card: FeatureCard.ManageTeam,
    onClick: () -> Unit
) {
    // takeIf turns an empty list into null, so both a null list and an empty list fall through the
    // elvis to ReadyForMatchDayCard. Only a list with at least one player shows TeamNeedsYouCard.
    card.attentionNeededPlayers?.takeIf { it.isNotEmpty() }?.let {
        TeamNeedsYouCard(
            card,
            onClick
        )
    } ?: ReadyForMatchDayCard(
        card,
        onClick
    )
}

@Preview
@Composable
fun ManageTeamCardPreview() {
    // The preview builds the card from positional arguments: two empty lists, an empty string and
    // the result of getDummy(). The trailing empty lambda is the click handler.
    ManageTeamCard(
        FeatureCard.ManageTeam(
            1,
            listOf(),
            listOf(),
            "",
            getDummy()
        )
    ) {}
}

@Composable
fun ReadyForMatchDayCard(
    card: FeatureCard.ManageTeam,
    onCardClick: () -> Unit
) {
    val localeTitle = "ghFantasyFootballTitle".getTranslation("Football fantasy")
    // The matchday number is put in place of the placeholder after translation. For matchDay 5 the
    // fallback text becomes "Ready for Matchday 5?". If a translation lacks the placeholder,
    // replace leaves the text unchanged.
    val localeSubTitle = "ghReadyForMatchDay".getTranslation("Ready for Matchday {{Matchday}}?")
        .replace("{{Matchday}}", card.matchDay.toString())
    val localeActionBtn = "ghViewTeam".getTranslation("View team")
    // remember keeps the chip across recompositions. It starts as null, so BaseFeatureCard gets no
    // chip until the timer helper first reports one.
    val chipData = remember { mutableStateOf<ChipData?>(null) }
    // Each value from the timer helper is written into the state, which recomposes this card with
    // the new chip.
    GetTimerChipDataUpdate(card.deadlineTime, "MM/dd/yyyy HH:mm:ss") {
        chipData.value = it
    }
    // This layout has a fixed height of 348dp and fills the full width.
    BaseFeatureCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(348.dp),
        chipData = chipData.value,
        onClick = onCardClick
    ) {
        Image(
            painter = painterResource(R.drawable.uclfantasy_bg_feature_card_tactics),
            contentDescription = "Background",
            modifier = Modifier.fillMaxWidth()
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 36.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no captain, the name and image URL fall back to empty strings. The entry is
                // always marked as captain and never as subbed out, and it uses a two-colour
                // gradient stroke.
                PlayerInfoCard(
                    card.captain?.displayName ?: "",
                    imageUrl = card.captain?.playerImageUrl ?: "",
                    isCaptain = true,
                    isSubOut = false,
                    strokeColor = StrokeColor.BrushStrokeColor(
                        Brush.linearGradient(
                            listOf(
                                Color(
                                    0xFF5BF7DC
                                ),
                                Color(
                                    0xFF51D5EB
                                )
                            )
                        )
                    )
                )
                // The shadow image is 150dp wide and stretched to fill that width. Its top padding
                // separates it from the captain entry.
                Image(
                    painter = painterResource(R.drawable.uclfantasy_bg_player_shadow),
                    contentDescription = "Shadow",
                    modifier = Modifier
                        .width(150.dp)
                        .padding(top = 12.dp)
                        .height(10.dp),
                    contentScale = ContentScale.FillWidth
                )
                // The card body and its button share onCardClick, so both lead to the same action.
                CardContent(
                    title = localeTitle,
                    desc = localeSubTitle,
                    buttonText = localeActionBtn,
                    buttonClick = onCardClick
                )
            }
        }
    }
}

@Composable
fun TeamNeedsYouCard(
    card: FeatureCard.ManageTeam,
    onCardClick: () -> Unit
) {
    val localeTitle = "ghFantasyFootballTitle".getTranslation("Football Fantasy")
    val localeSubTitle = "ghYourTeamNeedsYou".getTranslation("Your team needs you!")
    val localeActionBtn = "ghViewTeam".getTranslation("View team")
    val chipData = remember { mutableStateOf<ChipData?>(null) }
    GetTimerChipDataUpdate(card.deadlineTime, "MM/dd/yyyy HH:mm:ss") {
        chipData.value = it
    }
    // Unlike the ready layout, this one has a fixed height of 275dp and does not request full
    // width.
    BaseFeatureCard(
        modifier = Modifier
            .height(275.dp),
        chipData = chipData.value,
        onClick = onCardClick
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = localeTitle,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Theme.colors.neutral.text01,
                style = Theme.typography.SM
            )

            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = localeSubTitle,
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Theme.colors.neutral.text01,
                style = Theme.typography.LM
            )
            Spacer(modifier = Modifier.height(12.dp))
            // ManageTeamCard only routes here when the list is non-empty. orEmpty is still needed
            // because the property is nullable.
            val listPlayer = card.attentionNeededPlayers.orEmpty()
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(125.dp),
                contentPadding = PaddingValues(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // LazyRow requires unique keys, so two players with the same id would break the
                // list. The key also lets each item keep its state when the list changes.
                items(
                    items = listPlayer,
                    key = { it.id }
                ) { playerItem ->
                    PlayerItem(
                        modifier = Modifier.padding(horizontal = 8.dp),
                        jerseyUrl = playerItem.jerseyUrl,
                        titleLabel = playerItem.displayName ?: "-",
                        subtitleLabel = playerItem.playerStatus.getPlayerStatusFullTextKeyCard()
                            ?.getTranslation("-")
                            ?: "-",
                        subtitleBackgroundColor = colorResource(R.color.uclfantasy_feature_card_neutral_ui_2),
                        isCaptain = playerItem.isCaptain == 1,
                        playerStatus = playerItem.playerStatus,
                        playerQStatus = playerItem.qStatus
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The button reuses the card's click callback, so tapping it acts the same as tapping
            // the card.
            FeatureCardButton(label = localeActionBtn, onClick = onCardClick)
        }
    }
}
