/*
 * Shows a card telling the user that squads are announced, built from a FeatureCard.FinalCard. It
 * stacks a full-width image loaded from the card's URL above a translated title, a two-line body
 * and a call-to-action button, all inside BaseFeatureCard. Each text comes from getTranslation
 * with an English fallback. onClick is the card's only interaction. A preview builds one with
 * fixed values.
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

/**
 * The preview passes only the card, so onClick falls back to the no-op default.
 */
@Preview
@Composable
fun PreviewSquadAnnouncedCard() {
    SquadAnnouncedCard(
        card = FeatureCard.FinalCard(
            matchDay = 0,
            imageUrl = "",
        )
    )
}

@Composable
fun SquadAnnouncedCard(
    card: FeatureCard.FinalCard,
    onClick: () -> Unit = {}
) {
    // Only imageUrl is read from the card, so matchDay has no effect on what is shown.
    val imageUrl = card.imageUrl

    val title = getTranslation(
        key = "ghFantasyFootballTitle",
        default = "Football Fantasy"
    )

    // Two separately translated strings are joined with a newline so they show as two lines, such
    // as "Squads have been announced!" and then "Is your team ready?" under the defaults.
    val bodyText = getTranslation(
        key = "ghAllSquadsAreIn",
        default = "Squads have been announced!"
    ) + "\n" + getTranslation(
        key = "ghIsUrTeamReady",
        default = "Is your team ready?"
    )

    val ctaText = getTranslation(
        key = "ghViewTeam",
        default = "View team"
    )

    // The same onClick serves as both the card tap and the button action, so tapping the card and
    // tapping the button do the same thing.
    BaseFeatureCard(
        modifier = Modifier
            .wrapContentHeight(),
        onClick = onClick
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val painter = rememberSafeAsyncImagePainter(imageUrl)

            // With FillWidth, the image is scaled to the card's width and keeps its aspect ratio.
            // Anything taller than the fixed 193dp box is cropped.
            Image(
                painter = painter,
                contentDescription = "Static image asset",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(193.dp),
                contentScale = ContentScale.FillWidth,
            )

            // The 20dp horizontal padding applies only to the text block, so the image above stays
            // edge to edge.
            CardContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                title = title,
                desc = bodyText,
                buttonText = ctaText,
                buttonClick = onClick,
            )
        }
    }
}
