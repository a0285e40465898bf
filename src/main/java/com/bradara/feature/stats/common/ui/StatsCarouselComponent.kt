/*
 * Draws a titled horizontal carousel of cards that the caller supplies as lazy list items. When
 * selected is true, a "view all" action sends the section's statsType to onSelect. Scrolling the
 * row reports trackingAction through onScroll. The list state lives inside a key block, so a new
 * title or a new cards lambda gives a fresh list that starts scrolled back to the beginning.
 */
package com.bradara.feature.stats.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.bradara.euro2016.R
import com.bradara.feature.common.components.CTAComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.stats.common.models.Stats

@Composable
fun StatsCarouselComponent(
    modifier: Modifier = Modifier,
    title: String,
    statsType: Stats.Type,
    selected: Boolean,
    color: Color = UefaTheme.colors.elevation.background,
    onSelect: ((Stats.Type) -> Unit)?,
    cards: LazyListScope.() -> Unit,
    trackingAction: String,
    onScroll: (String) -> Unit,
) {
    Column(
        modifier = modifier.background(color)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(UefaTheme.sizes.spacing.l),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold
            )

            // The view-all action is shown only when selected is true. With a null onSelect,
            // tapping it does nothing.
            if (selected) {
                CTAComponent(
                    modifier = Modifier.wrapContentWidth(),
                    ctaText = stringResource(R.string.stats_hub_view_all),
                    onClick = {
                        onSelect?.invoke(statsType)
                    }
                )
            }
        }

        // When title or cards changes by equality (for lambdas usually a new instance), the block
        // is rebuilt, so the scroll position resets and the scroll effect below restarts.
        key(title, cards) {
            val listState = rememberLazyListState()

            // Reports the tracking action to the caller when the row is scrolled
            LaunchedEffect(listState) {
                // snapshotFlow emits only when the value changes, so one drag or fling gives a
                // single true. onScroll therefore runs once per scroll start, not once per frame.
                // The collector keeps the onScroll and trackingAction it captured at launch until
                // the key block restarts.
                snapshotFlow { listState.isScrollInProgress }.collect { isScrolling ->
                    if (isScrolling) {
                        onScroll(trackingAction)
                    }
                }
            }

            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.l),
                horizontalArrangement = Arrangement.spacedBy(
                    space = UefaTheme.sizes.spacing.l,
                ),
                state = listState,
                content = {
                    cards()
                }
            )

            // Leaves a medium gap below the row.
            Spacer(
                modifier = Modifier
                    .height(UefaTheme.sizes.spacing.m)
            )
        }
    }
}
