/*
 * Draws the leaderboard header: a fixed label, then a horizontally scrolling row of column titles,
 * some of which can be sorted. LeaderboardHeaderRowItem gives each column to TextWithToggleArrow
 * and stores each column's measured width in a snapshot map keyed by column id. Once every column
 * has a width, it passes that map to columnWidthCallback. A tap on a sortable column plays haptic
 * feedback and then calls onToggleColumn. The sample values at the top exist only to feed the
 * previews.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.toDp
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.Order
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

/**
 * The arguments are positional after id: text, two text styles, and Order.ASC, so every sample
 * column starts with an ascending order set.
 */
val SAMPLE_TOGGLE_ROW_ITEM_1 = ToggleableHeaderRowData(
    id = "md_transfers",
    "MD transfers",
    TextStyle(color = uclTheme.colors.base.interaction),
    TextStyle(color = uclTheme.colors.neutral.text02),
    Order.ASC
)

val SAMPLE_TOGGLE_ROW_ITEM_2 = ToggleableHeaderRowData(
    id = "tot_pts",
    "Overall pts",
    TextStyle(color = uclTheme.colors.base.interaction),
    TextStyle(color = uclTheme.colors.neutral.text02),
    Order.ASC
)

/**
 * The ids "wildcard" and "limitless" are matched literally in TextWithToggleArrow, which gives
 * them 24dp of horizontal padding instead of 12dp.
 */
val SAMPLE_TOGGLE_ROW_ITEM_3 = ToggleableHeaderRowData(
    id = "wildcard",
    "Wildcard",
    TextStyle(color = uclTheme.colors.base.interaction),
    TextStyle(color = uclTheme.colors.neutral.text02),
    Order.ASC
)

val SAMPLE_TOGGLE_ROW_ITEM_4 = ToggleableHeaderRowData(
    id = "limitless",
    "Limitless",
    TextStyle(color = uclTheme.colors.base.interaction),
    TextStyle(color = uclTheme.colors.neutral.text02),
    Order.ASC
)

/**
 * Preview header with the fixed label "Rank" and the four sample columns.
 */
val DUMMY_HEADER_ROW_DATA = HeaderData(
    width = 190.dp,
    text = "Rank",
    textStyle = TextStyle(color = uclTheme.colors.neutral.text02),
    toggleableColumns = listOf(
        SAMPLE_TOGGLE_ROW_ITEM_1,
        SAMPLE_TOGGLE_ROW_ITEM_2,
        SAMPLE_TOGGLE_ROW_ITEM_3,
        SAMPLE_TOGGLE_ROW_ITEM_4
    ),
)


/**
 * callback will only be called when we have all the values of the column width. Internally we are
 * implementing a map and every [TextWithToggleArrow] will keep the values of its width against items of list
 * to maintain its relevant column width and when all the values are set callback will be called.
 */
@Composable
fun LeaderboardHeaderRowItem(
    modifier: Modifier = Modifier,
    headerData: HeaderData,
    onToggleColumn: (ToggleableHeaderRowData) -> Unit = {},
    scrollState: ScrollState,
    columnWidthCallback: (Map<String, Dp>) -> Unit = {},
) {
    // Captured here so the toggle lambda can play haptic feedback on the hosting view.
    val view = LocalView.current

    // to maintain the width of columns
    val widthInDpMap = remember(headerData.id) {
        // Because this is remembered per headerData.id, a new header starts with an empty map.
        // Widths from the previous column set can then never count toward the completeness check
        // below.
        SnapshotStateMap<String, Dp>()
    }
    BaseHorizontalScrollableRow(
        scrollState = scrollState,
        modifier = modifier,
        collapsingComposable = {
            Text(
                text = headerData.text,
                style = headerData.textStyle,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .padding(top = 24.dp, bottom = 12.dp),
            )
        },
        scrollingRowComposable = {
            headerData.toggleableColumns.forEach {
                // onGloballyPositioned runs after every layout pass and overwrites the entry for
                // the same id. Re-measuring therefore changes values but not the map size. Two
                // columns with the same id would share one entry, so the size would never reach
                // the column count.
                TextWithToggleArrow(
                    modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                        with(widthInDpMap) {
                            // The caller's modifier is applied before TextWithToggleArrow adds its
                            // padding. The stored width therefore includes the horizontal padding:
                            // for example, content plus 2×12dp, or plus 2×24dp for
                            // wildcard/limitless.
                            this[it.id] = layoutCoordinates.size.width.toDp.dp
                        }
                    },
                    rowData = it,
                    toggleColumn = { toggledRow ->
                        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                        onToggleColumn(toggledRow)
                    },
                )
            }
        }
    )

    // Keyed on the map instance and its size. It restarts when headerData.id changes and a new map
    // is remembered, or when a column width entry is added.
    LaunchedEffect(widthInDpMap, widthInDpMap.size) {
        // With four columns, the callback fires only when the fourth entry is added. An empty
        // column list never fires it. Later width changes to existing keys leave the size
        // unchanged, so the callback is not called again for them.
        if (headerData.toggleableColumns.isNotEmpty() && widthInDpMap.size == headerData.toggleableColumns.size) {
            // The live SnapshotStateMap itself is passed, not a snapshot copy, so the receiver
            // sees later width updates through the same reference.
            columnWidthCallback(widthInDpMap)

            // The widths are logged as bare dp numbers, joined with the default ", " separator.
            Logger.i("WIDTH:${widthInDpMap.values.joinToString {
                it.value.toString()
            }}")
        }
    }
}

/**
 * Preview of the full header with the scroll position at 0.
 */
@Preview
@Composable
fun PreviewHeaderRow() {
    LeaderboardHeaderRowItem(
        headerData = DUMMY_HEADER_ROW_DATA,
        scrollState = ScrollState(0)
    )
}

@Preview
@Composable
fun PreviewTextWithToggleArrow() {
    // Same active and inactive style here; TextWithToggleArrow picks its own typography and
    // colours anyway.
    val data = ToggleableHeaderRowData(
        id = "md_pts",
        "Md pts",
        activeTextStyle = uclTheme.typography.SR,
        inactiveTextStyle = uclTheme.typography.SR,
        Order.ASC
    )
    TextWithToggleArrow(
        rowData = data,
        toggleColumn = { }
    )
}


/**
 * Draws one column title. When sorting is enabled, it adds a stacked pair of up/down arrows and
 * makes the row clickable. When the column is the active sort, it also draws an underline as wide
 * as the title content. The row's own width is kept in remembered state so the underline can match
 * it after each layout.
 */
@Composable
fun TextWithToggleArrow(
    modifier: Modifier = Modifier,
    rowData: ToggleableHeaderRowData,
    toggleColumn: (ToggleableHeaderRowData) -> Unit,
) {
    // Starts at 0, so on the first frame the underline has zero width. Writing the measured width
    // then triggers a recomposition at the real size.
    val dividerWidthDp: MutableIntState = remember {
        mutableIntStateOf(0)
    }
    Box(
        modifier = Modifier.wrapContentSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The caller's modifier comes first so its measurement sees the padded size. The click
        // handler is attached only when sorting is enabled; otherwise taps do nothing.
        Row(
            modifier = modifier
                .padding(top = 24.dp, bottom = 12.dp)
                .then(if (rowData.id == "wildcard" || rowData.id == "limitless") Modifier.padding(horizontal = 24.dp) else Modifier.padding(horizontal = 12.dp))
                .then(
                    if (rowData.isSortingEnable) Modifier.clickable {
                        toggleColumn(rowData)
                    } else {
                        Modifier
                    }
                )
                .onGloballyPositioned {
                    // This sits after the padding, so it measures only the inner content (text,
                    // spacer and arrows). That makes it narrower than the width the caller
                    // records.
                    dividerWidthDp.intValue = it.size.width.toDp
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The interaction colour marks the active sort column, meaning sorting is enabled and
            // an order is set. Every other column uses text02.
            Text(
                text = rowData.text,
                color = if (rowData.isSortingEnable && rowData.order != null) uclTheme.colors.base.interaction else uclTheme.colors.neutral.text02,
                style = theme.typography.XSR
            )
            if (rowData.isSortingEnable) {
                Spacer(Modifier.width(6.dp))
                // Both arrows use the same drawable; the top one is rotated 180° to point the
                // opposite way and stands for ascending.
                Column {
                    Image(
                        painter = painterResource(R.drawable.uclfantasy_ic_fantasy_dropdown_arrow),
                        contentDescription = "Ascending order",
                        Modifier
                            .width(6.dp)
                            .height(4.dp)
                            .rotate(180f),
                        colorFilter = if (rowData.order != null) {
                            // The arrow matching the current order is tinted at full strength and
                            // the other at 50% alpha. For example, with DESC the top arrow is
                            // faded and the bottom arrow is full. With no order, both use the
                            // neutral colour.
                            if (rowData.order == Order.ASC) ColorFilter.tint(theme.colors.base.interaction) else ColorFilter.tint(
                                theme.colors.base.interaction.copy(alpha = .5f)
                            )
                        } else {
                            ColorFilter.tint(theme.colors.neutral.text02)
                        }
                    )
                    Image(
                        painter = painterResource(R.drawable.uclfantasy_ic_fantasy_dropdown_arrow),
                        contentDescription = "Descending order",
                        Modifier
                            .width(6.dp)
                            .height(4.dp),
                        colorFilter = if (rowData.order != null) {
                            if (rowData.order == Order.DESC) ColorFilter.tint(theme.colors.base.interaction) else ColorFilter.tint(
                                theme.colors.base.interaction.copy(alpha = .5f)
                            )
                        } else {
                            ColorFilter.tint(theme.colors.neutral.text02)
                        }
                    )
                }
            }
        }
        // The Box aligns its children to BottomCenter, so this underline sits centred at the
        // bottom of the padded row.
        if (rowData.isSortingEnable && rowData.order != null) {
            HorizontalDivider(
                modifier = Modifier.width(dividerWidthDp.intValue.dp),
                color = theme.colors.base.interaction
            )
        }
    }
}
