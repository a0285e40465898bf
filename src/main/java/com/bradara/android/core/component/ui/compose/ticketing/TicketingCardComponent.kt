/*
 * Builds a tappable ticketing card in Compose: a wide-screen image loaded asynchronously from a
 * URL, an optional competition label laid over its top start corner, and a padded strip underneath
 * with the localized tickets text. TicketingCard assembles the card and reuses TicketingCardLabel
 * for the bottom strip. It passes the strip the same tickets string it puts into the card's
 * accessibility description. A tap anywhere on the clipped card calls the caller's callback.
 */
package com.bradara.android.core.component.ui.compose.ticketing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Draws a full-width strip on the elevation01 background with small spacing on all four sides; the
 * label is turned into a plain String, so only its characters are shown.
 */
@Composable
fun TicketingCardLabel(label: CharSequence) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
            .padding(
                start = UefaTheme.sizes.spacing.s,
                end = UefaTheme.sizes.spacing.s,
                bottom = UefaTheme.sizes.spacing.s,
                top = UefaTheme.sizes.spacing.s,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label.toString(),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_SystemSemi,
        )
    }
}

@Composable
fun TicketingCard(
    modifier: Modifier,
    imageUrl: String,
    competitionLabel: CompetitionLabelUiModel?,
    onCardClicked: () -> Unit
) {
    val ticketsLabel = stringResource(R.string.core_lib_settings_general_tickets)
    // Yields the competition name plus ". " only when a label exists and its
    // shouldDisplayCompetitionLabel flag is true; a null label or a false flag gives an empty
    // string through orEmpty.
    val subAccessibilityLabel = competitionLabel?.let {
        if (it.shouldDisplayCompetitionLabel) "${competitionLabel.competitionName}. " else ""
    }.orEmpty()
    // With competition name "X", the flag true and tickets text "T", this gives "X. T. "; with no
    // label it is just "T. ".
    val accessibilityLabel = subAccessibilityLabel + "$ticketsLabel. "
    val cardShape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
    val openString = stringResource(R.string.accessibility_label_open)
    // Clipping comes before clickable, so the press indication stays inside the rounded card
    // shape.
    Column(
        modifier
            .fillMaxWidth()
            .clip(cardShape)
            .clickable(onClickLabel = openString, onClick = onCardClicked)
            .semantics { contentDescription = accessibilityLabel }
    ) {
        // Image area, with the competition label drawn over its top start corner
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // FillBounds stretches the image to the wide-screen box whatever the source's own
            // ratio is; the null description leaves the card-level description to speak for it.
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatioOf(AspectRatio.WIDE_SCREEN),
                contentScale = ContentScale.FillBounds
            )
            // The overlay appears whenever a label is given; shouldDisplayCompetitionLabel only
            // changes the accessibility text above.
            competitionLabel?.let {
                Box(
                    Modifier
                        .padding(start = UefaTheme.sizes.spacing.m, top = UefaTheme.sizes.spacing.m)
                        .align(Alignment.TopStart),
                    contentAlignment = Alignment.TopStart
                ) { CompetitionLabel(logoResource = competitionLabel.competitionLogo, competitionName = competitionLabel.competitionName) }
            }
        }

        // Shows the same string that ends the card's accessibility description.
        TicketingCardLabel(ticketsLabel)
    }
}
