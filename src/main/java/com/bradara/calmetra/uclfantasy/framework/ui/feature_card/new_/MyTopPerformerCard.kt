/*
 * Builds a Compose card showing a chip with the card's gdPoints label, two translated headings,
 * three entries of card.topPerformer over a cropped background image, and a button. The card body
 * and the button both forward to the same onClick. Data flows one way, from the MatchDayScore into
 * text, the chip and ThreePlayerView. Apart from remembered values, nothing is stored. A preview
 * composable feeds the card a score with three dummy performers.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ChipData
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.FeatureCardButton
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ThreePlayerView
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun MyTopPerformerCard(
    card: FeatureCard.MatchDayScore, 
    onClick: () -> Unit
) {
    // topPerformer must hold at least three entries, or the indexing here throws. Each pick is
    // remembered and recomputed only when the list key is no longer equal to the previous one.
    // Element 0 becomes playerThree, element 1 playerOne and element 2 playerTwo, so
    // ThreePlayerView receives indices 1, 0, 2.
    val playerThree = remember(card.topPerformer) { card.topPerformer[0] }
    val playerOne = remember(card.topPerformer) { card.topPerformer[1] }
    val playerTwo = remember(card.topPerformer) { card.topPerformer[2] }
    // Both headings and the button label come from getTranslation, called with a key and a default
    // text.
    val matchDayText = getTranslation("ghFantasyFootballTitle", "Football Fantasy")
    val tpTitle = getTranslation("ghYourTopPerformer", "Your top performers")
    val viewPointsLabel = getTranslation("ghViewPointsLabel", "View points")
    val withPointsLabel = card.gdPoints.withPointsLabel()
    val iconChip = ChipData(
        withPointsLabel,
        Theme.colors.neutral.text05,
        Theme.colors.base.interactionCompl
    )
    // Wrapping onClick in remember keeps the same function reference across recompositions until
    // onClick itself changes, so the card and the button get a stable lambda.
    BaseFeatureCard(
        chipData = iconChip,
        onClick = remember(onClick) { onClick::invoke },
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Inside the Column each Spacer acts as a vertical gap: 20, 8, 20 and 32 dp from
                // top to bottom.
                Spacer(modifier = Modifier.size(20.dp))
                Text(
                    text = matchDayText,
                    color = Theme.colors.neutral.text01,
                    style = Theme.typography.SM,
                    textAlign = TextAlign.Center
                )
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = tpTitle,
                    color = Theme.colors.neutral.text01,
                    style = Theme.typography.LM,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.size(8.dp))
                // The Box is a fixed 190 dp square. The Image fills and crops to it and, being
                // declared first, is drawn under ThreePlayerView.
                Box(
                    modifier = Modifier.size(190.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.uclfantasy_bg_top_performers_feature_card_effect),
                        contentDescription = "bg effect",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    // The first listed performer is passed as the second player of the view
                    ThreePlayerView(playerOne, playerThree, playerTwo)
                }
                Spacer(modifier = Modifier.size(20.dp))
                // Tapping this button or anywhere else on the card triggers the same action.
                FeatureCardButton(
                    label = viewPointsLabel,
                    onClick = remember(onClick) { onClick::invoke }
                )
                Spacer(modifier = Modifier.size(32.dp))
            }
        }
    )
}

@Preview
@Composable
fun PreviewMyTopPerformerCard() {
    // Three dummy entries are the minimum that the indexed reads in MyTopPerformerCard need.
    val score = FeatureCard.MatchDayScore(
        1,
        2,
        0,
        null,
        mutableListOf(getDummy(), getDummy(), getDummy())
    )
    // The empty trailing lambda makes taps do nothing in the preview.
    MyTopPerformerCard(score) {}
}
