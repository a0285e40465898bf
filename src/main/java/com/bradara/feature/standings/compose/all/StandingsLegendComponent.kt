/*
 * Builds, in Compose, the legend shown under a standings table. StandingsLegend is the entry
 * point: it always shows the fixed column legend from legendLabels through LegendRow and
 * PolicyFootnote. When the rows carry qualification indicators, it then shows each distinct one as
 * a coloured dot plus its label, through QualificationIndicators, LegendEntry and BrushSwatch.
 * Last come an optional tappable footnote and an optional plain caption, each set off by its own
 * divider.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import com.bradara.android.core.component.ui.compose.divider.Divider as ComponentDivider
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide

/**
 * Each pair is a description string id followed by a title string id, and the pairs appear in this
 * list's order. With two entries per row, the four pairs fill two rows.
 */
internal val legendLabels =
    listOf(
        R.string.league_standings_legend_matches_played to R.string.core_lib_standings_table_played,
        R.string.core_lib_club_stats_goal_difference to R.string.core_lib_standings_table_goal_difference,
        R.string.league_standings_legend_points to R.string.core_lib_standings_table_points,
        R.string.league_standings_legend_last_matches to R.string.core_lib_standings_table_form,
    )

@Composable
internal fun LegendRow() {
    val context = LocalContext.current
    FlowRow(
        Modifier,
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xl2),
        maxItemsInEachRow = 2,
    ) {
        // The pair is destructured as description first, then title, which matches the order used
        // in legendLabels.
        legendLabels.forEach { (descriptionRes, titleRes) ->
            PolicyFootnote(
                modifier = Modifier,
                description = context.getString(descriptionRes),
                title = context.getString(titleRes),
            )
        }
    }
}

@Composable
internal fun QualificationIndicators(standings: List<StandingItemWithFormGuide.QualificationIndicatorUI>) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.xl2),
        maxItemsInEachRow = 2,
    ) {
        // Each indicator becomes one entry, and each entry takes an equal share of its row. With
        // two per row, an odd count leaves the last entry alone on its row, at full width.
        standings.forEach { indicator ->
            val colors = indicator.colorsResId
            // A single colour is drawn solid; two colours are split by a thin transparent gap, and
            // any colour after the second is not drawn.
            val brush: Brush = if (colors.size == 1) {
                SolidColor(colorResource(colors.first()))
            } else {
                // A list that is not of size one reaches this branch and must hold at least two
                // ids. The first colour is solid from 0 to 0.47 of the width and fades out by
                // 0.48. Everything is clear from 0.48 to 0.52, and the second colour fades in by
                // 0.53 and stays solid to the end.
                Brush.horizontalGradient(
                    0.47f to colorResource(colors[0]),
                    0.48f to Color.Transparent,
                    0.52f to Color.Transparent,
                    0.53f to colorResource(colors[1]),
                )
            }
            LegendEntry(
                modifier = Modifier.padding(top = UefaTheme.sizes.spacing.s).weight(1f, true),
                description = indicator.description,
                brush = brush,
            )
        }
    }
}

@Composable
internal fun LegendEntry(
    modifier: Modifier,
    description: String,
    brush: Brush?,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null brush, no dot or gap is drawn, and the text starts at the row's leading
        // edge.
        brush?.let {
            BrushSwatch(it, UefaTheme.sizes.spacing.xs)
            Spacer(Modifier.width(UefaTheme.sizes.spacing.s))
        }
        Text(
            description,
            Modifier.semantics(mergeDescendants = true) {},
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.xs_150_System,
        )
    }
}

@Composable
internal fun PolicyFootnote(
    modifier: Modifier,
    description: String,
    title: String,
) {
    // Builds one string with the title first, in the bold style, then two spaces, then the
    // description in the lighter regular style. For example, a title and description produce
    // "<title>  <description>".
    val annotatedText =
        buildAnnotatedString {
            withStyle(
                SpanStyle(
                    color = UefaTheme.colors.neutral.text01,
                    fontSize = UefaTheme.typography.xs_130_SystemBold.fontSize,
                    fontWeight = UefaTheme.typography.xs_130_SystemBold.fontWeight,
                    fontFamily = UefaTheme.typography.xs_130_SystemBold.fontFamily
                ),
            ) {
                append("$title  ")
            }

            // The annotation spans only the description, because it is pushed after the title and
            // popped after the description. The Text below does not read it.
            pushStringAnnotation("policy", "https://google.com/policy")
            withStyle(
                SpanStyle(
                    color = UefaTheme.colors.neutral.text02,
                    fontSize = UefaTheme.typography.xs_150_System.fontSize,
                    fontWeight = UefaTheme.typography.xs_150_System.fontWeight,
                    fontFamily = UefaTheme.typography.xs_150_System.fontFamily
                ),
            ) {
                append(description)
            }

            pop()
        }

    Text(
        annotatedText,
        modifier.semantics(mergeDescendants = true) { },
    )

}
/**
 * The canvas is size by size, offset by size from the start and top. The circle's radius is half
 * of size, so the dot's diameter equals size. For example, 8.dp gives an 8.dp dot inset 8.dp.
 */
@Composable
internal fun BrushSwatch(
    brush: Brush,
    size: Dp,
) = Canvas(Modifier.padding(start = size, top = size).size(size)) {
    drawCircle(brush, radius = size.toPx() / 2)
}
@Composable
internal fun FootnoteWithLink(link: FootnoteTextWithLink, onReadFullProcedureClick: (FootnoteTextWithLink) -> Unit) {
    val annotatedText =
        buildAnnotatedString {
            // A space separates the description from the call-to-action text, which is drawn in
            // the accent colour.
            append(link.description + " ")
            pushStringAnnotation("policy", "https://google.com/policy")
            withStyle(SpanStyle(color = UefaTheme.colors.brand.accent01)) {
                append(link.cta)
            }
            pop()
        }

    // The click handler ignores the tapped character offset, so a tap anywhere on the text,
    // description included, calls onReadFullProcedureClick with the whole link.
    ClickableText(
        text = annotatedText,
        style = UefaTheme.typography.xs_130_System.copy(color = UefaTheme.colors.neutral.text02),
        onClick = { onReadFullProcedureClick(link) }
    )
}

@Composable
fun StandingsLegend(
    modifier: Modifier,
    title: String?,
    link: FootnoteTextWithLink?,
    onReadFullProcedureClick: (FootnoteTextWithLink) -> Unit,
    standingItems: List<StandingsTeamRowDataModel>
) {
    // Unique indicators, recomputed whenever the list changes
    val indicators = remember(standingItems) {
        standingItems
            .mapNotNull { it.qualificationIndicatorUI }
            .distinctBy { it.labelId + it.colorsResId }
    }

    Column(modifier = modifier) {
        LegendRow()

        // The divider and swatches appear only when at least one row has an indicator. The spacer
        // below is added either way.
        if (indicators.isNotEmpty()) {
            ComponentDivider(modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.m))
            QualificationIndicators(indicators)
        }

        Spacer(Modifier.height(UefaTheme.sizes.spacing.l))

        // The footnote and its divider appear only when a link is given. They are placed before
        // the title caption.
        link?.let {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = UefaTheme.sizes.spacing.m),
                color = UefaTheme.colors.neutral.ui03
            )
            FootnoteWithLink(it, onReadFullProcedureClick)
        }

        title?.let {
            // The two padding modifiers add up, so the space above this divider is l plus m, and
            // the space below is m.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = UefaTheme.sizes.spacing.l)
                    .padding(vertical = UefaTheme.sizes.spacing.m),
                color = UefaTheme.colors.neutral.ui03
            )
            Text(
                text = it,
                style = UefaTheme.typography.xs_130_System.copy(color = UefaTheme.colors.neutral.text02)
            )
        }
    }
}
