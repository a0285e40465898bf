/*
 * Builds a clickable feature card that invites the user to create or finish a fantasy squad.
 * Translated title, description and button texts come first. When the card asks for it, a
 * countdown chip is fed into remembered state that the base card reads. The card body stacks a
 * cropped image above the text content, and both the card tap and the button call the same
 * onClick.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardContent
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.GetTimerChipDataUpdate

@Composable
fun CreateTeamCard(
    card: FeatureCard.CreateTeam,
    onClick: () -> Unit = {}
) {
    // Translations
    val title = getTranslation("ghFantasyFootballTitle", "Fantasy Football")
    val description = getTranslation("ghCreatTeamDescription", "Who are you backing to light up the EURO?")
    // The flag only switches the button label: true shows the complete-squad text, false shows the
    // create-team text.
    val buttonText = if (card.isSquadIncomplete) {
        getTranslation("ghCompleteSquad", "Complete Squad")
    } else {
        getTranslation("ghPickyourTeam", "Create team")
    }

    // Timer state
    val chipState = remember { mutableStateOf<ChipData?>(null) }

    // The timer is composed only while showTimer is true, and deadlineTime is parsed with the
    // pattern given below.
    if (card.showTimer) {
        GetTimerChipDataUpdate(
            futureDateTimeString = card.deadlineTime,
            dateTimeFormat = "MM/dd/yyyy HH:mm:ss"
        ) { chipData ->
            chipState.value = chipData
        }
    }

    // chipState.value is read here, so each chip the timer pushes causes this card to recompose.
    BaseFeatureCard(
        modifier = Modifier
            .wrapContentHeight(),
        chipData = chipState.value,
        onClick = { onClick() }
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth(1f)
        ) {
            // Padding comes after height, so the full box stays 193dp tall and the cropped image
            // fills the 185dp below the 8dp top inset.
            Image(
                painter = rememberSafeAsyncImagePainter(card.imageUrl),
                contentDescription = "Static image asset",
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(193.dp)
                    .padding(top = 8.dp),
                contentScale = ContentScale.Crop
            )

            CardContent(
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                title = title,
                desc = description,
                buttonText = buttonText,
                buttonClick = { onClick() }
            )
        }
    }
}

@Preview
@Composable
fun PreviewCreateTeamCard() {
    // Every boolean passed here is false, so the preview shows no timer chip and the create-team
    // label.
    CreateTeamCard(
        card = FeatureCard.CreateTeam(
            "",
            false,
            false,
            "",
            false
        )
    )
}
