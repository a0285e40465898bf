/*
 * Renders the top scorers card, with every click passing the card's competition id to
 * onCardClicked. RenderTopScorerCard builds the spoken description from the competition label,
 * title and sponsor, and wraps CardTopScorerComponent in the sponsored frame.
 * CardTopScorerComponent loads the background image through Coil at the wide-screen ratio, with
 * the placeholder resource shown while loading, on error and when there is no URL. It overlays the
 * competition label at the top-start corner only when a label exists and is set to show.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.android.core.component.ui.aspectRatioOf
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.euro2016.R
import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel

/** The top scorers card; a click gives the card's competition id to onCardClicked. */
@Composable
internal fun RenderTopScorerCard(
    modifier: Modifier,
    model: TopScorerCardUiModel,
    onCardClicked: (competitionId: String) -> Unit,
) {
    // A null competition id becomes an empty string, so onCardClicked always gets a non-null
    // string, possibly empty.
    val competitionId = model.relevancyCompetition.competitionId.orEmpty()
    // A shown label named "X" gives "X. ", and a hidden or null label gives "".
    val competitionDescription = model.competitionLabelUiModel?.run {
        if (shouldDisplayCompetitionLabel) "$competitionName. " else ""
    } ?: ""
    val sponsorDescription = model.sponsorName?.let {
        stringResource(id = R.string.accessibility_label_presented_by) + it + ". "
    }
    // With a shown label "X", title "T" and sponsor "S", this gives "X. T. " followed by the
    // presented-by text, then "S. ". No hint is appended.
    val cardDescription = competitionDescription +
        "${model.title}. " +
        (sponsorDescription ?: "")
    // Both the clickable modifier and the frame's onClick open the competition's top scorers. The
    // modifier also carries the open label for accessibility.
    CardSponsoredComponent(
        modifier = modifier.clickable(
            onClick = { onCardClicked(competitionId) },
            onClickLabel = stringResource(id = R.string.accessibility_label_open),
        )
            .semantics {
                contentDescription = cardDescription
            },
        title = model.title,
        label = model.sponsorLogoUrl,
        card = { CardTopScorerComponent(model = model) },
        onClick = { onCardClicked(competitionId) },
    )
}

/** The card's image (the placeholder while loading, on error and without one) and its competition label. */
@Composable
private fun CardTopScorerComponent(model: TopScorerCardUiModel) {
    // Box stacks children in order, so the label is drawn over the image.
    Box {
        // The image has no description of its own; the spoken text comes from the card's
        // semantics.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(model.backgroundImageUrl)
                    .placeholder(model.placeholderResId)
                    .error(model.placeholderResId)
                    .fallback(model.placeholderResId)
                    .build(),
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .aspectRatioOf(AspectRatio.WIDE_SCREEN),
            contentScale = ContentScale.Crop,
        )
        // Same rule as the description: no label and a hidden label both draw nothing.
        val label = model.competitionLabelUiModel
        if (label != null && label.shouldDisplayCompetitionLabel) {
            // Insets the label from the image's top-start corner by the theme's xs spacing.
            Box(modifier = Modifier.padding(top = UefaTheme.sizes.spacing.xs, start = UefaTheme.sizes.spacing.xs)) {
                CompetitionLabel(logoResource = label.competitionLogo, competitionName = label.competitionName)
            }
        }
    }
}
