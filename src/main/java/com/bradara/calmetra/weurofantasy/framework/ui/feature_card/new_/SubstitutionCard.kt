/*
 * Builds a Compose feature card from a FeatureCard.Substitution, with a preview that renders one
 * case. The suggested player's type drives three exhaustive `when` expressions that pick the
 * description text, the button label and the border stroke. A timer chip starts as null and is
 * filled in later by the callback from GetTimerChipDataUpdate. The player info, a shadow and the
 * text content are then laid out inside BaseFeatureCard.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.weurofantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardContent
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.GetTimerChipDataUpdate
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.PlayerInfoCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.StrokeColor
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.SubsPlayerCardData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.SubstitutionPlayerCardType

@Preview
@Composable
fun PreviewSubstitutionCard() {
    // The date string follows the "MM/dd/yyyy HH:mm:ss" pattern that SubstitutionCard passes to
    // GetTimerChipDataUpdate, so the preview deadline can be parsed.
    SubstitutionCard(
        FeatureCard.Substitution(1, "06/16/2024 17:40:00",
        SubsPlayerCardData(SubstitutionPlayerCardType.CAN_DIFFERENT_CAPTAIN_DO_BETTER, getDummy()))
    )
}

/**
 * By default onClick does nothing, and the same handler is wired to both the card tap and the
 * call-to-action button.
 */
@Composable
fun SubstitutionCard(card: FeatureCard.Substitution, onClick: () -> Unit = {}) {
    val subsPlayerCardData = card.suggestedPlayer
    // The player detail may be null, so every read below goes through a safe call or a null check.
    val captain = subsPlayerCardData.playerDetail
    val title= getTranslation("ghFantasyFootballTitle", "Football Fantasy")

    // This is a `when` used as an expression with no else branch, so it must cover every type.
    // Adding a new type breaks the build here and in the two `when` blocks below until each one
    // handles it.
    val desc = when (card.suggestedPlayer.type) {
        SubstitutionPlayerCardType.LOW_SCORING_CAPTAIN -> {
            // The translated text must contain the literal "{{pts}}" for the captain's points
            // label to appear.
            getTranslation(
                key = "ghSubsCaptainScored",
                fallback = "⚠ Your captain scored {{pts}}"
            ).replace("{{pts}}", captain?.points.withPointsLabel())
        }
        SubstitutionPlayerCardType.CAN_DIFFERENT_CAPTAIN_DO_BETTER -> {
            getTranslation(
                key = "ghSubsLowScoringCaptain",
                fallback = "Your captain scored {{pts}} – could another player do better?"
            ).replace("{{pts}}", captain?.points.withPointsLabel())
        }
        SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM -> {
            getTranslation(
                key = "ghSubsLowScoringPlayers",
                fallback = "You have low scorers in your team – can your subs do better?"
            )
        }
        SubstitutionPlayerCardType.ALL_OK_WITH_CAPTAIN,
        SubstitutionPlayerCardType.ALL_OK_WITH_UPCOMING_PLAYER -> {
            // The fallback has no "{{Matchday}}" placeholder, so the replace only matters for
            // translations that include it. For example, with matchDay 1 the placeholder becomes
            // "1".
            getTranslation(
                key = "ghReadyForKickOff",
                fallback = "Ready for kickoff?"
            ).replace("{{Matchday}}", card.matchDay.toString())
        }
    }

    val buttonText = when (card.suggestedPlayer.type) {
        SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM -> getTranslation(key = "ghMakeSubstitutions", "Make Subs")
        SubstitutionPlayerCardType.LOW_SCORING_CAPTAIN,
        SubstitutionPlayerCardType.CAN_DIFFERENT_CAPTAIN_DO_BETTER -> getTranslation(key = "switchCaptainCTA", "Switch captain")
        SubstitutionPlayerCardType.ALL_OK_WITH_CAPTAIN,
        SubstitutionPlayerCardType.ALL_OK_WITH_UPCOMING_PLAYER -> getTranslation(key = "ghViewTeam", "View team")
    }

    // Both ALL_OK types and CAN_DIFFERENT_CAPTAIN_DO_BETTER use accent01, while both low-scoring
    // types use the interaction color. The stroke colors the player card's border, not the whole
    // feature card.
    val borderColor = when (card.suggestedPlayer.type) {
        SubstitutionPlayerCardType.ALL_OK_WITH_CAPTAIN -> StrokeColor.PlainStrokeColor(
            color = colorResource(id = R.color.weurofantasy_accent01)
        )
        SubstitutionPlayerCardType.ALL_OK_WITH_UPCOMING_PLAYER -> StrokeColor.PlainStrokeColor(
            color = colorResource(id = R.color.weurofantasy_accent01)
        )
        SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM -> StrokeColor.PlainStrokeColor(
            color = colorResource(id = R.color.weurofantasy_interaction)
        )
        SubstitutionPlayerCardType.LOW_SCORING_CAPTAIN -> StrokeColor.PlainStrokeColor(
            color = colorResource(id = R.color.weurofantasy_interaction)
        )
        SubstitutionPlayerCardType.CAN_DIFFERENT_CAPTAIN_DO_BETTER -> StrokeColor.PlainStrokeColor(
            color = colorResource(id = R.color.weurofantasy_accent01)
        )
    }
    // The chip is remembered so that it survives recomposition. It stays null until the callback
    // below first sets it, so BaseFeatureCard is first composed with no chip.
    var timerChip by remember { mutableStateOf<ChipData?>(null) }
    // The pattern has to match the layout of card.deadlineTime exactly, or the chip cannot be
    // built from the deadline.
    GetTimerChipDataUpdate(
        deadlineTime = card.deadlineTime,
        deadlineFormatEnum = "MM/dd/yyyy HH:mm:ss",
        onDataFetched = { data -> timerChip = data }
    )

    val commonCardModifier = Modifier.fillMaxSize()

    // Passing onClick::invoke gives the card the same handler as the button in CardContent.
    BaseFeatureCard(commonCardModifier, timerChip, onClick::invoke) {
        Image(
            painter = painterResource(R.drawable.weurofantasy_bg_feature_card_tactics),
            contentDescription = "Background",
            modifier = Modifier.fillMaxSize()
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 36.dp)
                .padding(horizontal = 24.dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // When there is no player detail, the name and the image URL fall back to empty
                // strings instead of null.
                val playerName = captain?.displayName ?: ""
                // Opponent code and home/away info are shown only for ALL_OK_WITH_UPCOMING_PLAYER.
                // For every other type, or when the detail is null, they stay null.
                val upcomingMatchOpponentTeamCode =
                    if (subsPlayerCardData.type == SubstitutionPlayerCardType.ALL_OK_WITH_UPCOMING_PLAYER
                        && captain != null
                    ){
                        captain.upcomingMatchTeamCode
                    } else null
                val upcomingMatchAwayHomeInfo =
                    if (subsPlayerCardData.type == SubstitutionPlayerCardType.ALL_OK_WITH_UPCOMING_PLAYER
                        && captain != null
                    ){
                        captain.upcomingMatchAwayHomeInfo
                    } else null
                val image = captain?.playerImageUrl ?: ""
                // isCaptain is an integer flag: only 1 counts as captain, and 0 or any other value
                // gives false.
                val isCaptainPlayer =
                    captain != null && captain.isCaptain == 1
                // The cross badge is shown only for LOW_SCORING_PLAYER_IN_TEAM, which marks the
                // player as a substitution candidate.
                val showCrossBadge =
                    subsPlayerCardData.type == SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM

                // The arguments are positional, so their order must match PlayerInfoCard's
                // parameter list. Swapping the two nullable match fields or the two booleans would
                // still compile.
                PlayerInfoCard(
                    playerName,
                    upcomingMatchOpponentTeamCode,
                    upcomingMatchAwayHomeInfo,
                    image,
                    isCaptainPlayer,
                    showCrossBadge,
                    borderColor
                )

                // The shadow is fixed at 150dp wide and 10dp high, and FillWidth scales the
                // drawable to that width beneath the player card.
                Image(
                    painter = painterResource(R.drawable.weurofantasy_bg_player_fc_shadow),
                    contentDescription = "Shadow",
                    modifier = Modifier
                        .width(150.dp)
                        .padding(top = 12.dp)
                        .height(10.dp),
                    contentScale = ContentScale.FillWidth
                )
            }
            // This sits after the centered player column inside the top-aligned outer column, so
            // the title, description and button follow the player block.
            CardContent(
                title = title,
                description = desc,
                buttonLabel = buttonText,
                onButtonClick = onClick::invoke,
            )
        }
    }
}
