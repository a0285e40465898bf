/*
 * Renders a home-feed match card as a clipped, themed column: an optional competition label, the
 * match unit, and, only when there are mini cards, a mini card row followed by a call-to-action
 * button. The card surface, the match unit, its ads callback and the button all pass the same
 * model to onClickCard. Whether the match unit shows a play ribbon is computed once per match unit
 * and mini card list.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.match.ui.match.MatchCtaButton
import com.bradara.feature.match.ui.match.matchunit.sizeL.MatchUnitCard
import com.bradara.features.datacard.components.minicards.ArticleVideoMiniCardUiModel
import com.bradara.features.datacard.components.minicards.MiniCardsRow
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData

@Composable
internal fun SimpleMatchCard(
    modifier: Modifier,
    data: HFMatchCardUiModel.HFSimpleMatchCardUiModel,
    onClickCard: (HFMatchCardUiModel) -> Unit
) {
    val matchUnitUiModel = data.unitUiModel
    // A null list counts as empty, which hides the mini card row and the button and restores the
    // bottom padding.
    val miniCards = data.miniCardsUiModels.orEmpty()
    val competitionLabelUiModel = data.competitionLabelUiModel

    // The play ribbon needs a video mini card and a highlights footer on the match unit.
    val shouldDisplayPlayButtonRibbon = remember(matchUnitUiModel, miniCards) {
        // The footer check sits inside any, so an empty list gives false; one video mini card with
        // a highlights footer gives true, while any other footer gives false whatever the cards
        // are.
        miniCards.any {
            it is ArticleVideoMiniCardUiModel && data.unitUiModel.footerData is WatchHighlightsFooterData
        }
    }

    // Clip comes before background and clickable, so both the fill and the ripple follow the
    // rounded shape; padding after clickable keeps the bottom gap inside the tap area.
    Column(modifier = modifier
        .clip(shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
        .background(color = UefaTheme.colors.elevation.background)
        .clickable { onClickCard(data) }
        .padding(bottom = if (miniCards.isNotEmpty()) 0.dp else UefaTheme.sizes.spacing.m)
    ) {
        if (competitionLabelUiModel.shouldDisplayCompetitionLabel) {
            CompetitionLabel(
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.s,
                    top = UefaTheme.sizes.spacing.s
                ),
                competitionName = competitionLabelUiModel.competitionName,
                logoResource = competitionLabelUiModel.competitionLogo
            )
        }
        // The match unit has its own click with an accessibility label for opening the match, and
        // it calls the same handler as the card.
        MatchUnitCard(
            modifier = Modifier
                .padding(top = UefaTheme.sizes.spacing.m)
                .padding(horizontal = UefaTheme.sizes.spacing.m)
                .clickable(
                    onClickLabel = stringResource(id = R.string.accessibility_label_open_match),
                    onClick = { onClickCard(data) }),
            model = matchUnitUiModel,
            shouldShowPlayButtonRibbon = shouldDisplayPlayButtonRibbon,
            onAdsCallback = { onClickCard(data) }
        )
        if (miniCards.isNotEmpty()) {
            // A tap on a mini card does nothing here.
            MiniCardsRow(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.m),
                models = ArrayList(miniCards),
                onClick = {}
            )
            MatchCtaButton(
                text = stringResource(id = R.string.match_card_cta_match_detail),
                onClick = { onClickCard(data) }
            )
        }
    }
}
