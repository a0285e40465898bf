/*
 * Renders the substitution feature card by picking a message, a call-to-action label and an
 * outline gradient from the suggested player's SubstitutionPlayerCardType. SubstitutionCard works
 * these out, keeps a countdown chip in remembered state fed by GetTimerChipDataUpdate from the
 * card's deadline, and hands everything to BaseFeatureCard. The card's content lambda calls
 * renderPlayerCardContent, which layers a background image under the player card, its shadow and
 * the title, description and button block. A preview builds a sample card from dummy player data.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.FCPlayer
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardContent
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.GetTimerChipDataUpdate
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.PlayerInfoCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.StrokeColor
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.SubsPlayerCardData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.SubstitutionPlayerCardType

/**
 * Renders a CAN_DIFFERENT_CAPTAIN_DO_BETTER card with data from getDummy; its deadline string uses
 * the same MM/dd/yyyy HH:mm:ss pattern that SubstitutionCard parses.
 */
@Preview
@Composable
fun PreviewSubstitutionCard() {
    val fcSubstitution = FeatureCard.Substitution(
        matchDay = 1,
        deadlineTime = "06/16/2024 17:40:00",
        suggestedPlayer = SubsPlayerCardData(
            type = SubstitutionPlayerCardType.CAN_DIFFERENT_CAPTAIN_DO_BETTER,
            playerDetail = getDummy(),
        ),
    )
    SubstitutionCard(fcSubstitution)
}

/**
 * onClick is passed both to the whole card and to the CTA button, so either tap runs the same
 * action.
 */
@Composable
fun SubstitutionCard(
    card: FeatureCard.Substitution,
    onClick: () -> Unit = {},
) {
    val suggestedPlayer = card.suggestedPlayer
    // playerDetail may be null; the player card then gets an empty name and image URL, and
    // withPointsLabel receives null points.
    val playerDetail = suggestedPlayer.playerDetail
    val title = getTranslation("ghFantasyFootballTitle", "Football Fantasy")

    // This when is used as a value, so it must cover every type; a new SubstitutionPlayerCardType
    // needs a branch here, in cta and in strokeColor.
    val message = when (suggestedPlayer.type) {
        // The translated text's {{pts}} token is swapped for the points label of the suggested
        // player.
        SubstitutionPlayerCardType.LOW_SCORING_CAPTAIN ->
            getTranslation("ghSubsCaptainScored", "\u26a0 Your captain scored {{pts}}")
                .replace("{{pts}}", withPointsLabel(playerDetail?.points))

        SubstitutionPlayerCardType.CAN_DIFFERENT_CAPTAIN_DO_BETTER ->
            getTranslation(
                "ghSubsLowScoringCaptain",
                "Your captain scored {{pts}} \u2013 could another player do better?"
            ).replace("{{pts}}", withPointsLabel(playerDetail?.points))

        // No placeholder is filled for this type, so any token in the translated text is shown as
        // is.
        SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM ->
            getTranslation(
                "ghSubsLowScoringPlayers",
                "You have low scorers in your team \u2013 can your subs do better?"
            )

        // The {{Matchday}} replacement changes the text only when the translation contains that
        // token; the fallback "Ready for kickoff?" has none.
        SubstitutionPlayerCardType.ALL_OK_WITH_CAPTAIN,
        SubstitutionPlayerCardType.ALL_OK_WITH_UPCOMING_PLAYER ->
            getTranslation("ghReadyForKickOff", "Ready for kickoff?")
                .replace("{{Matchday}}", card.matchDay.toString())
    }

    // Both captain-related types lead to the same switch-captain action label.
    val cta = when (suggestedPlayer.type) {
        SubstitutionPlayerCardType.LOW_SCORING_CAPTAIN,
        SubstitutionPlayerCardType.CAN_DIFFERENT_CAPTAIN_DO_BETTER ->
            getTranslation("switchCaptainCTA", "Switch captain")

        SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM ->
            getTranslation("ghMakeSubstitutions", "Make Subs")

        SubstitutionPlayerCardType.ALL_OK_WITH_CAPTAIN,
        SubstitutionPlayerCardType.ALL_OK_WITH_UPCOMING_PLAYER ->
            getTranslation("ghViewTeam", "View team")
    }

    // Warning colours for low scorers, default colours otherwise
    val strokeColor = when (suggestedPlayer.type) {
        // The warning gradient is used only for these two types.
        SubstitutionPlayerCardType.LOW_SCORING_CAPTAIN,
        SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM ->
            StrokeColor.BrushStrokeColor(
                Brush.horizontalGradient(listOf(Color(0xFFFFA113), Color(0xFFDF6817)))
            )

        // CAN_DIFFERENT_CAPTAIN_DO_BETTER shares the default gradient with the OK states, even
        // though its message mentions the captain's score.
        SubstitutionPlayerCardType.CAN_DIFFERENT_CAPTAIN_DO_BETTER,
        SubstitutionPlayerCardType.ALL_OK_WITH_CAPTAIN,
        SubstitutionPlayerCardType.ALL_OK_WITH_UPCOMING_PLAYER ->
            StrokeColor.BrushStrokeColor(
                Brush.horizontalGradient(listOf(Color(0xFF5BF7DC), Color(0xFF51D5EB)))
            )
    }

    // The chip starts as null, so BaseFeatureCard shows no chip until the first timer callback;
    // remember keeps the latest value across recompositions.
    val chipState = remember { mutableStateOf<ChipData?>(null) }
    // The pattern must match the format of deadlineTime for the chip to be derived from it.
    GetTimerChipDataUpdate(card.deadlineTime, "MM/dd/yyyy HH:mm:ss") { chipData ->
        chipState.value = chipData
    }

    BaseFeatureCard(
        modifier = Modifier.fillMaxWidth(),
        chipData = chipState.value,
        onClick = onClick,
        content = {
            renderPlayerCardContent(
                title = title,
                message = message,
                cta = cta,
                onClick = onClick,
                player = playerDetail,
                data = suggestedPlayer,
                color = strokeColor,
            )
        },
    )
}

/**
 * Runs in the card's BoxScope, so its children stack: the first Image is drawn underneath and the
 * Column is drawn over it.
 */
@Composable
private fun BoxScope.renderPlayerCardContent(
    title: String,
    message: String,
    cta: String,
    onClick: () -> Unit,
    player: FCPlayer?,
    data: SubsPlayerCardData,
    color: StrokeColor.BrushStrokeColor,
) {
    Image(
        painter = painterResource(id = R.drawable.uclfantasy_bg_feature_card_tactics),
        contentDescription = "Background",
        modifier = Modifier.fillMaxWidth()
    )

    // The top padding of 36dp pushes the player block down from the card's upper edge over the
    // background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 36.dp)
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The crest and home/away info are passed only for ALL_OK_WITH_UPCOMING_PLAYER; every
            // other type passes null for both.
            val includeCrest = data.type == SubstitutionPlayerCardType.ALL_OK_WITH_UPCOMING_PLAYER
            // isCaptain is an integer flag where only 1 counts; a null player gives false.
            val isCaptain = player?.isCaptain == 1
            // The bench flag is true only for LOW_SCORING_PLAYER_IN_TEAM, whatever the player's
            // own data says.
            val isBench = data.type == SubstitutionPlayerCardType.LOW_SCORING_PLAYER_IN_TEAM
            PlayerInfoCard(
                player?.displayName ?: "",
                if (includeCrest) player?.upcomingMatchTeamCode else null,
                if (includeCrest) player?.upcomingMatchAwayHomeInfo else null,
                player?.playerImageUrl ?: "",
                isCaptain,
                isBench,
                color
            )
            // The shadow sits under the player card inside the centred column; its 10dp height
            // includes the 12dp top padding, so its space is taken up mostly by padding.
            Image(
                painter = painterResource(id = R.drawable.uclfantasy_bg_player_shadow),
                contentDescription = "Shadow",
                modifier = Modifier
                    .width(150.dp)
                    .padding(top = 12.dp)
                    .height(10.dp),
                contentScale = ContentScale.FillWidth
            )
        }
        // The button reuses the card's onClick, and the description is the per-type message chosen
        // in SubstitutionCard.
        CardContent(title = title, desc = message, buttonText = cta, buttonClick = onClick)
    }
}
