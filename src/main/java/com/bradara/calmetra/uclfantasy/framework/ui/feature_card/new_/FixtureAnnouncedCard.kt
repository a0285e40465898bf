/*
 * Shows a promo card for a fixture-announced feature card: a full-width cropped image loaded from
 * the card's imageUrl, above a translated title, a two-line description and a button. Tapping the
 * card and tapping its button both call the same onCardClick callback. The preview renders the
 * card with no click handler.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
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

@Composable
fun FixtureAnnouncedCard(card: FeatureCard.FixtureAnnounced, onCardClick: () -> Unit = {}) {
    val title = getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    // Joins two translated strings with a newline so the description shows them on separate lines.
    val subtitle =
        getTranslation("ghFixturesAreOut", "Fixtures are out!") +
            "\n" +
            getTranslation("ghIsUrTeamComplete", "Is your team complete?")
    val createdTeam = getTranslation("ghViewTeam", "Create team")

    // The card and the button in CardContent share onCardClick, so both taps trigger one action.
    // By default that action is a no-op lambda.
    BaseFeatureCard(modifier = Modifier.wrapContentHeight(), onClick = onCardClick) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 193dp height with Crop fills that box and trims any overflow, so the image's
            // own aspect ratio never changes the card's height.
            Image(
                painter = rememberSafeAsyncImagePainter(card.imageUrl),
                contentDescription = "Static image asset",
                modifier = Modifier.Companion
                    .height(193.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )

            // Padding is applied only to the text and button, which leaves the image above them
            // edge to edge.
            CardContent(
                modifier = Modifier.padding(horizontal = 20.dp),
                title = title,
                desc = subtitle,
                buttonText = createdTeam,
                buttonClick = onCardClick
            )
        }
    }
}

@Preview
@Composable
fun PreviewFixtureAnnouncedCard() {

    val announced = FeatureCard.FixtureAnnounced(0, "")

    // No click handler is passed, so the default empty lambda is used.
    FixtureAnnouncedCard(announced)
}
