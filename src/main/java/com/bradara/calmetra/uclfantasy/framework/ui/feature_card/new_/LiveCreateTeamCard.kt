/*
 * Renders a feature card that prompts the user to create or complete a fantasy squad during a live
 * matchday. The composable reads the current user from the auth manager's flow to personalise the
 * subtitle, and picks the button label from the card's squad state. The chip slot holds either a
 * fixed LIVE chip or chip data pushed by a countdown helper that is driven by the deadline. That
 * chip state, the image and the text are passed to the shared base card, and taps on both the card
 * and its button go to the single onTap callback.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.common.rememberSafeAsyncImagePainter
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.CardContent
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.GetTimerChipDataUpdate
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun LiveCreateTeamCard(
    card: FeatureCard.LiveCreateTeam,
    onTap: () -> Unit = {}
) {
    // Get current user state from the authentication manager
    val currentUser by FantasyCalmeTraAuthManager.user.collectAsState(initial = null)

    // The translated feature name is used as the card heading, not the button text.
    val featureName = getTranslation("ghFantasyFootballTitle", "Football Fantasy")

    // Determine the subtitle based on user login status
    // Show personalized message if user exists, is not anonymous, and has a username
    val subtitle = if (currentUser?.anonymous == false && !currentUser?.username.isNullOrEmpty()) {
        // The condition above ensures the username is non-empty, so toString yields the actual
        // name in place of the placeholder.
        getTranslation("competeForFutureNew", "{{userName}}, you can still score points for this matchday!").replace("{{userName}}", currentUser?.username.toString())
    } else {
        getTranslation("competeForFuture", "You can still score points for this matchday!")
    }

    // Despite its name, this value becomes the button label, switching to the completion wording
    // when the squad is incomplete.
    val title = if (card.isSquadIncomplete) {
        getTranslation("ghCompleteSquad", "Complete Squad")
    } else {
        getTranslation("ghPickyourTeam", "Create team")
    }
    val liveTag = getTranslation("ghLive", "LIVE")
    val showLiveTag = card.showLiveTag

    // Remembered across recompositions so the helper's callback can store chip data in it. It
    // starts as null, so the base card gets no chip until a value is set.
    val timerChipDataInitial = remember { mutableStateOf<ChipData?>(null) }
    // On the live path the LIVE chip is reassigned on every recomposition. Otherwise the timer
    // helper is composed and delivers chip data through the callback.
    if(card.showLiveTag){
        timerChipDataInitial.value =
            ChipData(
                chipLabel = liveTag,
                chipColor = Theme.colors.support.support05,
                labelColor = Theme.colors.neutral.text05,
            )
    }
    else{
        // deadlineTime is parsed with this pattern, so the card data must supply the deadline as
        // month/day/year with 24-hour time.
        GetTimerChipDataUpdate(
            futureDateTimeString = card.deadlineTime, dateTimeFormat = "MM/dd/yyyy HH:mm:ss",
            timerChipDataUpdate = { chipData ->
                timerChipDataInitial.value = chipData
            }
        )
    }

    BaseFeatureCard(
        chipData = timerChipDataInitial.value,
        onClick = { onTap() },
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The image is shifted down 8dp only when the LIVE chip is shown, and it is
                // cropped to fill a fixed 195dp height.
                Image(
                    painter = rememberSafeAsyncImagePainter(card.imageUrl), contentDescription = "Static image asset",
                    modifier = Modifier
                        .padding(top = if (showLiveTag) 8.dp else 0.dp)
                        .height(195.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )

                // Card content with horizontal padding
                CardContent(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    title = featureName,
                    desc = subtitle,
                    buttonText = title,
                    buttonClick = { onTap() }
                )
            }
        }
    )
}

@Preview()
@Composable
fun PreviewLiveCreateTeamCard() {
    // The preview takes the non-live path, so the timer helper receives a deadline string that
    // does not follow the expected pattern.
    LiveCreateTeamCard(
        card = FeatureCard.LiveCreateTeam(
            imageUrl = "",
            isSquadIncomplete = false,
            isReturningUser = false,
            showLiveTag = false,
            deadlineTime = "veri"
        )
    )

}
