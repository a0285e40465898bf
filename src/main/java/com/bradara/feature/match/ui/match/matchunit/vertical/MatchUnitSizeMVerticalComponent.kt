/*
 * Draws one match as a vertical card: an optional header on top, then a row with both teams' score
 * lines, the penalties and score, a vertical divider and a footer 112 dp wide. The whole card's
 * accessibility tree is swapped for a single label from the model. Tapping the card or acting on
 * the footer both call onMatchClick with the same model. TeamRow draws one team line, with an
 * optional red-card mark after it.
 */
package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.android.core.component.ui.compose.divider.VerticalDivider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.HistoricalMatchHeaderData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.match.ui.match.matchunit.RedCardOrEmptySpace
import com.bradara.feature.match.ui.match.matchunit.horizontal.MatchItemTranslations
import com.bradara.feature.match.ui.match.matchunit.vertical.score.matchUnitScore

/**
 * Draws nothing when data is null. The top gap above the header is only tied to a header whose
 * title has text.
 */
@Composable
private fun MatchUnitHeader(
    modifier: Modifier,
    data: BaseMatchUnitHeaderData?,
    compact: Boolean
) {
    // Compact cards get no top gap, so the header starts right at the card's own top padding.
    // Other cards get spacing.s.
    val firstRowPadding = if(compact) 0.dp else UefaTheme.sizes.spacing.s
    data?.also {
        val localModifier = modifier.applyModifierIf(data.title.isNotEmpty())
        {
            padding(
                top = firstRowPadding,
            )
        }
        MatchUnitVerticalHeader(
            modifier = localModifier,
            headerData = it
        )
    }
}

/**
 * Team lines on the left, then penalties (if any) and the score. The whole row is kept spacing.l
 * clear of the divider.
 */
@Composable
private fun MatchUnitScoreAndPenalties(
    modifier: Modifier,
    model: MatchUnitUiModel
) {
    Row(
        modifier = modifier.padding(end = UefaTheme.sizes.spacing.l),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1F) gives the team column whatever width the penalties and score leave after they
        // wrap to their content. Each team line is fixed at 24 dp, so both cards line up whatever
        // the team text is.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1F)
                .padding(end = UefaTheme.sizes.spacing.s),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            HorizontalContentRow(Modifier.fillMaxWidth().height(24.dp), arrangement = Arrangement.Start) {
                MatchUnitVerticalContent(MatchUnitVerticalContentType.TEAM_1, model)
            }
            HorizontalContentRow(Modifier.fillMaxWidth().height(24.dp), arrangement = Arrangement.Start) {
                MatchUnitVerticalContent(MatchUnitVerticalContentType.TEAM_2, model)
            }
        }
        // With no penalties data the score follows the team column directly.
        model.penaltiesScoreData?.also {
            MatchUnitVerticalPenalties(modifier = Modifier.fillMaxHeight().wrapContentSize(), penaltiesData = it)
        }
        matchUnitScore(modifier = Modifier.fillMaxHeight().wrapContentSize(), scoreData = model.scoreData)
    }
}

@Composable
fun MatchUnit(
    modifier: Modifier = Modifier,
    data: MatchUnitUiModel,
    translations: MatchItemTranslations? = null,
    backgroundColor: Color = UefaTheme.colors.elevation.elevation01,
    onMatchClick: (MatchUnitUiModel) -> Unit,
) {
    // isSmall = true (the label that starts with the header) because the inner header's own semantics are cleared below, so the header
    // text has to be part of this label.
    val unitContentDescription = data.getAccessibilityLabel(isSmall = true)
    val footerData = data.footerData
    // Used for both top and bottom padding of the card, despite the name.
    val alignTopPadding = UefaTheme.sizes.spacing.m
    // Used for both start and end padding of the card, despite the name.
    val paddingEnd = UefaTheme.sizes.spacing.l
    val dividerModifier = Modifier
        .fillMaxHeight()
        .padding(top = UefaTheme.sizes.spacing.xs)

    // Order matters here. clearAndSetSemantics comes first so screen readers get only
    // unitContentDescription. height(IntrinsicSize.Min) gives the fillMaxHeight children (divider,
    // score column) a bounded height equal to the tallest content. background and clickable come
    // before padding, so the colour and the touch area cover the padded edges too.
    Column(
        modifier = modifier
            .clearAndSetSemantics {
                contentDescription = unitContentDescription
            }
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(backgroundColor, RectangleShape)
            .clickable { onMatchClick(data) }
            .padding(horizontal = paddingEnd, vertical = alignTopPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Header
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // compact is true only for a historical header paired with a watch-highlights footer.
            // Any other header or footer type keeps the normal top gap.
            MatchUnitHeader(
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                    }
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .align(Alignment.Start),
                data = data.headerData,
                compact = data.headerData is HistoricalMatchHeaderData && footerData is WatchHighlightsFooterData,
            )
        }

        // Content & Footer
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                MatchUnitScoreAndPenalties(
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                        }
                        .fillMaxHeight()
                        .weight(1F),
                    model = data
                )
                VerticalDivider(modifier = dividerModifier)
                MatchUnitFooterContent(
                    modifier = Modifier.semantics(mergeDescendants = false) {
                    }.width(112.dp),
                    data = footerData,
                    translations = translations,
                ){
                    // The footer's own action reports the same model as a tap on the card. Callers
                    // cannot tell the two apart.
                    onMatchClick(data)
                }
            },
        )
    }
}

/**
 * With the defaults the logo is hidden and red cards are shown when the team has any.
 */
@Composable
fun TeamRow(modifier: Modifier = Modifier,
            data: BaseMatchUnitTeamData,
            tablePosition: Int? = null,
            textColor: Color = UefaTheme.colors.neutral.text01,
            secondaryColor: Color = UefaTheme.colors.neutral.text02,
            size: Int = UefaTheme.images.placeholders.clubLogo,
            showLogo: Boolean = false,
            showRedCards: Boolean = true
){
    // Only MatchUnitTeamData carries a red-card count. Any other team data, or a null count,
    // leaves 0, and then no mark is drawn.
    var nbRedCards = 0
    (data as? MatchUnitTeamData)?.also {
        nbRedCards = it.redCardsCount ?: 0
    }
    // The team part uses weight(1F, fill = false). It may shrink to leave room for the red-card
    // mark, but it never stretches past its content.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            val teamModifier = Modifier.weight(1F, fill = false)
            MatchUnitSizeMVerticalTeam(
                modifier = teamModifier,
                data = data,
                textColor = textColor,
                secondaryColor = secondaryColor,
                showLogo = showLogo,
                size = size
            )
            if (nbRedCards > 0 && showRedCards){
                // Reached only when the count is above 0 and showRedCards is true. For example,
                // redCardsCount 2 gives an xs gap and then RedCardOrEmptySpace(2).
                Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xs))
                RedCardOrEmptySpace(nbRedCards)
            }

        },
    )
}
