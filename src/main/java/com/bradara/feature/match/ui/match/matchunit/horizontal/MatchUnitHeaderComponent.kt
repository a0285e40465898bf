/*
 * Renders the header above a match unit and picks a layout from the concrete type of the header
 * data. MatchUnitHeaderComponent is the entry point. A historical header shows a bold centered
 * title. A season header shows a venue row (stadium, dot divider, city) unless the size is L, then
 * a winner reason or the title below it. Any other header type falls back to its plain title.
 * Every piece of text goes through one private helper, so centering and the default theme color
 * and style stay consistent.
 */
package com.bradara.feature.match.ui.match.matchunit.horizontal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.compose.player.DotDivider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.HistoricalMatchHeaderData
import com.bradara.feature.match.ui.data.SeasonMatchHeaderData
import com.bradara.feature.match.ui.match.matchunit.MatchSize

/**
 * Shared text helper that always centers its text. By default it has no line cap and clips
 * overflow. Only the venue row overrides this, with one line and an ellipsis.
 */
@Composable
private fun MatchUnitHeaderText(
    modifier: Modifier,
    text: String,
    color: Color = UefaTheme.colors.neutral.text02,
    style: TextStyle = UefaTheme.typography.xs_130_SystemSemi,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        color = color,
        style = style,
        maxLines = maxLines,
        overflow = overflow
    )
}

/**
 * Historical header: the title uses the large bold style and the stronger text01 color, both
 * passed over the helper's defaults, and sits at the top of the column.
 */
@Composable
fun HistoricalMatchHeaderComponent(
    modifier: Modifier,
    data: HistoricalMatchHeaderData,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // An empty title renders nothing at all.
        if (data.title.isNotEmpty()) {
            MatchUnitHeaderText(
                text = data.title.resolveComposable(),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        }
    }
}

@Composable
fun MatchUnitHeaderComponent(
    modifier: Modifier,
    headerData: BaseMatchUnitHeaderData,
    size: MatchSize?,
) {
    // The two known subtypes are matched first. Only `size` reaches the season layout, because the
    // other branches ignore it.
    when (headerData) {
        is HistoricalMatchHeaderData -> {
            HistoricalMatchHeaderComponent(modifier, headerData)
        }

        is SeasonMatchHeaderData -> {
            SeasonMatchHeaderComponent(modifier, headerData, size)
        }

        else -> {
            // Fallback branch: unlike the two dedicated components, it does not check for an empty
            // title, so an empty title still emits a Text. It also adds fillMaxWidth to the
            // caller's modifier directly rather than wrapping it in a Column.
            MatchUnitHeaderText(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = headerData.title.resolveComposable()
            )
        }
    }
}

/**
 * Season header: the optional venue line sits above a single text line, and both are centered
 * vertically and horizontally in the column.
 */
@Composable
fun SeasonMatchHeaderComponent(
    modifier: Modifier,
    data: SeasonMatchHeaderData,
    size: MatchSize?,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Because `size` is nullable, a null size is not L and still shows the venue row. Only
        // MatchSize.L hides it.
        if (size != MatchSize.L) {
            // The row wraps its own width, so the parent column's horizontal alignment centers the
            // whole stadium–divider–city group.
            ConstraintLayout(modifier = Modifier
                .wrapContentWidth()
                .padding(
                    top = UefaTheme.sizes.spacing.s,
                    bottom = UefaTheme.sizes.spacing.m)
            ) {
                // All three refs are created on every pass, but a ref is only placed when its
                // stadium or city composable is actually emitted below.
                val (stadiumRef, dividerRef, cityRef) = createRefs()

                data.stadiumName?.let { stadiumName ->
                    MatchUnitHeaderText(
                        text = stadiumName,
                        modifier = Modifier
                            .constrainAs(stadiumRef) {
                                // anchors
                                start.linkTo(parent.start)
                                top.linkTo(parent.top)
                                // The divider exists only when cityName is non-null. Otherwise the
                                // stadium text spans to the parent end.
                                end.linkTo(
                                    if (data.cityName != null) dividerRef.start
                                    else parent.end
                                )
                                bottom.linkTo(parent.bottom)

                                // dimensions
                                width = Dimension.preferredWrapContent
                            },
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // The divider and the city text are emitted together, so a divider never shows
                // without a city after it.
                data.cityName?.let { cityName ->
                    DotDivider(
                        modifier = Modifier
                            .constrainAs(dividerRef) {
                                start.linkTo(stadiumRef.end)
                                top.linkTo(parent.top)
                                end.linkTo(cityRef.start)
                                bottom.linkTo(parent.bottom)

                                // The divider keeps its natural width, and the padding after
                                // constrainAs adds spacing m on each side of the dot.
                                width = Dimension.wrapContent

                            }
                            .padding(horizontal = UefaTheme.sizes.spacing.m),
                        color = UefaTheme.colors.neutral.text02
                    )
                    // The city gets an extra start padding of s on top of the divider's own
                    // spacing. It also ellipsizes on one line.
                    MatchUnitHeaderText(
                        text = cityName,
                        modifier = Modifier
                            .constrainAs(cityRef) {
                                // anchors
                                start.linkTo(dividerRef.end)
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                                // dimensions
                                width = Dimension.preferredWrapContent
                            }
                            .padding(start = UefaTheme.sizes.spacing.s),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

            }
        }

        // A non-null winner reason, even an empty one, replaces the title. The title is used only
        // when the winner reason is null.
        data.winnerReasonDisplayText?.let { winnerReason ->
            MatchUnitHeaderText(
                text = winnerReason,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        } ?: run {
            // An empty title emits nothing, so the column may end up holding only the venue row
            // or nothing.
            if (data.title.isNotEmpty()) {
                MatchUnitHeaderText(
                    text = data.title.resolveComposable(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }
        }
    }
}
