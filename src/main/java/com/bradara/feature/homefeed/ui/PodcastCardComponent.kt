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
 * Shows a podcast card in the sponsored card frame. A click on the frame navigates to
 * model.cardDirection with empty analytics data.
 */
@Composable
internal fun RenderPodcastCard(
    modifier: Modifier,
    model: PodcastCardUiModel,
    onCardClicked: NavigateTo<HomeFeedContract.Directions, ContentAnalyticsData?>,
) {
    val competitionLabel = model.competitionLabelUiModel
    // A hidden competition label gives an empty string, so the description then starts with the
    // title.
    val competitionDescription = if (competitionLabel.shouldDisplayCompetitionLabel) {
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
    val competitionLogo = competitionLabel.competitionLogo
    val shouldDisplayCompetitionLabel = competitionLabel.shouldDisplayCompetitionLabel
    val competitionName = competitionLabel.competitionName
    val titleFontSize = UefaTheme.sizes.font.m
    CardSponsoredComponent(
        modifier = modifier.semantics {
            // The whole card is announced with this single combined description.
            contentDescription = cardDescription
        },
        title = model.title,
        sponsorLogo = model.sponsorLogoUrl,
        content = {
            PodcastCard(
                onCardClicked = onCardClicked,
                model = model,
                competitionLogoUrl = competitionLogo,
                competitionName = competitionName,
                shouldDisplayCompetitionLabel = shouldDisplayCompetitionLabel,
                titleFontSize = titleFontSize,
            )
        },
        onClick = { onCardClicked(model.cardDirection, ContentAnalyticsData.empty()) },
    )
}
