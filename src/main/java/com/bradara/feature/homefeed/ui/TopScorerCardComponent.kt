package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.euro2016.R
import com.bradara.feature.homefeed.ui.models.TopScorerCardUiModel

@Composable
internal fun RenderTopScorerCard(
    modifier: Modifier,
    model: TopScorerCardUiModel,
    onCardClicked: (HomeFeedContract.Directions) -> Unit,
) {
    // The label may be null. A null or hidden label both give an empty string.
    val competitionDescription = model.competitionLabelUiModel?.run {
        if (shouldDisplayCompetitionLabel) "$competitionName. " else ""
    } ?: ""
    val sponsorDescription = model.sponsorName?.let {
        stringResource(id = R.string.accessibility_label_presented_by) + it + ". "
    }
    // Unlike the podcast card, no hint is appended, so the description ends after the title or
    // sponsor.
    val cardDescription = competitionDescription +
        "${model.title}. " +
        (sponsorDescription ?: "")
    // Both the clickable modifier and the frame's onClick navigate to model.cardDirection. The
    // modifier also carries the open label for accessibility.
    CardSponsoredComponent(
        modifier = modifier.clickable(
            onClick = { onCardClicked(model.cardDirection) },
            onClickLabel = stringResource(id = R.string.accessibility_label_open),
        )
            .semantics {
                contentDescription = cardDescription
            },
        title = model.title,
        sponsorLogo = model.sponsorLogoUrl,
        content = { CardTopScorerComponent(model = model) },
        onClick = { onCardClicked(model.cardDirection) },
    )
}
