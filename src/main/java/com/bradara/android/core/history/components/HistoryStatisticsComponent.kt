/*
 * Renders a statistics section as a heading above a horizontal pager, where each page is a card
 * holding a title, a divider and a list of rows. HistoryStatisticsComponent drives the pager from
 * item.rows and hands each element to StatisticsItemCard, which renders every one of its rows
 * through StatisticsItemRow. A row shows an optional circular remote image, a one-line name that
 * takes the free width, the value, and an optional trailing icon. All spacing, colors and text
 * styles come from the theme object, so layout changes there affect every level.
 */
package com.bradara.android.core.history.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.bradara.android.core.component.ui.compose.newImageRequestBuilder
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemCardViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsItemRowViewModel
import com.bradara.android.core.ui.card.statistics.viewmodel.StatisticsViewModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun StatisticsItemCard(
    modifier: Modifier,
    cardUiModel: StatisticsItemCardViewModel,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = UefaTheme.sizes.spacing.xs,
                end = UefaTheme.sizes.spacing.xs,
                bottom = UefaTheme.sizes.spacing.xs,
            ),
    ) {
        // A null sectionTitle becomes empty text, so the padded title line is still laid out and
        // the divider keeps its position.
        Text(
            text = cardUiModel.sectionTitle ?: "",
            modifier = Modifier
                .padding(vertical = UefaTheme.sizes.spacing.xs),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.m_130_SystemBold,
        )

        HistoryDivider()

        // Rows are emitted eagerly inside a plain Column, so every row of a card is composed at
        // once, with no lazy recycling.
        cardUiModel.rows.forEach {
            StatisticsItemRow(it)
        }
    }
}

@Composable
fun HistoryStatisticsComponent(
    item: StatisticsViewModel,
) {
    // The page count is read from item.rows.size through a lambda, so each index the pager passes
    // below falls inside item.rows.
    val pagerState = rememberPagerState(pageCount = { item.rows.size })
    Column(
        modifier = Modifier
            .padding(
                bottom = UefaTheme.sizes.spacing.xs,
            ),
    ) {
        Text(
            text = item.sectionTitle,
            modifier = Modifier
                .padding(
                    UefaTheme.sizes.spacing.xs,
                ),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.l_130_SystemBold,
        )
        // The horizontal content padding and page spacing share one theme value, so the gaps at
        // the pager edges and between pages match.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.xs),
            pageSpacing = UefaTheme.sizes.spacing.xs,
            pageSize = object : PageSize {
                // Page width is the available space minus three page spacings.
                override fun Density.calculateMainAxisPageSize(
                    availableSpace: Int,
                    pageSpacing: Int,
                ): Int {
                    // For example, with 1000 px available and a 16 px spacing, a page is 1000 - 48
                    // = 952 px wide; the next page then starts at 968 px, so part of it shows
                    // beside the current one.
                    return availableSpace - (pageSpacing * 3)
                }
            },
        ) { index ->
            StatisticsItemCard(
                modifier = Modifier,
                cardUiModel = item.rows[index],
            )
        }
    }
}

@Composable
fun StatisticsItemRow(model: StatisticsItemRowViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = UefaTheme.sizes.spacing.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The subtitle is used as the image data source; when it is null, no image is drawn and
        // the name starts the row.
        if (model.subtitle != null) {
            // The placeholder comes from config and may be null; a failed load shows the fixed
            // error drawable instead.
            Image(
                painter = rememberAsyncImagePainter(
                    model = LocalContext.current.newImageRequestBuilder()
                        .data(model.subtitle)
                        .error(R.drawable.uefa_ic_generic_club)
                        .placeholder(model.config?.imageDrawable)
                        .build(),
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
            )
        }

        // weight with fill = true gives the name all width left over after the image, value and
        // icon, so the value and icon sit at the row end and long names are cut with an ellipsis.
        Text(
            text = model.name,
            modifier = Modifier
                .padding(
                    start = UefaTheme.sizes.spacing.xs,
                    top = UefaTheme.sizes.spacing.m,
                    bottom = UefaTheme.sizes.spacing.m,
                )
                .weight(1F, true),
            color = UefaTheme.colors.neutral.text01,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = UefaTheme.typography.xs_110_System,
        )
        Text(
            text = model.value,
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.s_110_SystemBold,
        )
        // Reading the chain into a local val lets the null check smart-cast it for the painter
        // below.
        val drawable = model.config?.iconDrawable
        if (drawable != null) {
            // The spacer is added only with the icon, so rows without an icon end flush with the
            // value.
            Spacer(Modifier.width(UefaTheme.sizes.spacing.m))
            Image(
                painter = rememberAsyncImagePainter(model = drawable),
                contentDescription = null,
                modifier = Modifier.size(size = UefaTheme.sizes.spacing.l),
            )
        }
    }
}
