package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.PodcastCardUiModel

/**
 * Shows a podcast card in the sponsored card frame. A click on the image or the frame gives the
 * podcast's id and title to onCardClicked.
 */
@Composable
internal fun RenderPodcastCard(
    modifier: Modifier,
    model: PodcastCardUiModel,
    onCardClicked: (id: String, title: String) -> Unit,
) {
    val competitionLabel = model.competitionLabelUiModel
    // A missing or hidden competition label gives an empty string, so the description then starts
    // with the title.
    val competitionDescription = if (competitionLabel?.shouldDisplayCompetitionLabel == true) {
        "${competitionLabel.competitionName}. "
    } else {
        ""
    }
    val sponsorDescription = model.sponsorName?.let {
        stringResource(id = R.string.accessibility_label_presented_by) + it + ". "
    }
    // Order is competition, title, sponsor, hint, then a newline. The sponsor part is dropped when
    // sponsorName is null.
    val cardDescription = competitionDescription +
        "${model.title}. " +
        (sponsorDescription ?: "") +
        stringResource(id = R.string.accessibility_hint) + "\n"
    val competitionLogo = competitionLabel?.competitionLogo
    val shouldDisplayCompetitionLabel = competitionLabel?.shouldDisplayCompetitionLabel == true
    val competitionName = competitionLabel?.competitionName
    CardSponsoredComponent(
        modifier = modifier.semantics {
            // The whole card is announced with this single combined description.
            contentDescription = cardDescription
        },
        title = model.title,
        label = model.sponsorLogoUrl,
        card = {
            PodcastCard(
                podcastCard = model,
                labelIconResId = competitionLogo,
                labelText = competitionName,
                showLabel = shouldDisplayCompetitionLabel,
                labelTopPadding = UefaTheme.sizes.spacing.xs,
                onItemClick = { onCardClicked(it.id, it.title) },
            )
        },
        onClick = { onCardClicked(model.id, model.title) },
    )
}
