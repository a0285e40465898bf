/*
 * Builds the legend shown under a league standings table as one vertical column. Header entries
 * are split into two equal-width columns by their alignment. Each entry becomes a policy footnote
 * built from two string resource ids. Below them come up to three optional sections: qualification
 * indicators, a footnote with a link, and a plain title. Each is drawn only when its data is
 * present and is preceded by a divider. The footnote click callback is handed to the footnote
 * unchanged.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.FootnoteWithLink
import com.bradara.feature.standings.compose.all.PolicyFootnote
import com.bradara.feature.standings.compose.all.QualificationIndicators
import com.bradara.feature.standings.compose.all.model.LegendAlignment
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide

/**
 * Full-width neutral line with extra-small vertical padding, placed above each optional section of
 * the legend.
 */
@Composable
internal fun LegendDivider() {
    Divider(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = UefaTheme.sizes.spacing.xs),
        color = UefaTheme.colors.neutral.ui03,
    )
}

@Composable
internal fun LeagueStandingsLegend(
    modifier: Modifier,
    headerLegend: List<Triple<Int, Int, LegendAlignment>>,
    title: String?,
    footnote: FootnoteTextWithLink?,
    listQualificationIndicators: List<StandingItemWithFormGuide.QualificationIndicatorUI>,
    onReadFullProcedureClick: (FootnoteTextWithLink) -> Unit,
) {
    // Read once to resolve the header's resource ids; each id must name a string resource or
    // getString throws.
    val context = LocalContext.current
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs),
            verticalAlignment = Alignment.Top,
        ) {
            // Both columns take weight 1f, so each gets half the row width even when one side has
            // no entries.
            Column(
                modifier = Modifier.weight(1f, fill = true),
            ) {
                // For an entry (a, b, LEFT), the text of a becomes the description and the
                // uppercased text of b becomes the title; entries aligned neither LEFT nor RIGHT
                // appear in neither column.
                headerLegend.filter { it.third == LegendAlignment.LEFT }.forEach { messageEntry ->
                    val text = context.getString(messageEntry.first)
                    val value = context.getString(messageEntry.second).uppercase()
                    PolicyFootnote(
                        modifier = Modifier.padding(
                            top = UefaTheme.sizes.spacing.xs,
                        ),
                        description = text,
                        title = value,
                    )
                }
            }
            Column(
                modifier = Modifier.weight(1f, fill = true),
            ) {
                headerLegend.filter { it.third == LegendAlignment.RIGHT }.forEach { messageEntry ->
                    val text = context.getString(messageEntry.first)
                    val value = context.getString(messageEntry.second).uppercase()
                    PolicyFootnote(
                        modifier = Modifier.padding(
                            top = UefaTheme.sizes.spacing.xs,
                        ),
                        description = text,
                        title = value,
                    )
                }
            }
        }
        // any() is true only for a non-empty list, so an empty list skips the divider as well.
        if (listQualificationIndicators.any()) {
            LegendDivider()
            // At most two items fit in each row and the rest wrap, so five items lay out as rows
            // of two, two and one.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xs),
                maxItemsInEachRow = 2,
            ) {
                QualificationIndicators(listQualificationIndicators)
            }
        }
        if (footnote != null) {
            LegendDivider()
            FootnoteWithLink(link = footnote, onReadFullProcedureClick = onReadFullProcedureClick)
        }
        if (title != null) {
            LegendDivider()
            Text(
                text = title,
                style = UefaTheme.typography.xs_130_System.copy(
                    color = UefaTheme.colors.neutral.text01,
                ),
            )
        }
    }
}
