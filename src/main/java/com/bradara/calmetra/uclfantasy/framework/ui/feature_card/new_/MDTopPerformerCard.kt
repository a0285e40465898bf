/*
 * Shows a matchday "top performers" feature card with a title, a description with the matchday
 * number filled in, three players over a background image, and a button. The first three entries
 * of the card's top performer list feed the player view, and both the card body and the button
 * call the same onClick callback. The preview builds a card from one shared player value repeated
 * three times.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerQStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.FCPlayer
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.BaseFeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.FeatureCardButton
import com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_.common.ThreePlayerView
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun MDTopPerformerCard(
    card: FeatureCard.TopPerformer,
    onClick: () -> Unit,
) {

    // Each player is cached with the list as its key, so it is read again only when the list
    // changes. Indexes 0 to 2 require at least three entries, and a shorter list throws
    // IndexOutOfBoundsException.
    val getPlayer1 = remember(card.topPerformer) {
        card.topPerformer[0]
    }
    val getPlayer2 = remember(card.topPerformer) {
        card.topPerformer[1]
    }
    val getPlayer3 = remember(card.topPerformer) {
        card.topPerformer[2]
    }

    val title = getTranslation("ghFantasyFootballTitle", "Football Fantasy")

    // Every "{{matchday}}" in the text becomes the card's matchday id. For example, with the text
    // shown and ftMdId 5, the result is "Matchday 5 top performers".
    val description = getTranslation(
        "postNoTeamMsg",
        "Matchday {{matchday}} top performers"
    ).replace(
        "{{matchday}}",
        card.ftMdId.toString()
    )

    val buttonText = getTranslation(
        "playFantasyBtn",
        "Play Fantasy"
    )

    // A tap on the card body calls the same callback as the button below, so both lead to the same
    // action.
    BaseFeatureCard(
        onClick = onClick::invoke,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.size(20.dp))
            Text(
                text = title,
                color = Theme.colors.neutral.text01,
                style = Theme.typography.SM,
                textAlign = TextAlign.Center,
            )
            Text(
                text = description,
                modifier = Modifier
                    .padding(top = 4.dp),
                color = Theme.colors.neutral.text01,
                style = Theme.typography.LM,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The fixed 190dp box stacks the background image under the player view, and both are
            // centered in it.
            Box(
                modifier = Modifier.size(190.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.uclfantasy_bg_top_performers_feature_card_effect),
                    contentDescription = "bg effect",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillWidth
                )
                // The second performer is passed as the first argument and the first performer as
                // the second, so the view receives the entries in the order 1, 0, 2.
                ThreePlayerView(getPlayer2, getPlayer1, getPlayer3)
            }
            Spacer(modifier = Modifier.size(20.dp))
            FeatureCardButton(
                label = buttonText,
            ) {
                onClick()
            }
            Spacer(modifier = Modifier.size(32.dp))
        }
    }
}

@Preview
@Composable
fun PreviewMDTopPerformerCard() {
    // The same player object fills all three slots, which meets the three-entry minimum that the
    // card reads.
    MDTopPerformerCard(
        card = FeatureCard.TopPerformer(
            topPerformer = mutableListOf(dummy, dummy, dummy),
            ftMdId = 1
        ),
        onClick = {}
    )
}

/**
 * This is a top-level public value built with positional arguments, so a change to the order of
 * the FCPlayer constructor parameters can silently shift these values.
 */
val dummy = FCPlayer(
    "",
    "",
    0,
    "",
    0,
    0,
    0,
    0,
    "",
    "",
    PlayerStatusEnum.UNKNOWN,
    0,
    0.0,
    0,
    -1,
    0.0,
    null,
    null,
    PlayerQStatusEnum.UNKNOWN
)
