package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.CTAComponent
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.Stats
import com.bradara.feature.stats.common.models.StatsCardData
import com.bradara.feature.stats.common.models.TopPerformersCardModel

/**
 * Top Performers card component UI
 *
 * Renders a card with an optional competition label, a carousel of the top performers of one
 * stats group and a "View all" button. The whole card carries a single content description
 * that reads out the competition, the group and every ranked entry.
 *
 * This composable does not handle any ViewModel integrations and only renders UI from the provided data.
 */
@Composable
internal fun TopPerformersCard(
    modifier: Modifier,
    model: TopPerformersCardModel,
    competitionLabel: CompetitionLabelUiModel?,
    onScroll: (String) -> Unit,
    onCardClick: (competitionId: String, type: String, title: String, category: String, phase: String, season: String) -> Unit,
    onViewAllClicked: (Stats.Type, String) -> Unit
) {
    // This is a composable because it reads string resources, and it is rebuilt whenever the card
    // recomposes.
    val describeTopPerformers =
        TopPerformersContentDescriptions(
            competitionLabel = competitionLabel,
            model = model
        )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(UefaTheme.colors.elevation.elevation01)
            .semantics {
                // One description for the whole card lets TalkBack read the competition, group and
                // all ranked entries in a single pass.
                contentDescription = describeTopPerformers
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (competitionLabel?.shouldDisplayCompetitionLabel == true) {
            Box(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.l,
                    top = UefaTheme.sizes.spacing.l
                )
            ) {
                CompetitionLabel(
                    logoResource = competitionLabel.competitionLogo,
                    competitionName = competitionLabel.competitionName,
                )
            }
        }
        StatsCarouselComponent(
            title = model.statsCarouselItemData.groupName.resolveComposable(),
            statsType = model.statsCarouselItemData.type,
            selected = false,
            color = UefaTheme.colors.elevation.elevation01,
            onSelect = null,
            cards = {
                model.statsCarouselItemData.items.filterIsInstance<StatsCardData>().forEach { card ->
                    item {
                        val title = card.title.resolveComposable()
                        // The click names the card's stats (type, title, category) in this card's
                        // competition and phase, for the current season.
                        StatsCardComponent(
                            title = title,
                            gender = model.gender,
                            competitionId = model.competitionId,
                            items = card.items,
                            onCardClick = {
                                onCardClick.invoke(
                                    model.competitionId,
                                    card.type.name,
                                    title,
                                    card.category.statsKey,
                                    model.phase.name,
                                    "current"
                                )
                            },
                            content = null,
                            onValueChange = null
                        )
                    }
                }
            },
            trackingAction = model.statsCarouselItemData.trackingActionValue,
            onScroll = onScroll
        )
        CTAComponent(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(),
            buttonModifier = Modifier.padding(start = UefaTheme.sizes.spacing.s),
            ctaText = stringResource(R.string.stats_hub_view_all),
            onClick = {
                onViewAllClicked(
                    model.statsCarouselItemData.type,
                    model.statsCarouselItemData.trackingActionValue
                )
            }
        )
    }
}

/**
 * Builds the text read by TalkBack for the whole card: the competition name (when shown),
 * the group title, each card title followed by its ranked entries, and the accessibility hint.
 */
@Composable
private fun TopPerformersContentDescriptions(
    competitionLabel: CompetitionLabelUiModel?,
    model: TopPerformersCardModel,
): String {
    // The prefix follows the same condition as the visible label below, so TalkBack names the
    // competition only when it is on screen.
    val competitionPrefix = competitionLabel?.let {
        if (it.shouldDisplayCompetitionLabel) it.competitionName + ". " else ""
    } ?: ""
    val carousel = model.statsCarouselItemData
    val groupTitle = carousel.groupName.resolveComposable() + ". "
    val descriptions = ArrayList<String>()
    for (card in carousel.items.filterIsInstance<StatsCardData>()) {
        val cardTitle = card.title.resolveComposable() + ". "
        descriptions.add(cardTitle)
        for (item in card.items) {
            // Each entry reads as name, ordinal rank, value and the card title, e.g. "Smith. 1st.
            // 5Goals. " for rank "1", value "5" and title "Goals".
            descriptions.add(item.name + ". " + item.rankValue.toOrdinal() + ". " + item.points + cardTitle)
        }
    }
    val hintForTalkback = stringResource(R.string.accessibility_hint) + "\n"
    // The hint always comes last, after the group title and all entries, with a trailing line
    // break.
    return competitionPrefix + groupTitle + descriptions.joinToString(". ") + hintForTalkback
}

/**
 * English ordinal form of a numeric rank ("1st", "12th", "23rd"),
 * or an empty string when the text is not a number.
 */
private fun String.toOrdinal(): String =
    try {
        // Text that is empty, non-numeric or outside the Int range throws NumberFormatException,
        // which yields an empty string.
        val number = toInt()
        // Numbers ending in 11, 12 or 13 take "th" regardless of their last digit, e.g. 12 ->
        // "12th" and 112 -> "112th", while 22 -> "22nd" and 103 -> "103rd".
        val lastTwoDigits = number % 100
        if (lastTwoDigits in 11..13) {
            "${number}th"
        } else {
            when (number % 10) {
                1 -> "${number}st"
                2 -> "${number}nd"
                3 -> "${number}rd"
                else -> "${number}th"
            }
        }
    } catch (e: NumberFormatException) {
        ""
    }
