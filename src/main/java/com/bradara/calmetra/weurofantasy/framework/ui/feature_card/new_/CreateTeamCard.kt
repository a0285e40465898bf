/*
 * Renders a feature card that prompts the user to create or complete a fantasy squad, with
 * translated title, description and button text. CreateTeamCard reads flags from
 * FeatureCard.CreateTeam: isSquadIncomplete picks the button label, and showTimer decides whether
 * a timer composable pushes chip data into remembered state that BaseFeatureCard displays. The
 * image and CardContent sit in a centered column inside the base card.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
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
import com.bradara.calmetra.weurofantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardContent
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.GetTimerChipDataUpdate

@Composable
fun CreateTeamCard(
    card: FeatureCard.CreateTeam,
    onClick: () -> Unit = {}
) {

    val title = getTranslation(
        key = "ghFantasyFootballTitle",
        fallback = "Fantasy Football")
    val desc = getTranslation(
        key = "ghCreatTeamDescription",
        fallback = "Who are you backing to light up the EURO?"
    )

    // When isSquadIncomplete is true the fallback label is "Complete Squad"; when false it is
    // "Create team".
    val cta = if (card.isSquadIncomplete) getTranslation(
        key = "ghCompleteSquad",
        fallback = "Complete Squad")
        else getTranslation(
        key = "ghPickyourTeam",
        fallback = "Create team")

    // for managing chip data
    val locatTimerChipData = remember { mutableStateOf<ChipData?>(null) }
    // With showTimer false nothing writes the state, so BaseFeatureCard receives a null chip.
    // Because the state is remembered, each timer update survives recomposition and redraws the
    // chip.
    if(card.showTimer) {
        GetTimerChipDataUpdate(card.deadlineTime,
            timeZone = "MM/dd/yyyy HH:mm:ss",
            onUpdate = { locatTimerChipData.value = it })
    }


   BaseFeatureCard(modifier = Modifier.wrapContentSize(),
       chipData =  locatTimerChipData.value,
       onClick ={
           onClick()
       }) {
       Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally,
           ) {
            // The padding comes after height, so it sits inside the 193dp and leaves 185dp for the
            // image. Crop fills that area and trims any overflow.
            Image(
                painter =  rememberSafeAsyncImagePainter(imageUrl =  card.imageUrl),
                contentDescription = "Static image asset",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(193.dp).padding(top = 8.dp),
                contentScale = ContentScale.Crop

            )

            CardContent(modifier = Modifier.padding(horizontal = 20.dp), title = title, description = desc, cta = cta, onClick = onClick)
       }

   }

}

@Preview
@Composable
fun PreviewCreateTeamCard() {
    // Both flags are false, so the preview shows the "Create team" label and no timer chip.
    CreateTeamCard(
        card = FeatureCard.CreateTeam(
            imageUrl = "",
            showTimer = false,
            isSquadIncomplete = false,
            deadlineTime = "",
            showLockBadge = false
        )
    )
}
