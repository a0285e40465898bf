/*
 * Builds a sponsored home-feed card: it assembles one spoken description from the optional
 * competition name, the resolved title and the optional sponsor, then passes the title, banner URL
 * and a card body to CardSponsoredComponent. BarometerEvolutionMoreInfo draws that body from the
 * same model, so both parts read one competitionLabel.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.bradara.android.core.component.ui.compose.sponsored.BarometerEvolutionCard
import com.bradara.android.core.component.ui.compose.sponsored.CardSponsoredComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.homefeed.ui.models.BarometerEvolutionCardUiModel

@Composable
fun BarometerEvolutionCard(
    modifier: Modifier,
    model: BarometerEvolutionCardUiModel,
    onCardClicked: () -> Unit
) {
    val competitionIconAndName: CompetitionLabelUiModel? = model.competitionLabel

    val competitionCardText: String
    // A label that exists but has shouldDisplayCompetitionLabel false is left out of the
    // description, just as a null label is; a name "Cup" gives "Cup. ".
    if (competitionIconAndName != null && competitionIconAndName.shouldDisplayCompetitionLabel) {
        val competitionName = competitionIconAndName.competitionName
        competitionCardText = "$competitionName. "
    } else {
        competitionCardText = ""
    }

    val titleCardText = model.title
    val titleText = titleCardText.resolveComposable()

    val kickerCardText = model.sponsorName
    val kickerText = kickerCardText
    val presentedText: String?

    if (kickerText != null) {
        // The sponsor name is appended straight after this string with no separator, so any
        // spacing must come from the resource.
        val presentedBy = stringResource(id = R.string.accessibility_label_presented_by)
        presentedText = "$presentedBy$kickerText. "
    }
    else {
        presentedText = null
    }

    // Competition, title and sponsor are read out as one description
    val accessibilityContentDescription = "$competitionCardText$titleText. ${presentedText ?: ""}"
    val titleCardContentDescription = titleCardText.resolve(LocalContext.current)
    val openActionLabel = stringResource(id = R.string.accessibility_label_open)

    CardSponsoredComponent(
        modifier = modifier
            .clickable(onClickLabel = openActionLabel, onClick = onCardClicked)
            .semantics {
                contentDescription = accessibilityContentDescription
            },
        title = titleCardContentDescription,
        label = model.bannerUrl,
        card = { model.BarometerEvolutionMoreInfo() },
        onClick = onCardClicked,
    )
}

/**
 * The card's image with the competition label over it. A null competition label leaves logo and
 * name null and hides the label.
 */
@Composable
internal fun BarometerEvolutionCardUiModel.BarometerEvolutionMoreInfo() {
    val label = competitionLabel
    // The named arguments match only the imported BarometerEvolutionCard, not the composable
    // declared above.
    BarometerEvolutionCard(
        imageResId = value,
        labelColor = label?.competitionLogo,
        showLabel = label?.shouldDisplayCompetitionLabel ?: false,
        labelText = label?.competitionName,
    )
}
