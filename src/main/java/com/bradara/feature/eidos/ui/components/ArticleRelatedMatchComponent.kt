package com.bradara.feature.eidos.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.RelatedMatchItem
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit

/**
 * A Composable function for displaying a related match item within an article.
 *
 * This Composable function displays the title or label of the related match
 * and a [MatchUnit] the provides details about the related match. This item can be used in
 * articles to highlight related matches of an article.
 *
 * @param relatedMacthItem The [RelatedMatchItem] containing information about the related match.
 * @param getTheme Provides the [Theme] for the match from its competition id, match label
 * and competition phase.
 * @param onMatchClick A callback function to be invoked when the related match is clicked.
 *                     It provides the [RelatedMatchItem] as a parameter.
 */
@Composable
fun ArticleRelatedMatch(
        relatedMacthItem: RelatedMatchItem,
        getTheme : (String, String?, ThemeCompetitionPhase?) -> Theme,
        onMatchClick: (RelatedMatchItem) -> Unit
) {
    with(UefaTheme) {
        val matchItem = relatedMacthItem.matchItem

        // The extra-large bottom padding sits below the match row and separates this block from
        // the content that follows.
        Column(modifier = Modifier.padding(bottom = sizes.spacing.xl)) {
            Box(
                modifier = Modifier.padding(
                    start = sizes.spacing.l,
                    end = sizes.spacing.l,
                    bottom = sizes.spacing.m
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // The item content is shown as the section title above the match.
                Text(
                    text = relatedMacthItem.content,
                    color = colors.neutral.text01,
                    style = UefaTheme.typography.l_130_SystemBold
                )
            }

            // Horizontal inset is medium, narrower than the large inset of the title above.
            Box(
                modifier = Modifier.padding(
                    horizontal = sizes.spacing.m,
                ),
                contentAlignment = Alignment.TopStart
            ) {
                // The theme is resolved again on every recomposition from the competition id, the
                // match label and the competition phase name of the round. When the round or its
                // phase is null, fromPhase receives null. The item is always drawn as not
                // selected.
                provideTheme(getTheme(matchItem.competitionId,matchItem.matchLabel, ThemeCompetitionPhase.fromName(matchItem.round?.phase?.name))) {
                    MatchUnit(
                        data = matchItem.matchUnitData,
                        onMatchClick = {
                            onMatchClick.invoke(relatedMacthItem)
                        }
                    )
                }
            }
        }
    }
}
