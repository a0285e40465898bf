/*
 * Draws a 64dp-tall, full-width strip that scrolls sideways and shows one tab for each entry in a
 * list of headers, with the tab at the selected index highlighted. Each header is turned into a
 * title from its type. Date headers that cover one day become today, yesterday or tomorrow where
 * that applies, and use their own string form otherwise. Bracket rounds use their localized name.
 * Any other value gets an empty title and draws no tab. Scrolling is driven by the caller's
 * `LazyListState`, and a tapped tab passes its header back through `onHeaderClicked`.
 */
package com.bradara.feature.match.ui.match

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.match.ui.bracket.data.BracketRoundUiModel
import com.bradara.feature.match.ui.match.data.Header.DateHeader

/**
 * `headers` is untyped, so only `DateHeader` and `BracketRoundUiModel` items can produce a visible
 * tab. `selectedIndex` counts positions in `headers`, including hidden ones, so an index that
 * points at a hidden item highlights nothing.
 */
@Composable
internal fun HeadersHorizontalRow(
    modifier: Modifier = Modifier,
    state: LazyListState,
    headers: List<Any?>,
    selectedIndex: Int,
    onHeaderClicked: (header: Any?) -> Unit,
) {
    val density = LocalDensity.current
    val context = LocalContext.current

    // This fixed-height background box wraps the row. The caller's `modifier` goes to the inner
    // `LazyRow`, not to this box.
    val headerBoxModifier = Modifier
        .height(64.dp)
        .fillMaxWidth(1f)
        .background(UefaTheme.colors.elevation.background, RectangleShape)

    BoxWithConstraints(
        modifier = headerBoxModifier,
        contentAlignment = Alignment.Center
    ) {
        LazyRow(
            modifier = modifier,
            state = state,
        ) {
            // The leading and trailing spacers depend only on the index, not on the title. A first
            // or last item with an empty title still adds its `xl` edge padding.
            itemsIndexed(headers) { index, header ->
                if (index == 0) {
                    Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xl))
                }

                // Keyed on the header, so this title is worked out again whenever the header at
                // this position changes.
                val title = remember(header) {
                    when (header) {
                        is DateHeader -> {
                            val date = header.fromDate
                            // The checks run in order, and each applies only when `isSameDay` is
                            // true. A header spanning several days always falls through to
                            // `toString()`, even if it starts today.
                            when {
                                header.isSameDay && DateTimeHelper.isToday(date) -> context.getString(
                                    R.string.core_lib_match_card_today,
                                )

                                header.isSameDay && DateTimeHelper.isYesterday(date) -> context.getString(
                                    R.string.core_lib_article_time_yesterday,
                                )

                                header.isSameDay && DateTimeHelper.isTomorrow(date) -> context.getString(
                                    R.string.core_lib_match_card_tomorrow,
                                )

                                else -> header.toString()
                            }
                        }
                        is BracketRoundUiModel -> {
                            // If there is no localized name, the title is empty and the round gets
                            // no tab.
                            LanguageHelper.getLocalizedStringMap(header.nameTranslations) ?: ""
                        }
                        else -> ""
                    }
                }

                // An item with an empty title emits nothing here: no tab and no `m` gap after it.
                // Hidden headers therefore leave no hole between visible tabs.
                if (title.isNotEmpty()) {
                    val isSelected = index == selectedIndex

                    Tab(
                        selected = isSelected,
                        onClick = remember(onHeaderClicked, header) { { onHeaderClicked(header) } },
                    ) {
                        // `Header` is given the selection state separately from the `Tab`, so the
                        // tab and its label both show the same selected state.
                        Header(
                            text = title,
                            selected = selectedIndex == index,
                        )
                    }

                    // The `m` gap follows every visible tab, including the last one. At the end of
                    // the row it sits before the `xl` trailing spacer.
                    Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.m))
                }

                if (index == headers.lastIndex) {
                    Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.xl))
                }
            }
        }
    }
}
