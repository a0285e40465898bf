/*
 * Renders the simulator's bottom sheet: a drag handle, a results header, the selected matchday's
 * rows in a lazy list with an animated toast laid over its bottom, and a matchday selector.
 * SimulatorBottomSheetTable reads everything from one SimulatorPageData and sends user actions out
 * through its callbacks, keeping no state of its own. The caller owns the list's scroll position
 * through the LazyListState. contentAlpha fades the list, toast, lower divider and selector
 * together, while the handle, header and upper divider stay fully opaque. SimulatorToast draws the
 * toast as a rounded row holding an icon and up to two lines of text.
 */
package com.bradara.feature.simulator.compose.panel

import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.simulator.compose.panel.data.SimulatorMatchdaySelectorUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelDividerUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelMatchUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPanelTitleUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorToastMessage

@Composable
internal fun SheetDragHandle() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.Unspecified, shape = RectangleShape)
            .padding(
                top = UefaTheme.sizes.spacing.s
            ),
        contentAlignment = Alignment.Center
    ) {
        // The clip comes before size and background, so the background drawn after it is rounded.
        // With a 3 dp radius on a 3 dp tall bar, the shape clamps the radius, which makes both
        // ends of the 52 dp bar fully round.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(3.dp))
                .size(
                    width = 52.dp,
                    height = 3.dp
                )
                .background(
                    color = UefaTheme.colors.neutral.ui03,
                    shape = RectangleShape
                )
        )
    }
}

/**
 * The callbacks are handed straight to the child components, except onMatchDayChanged, which is
 * adapted from the selector's step. selectedMatchDay chooses both which rows are listed and what
 * the selector shows.
 */
@Composable
internal fun SimulatorBottomSheetTable(
    contentAlpha: Float,
    listState: LazyListState,
    simulatorPageData: SimulatorPageData,
    onResetMatchClick: (String) -> Unit,
    onResetAllClick: () -> Unit,
    onSyncAllClick: () -> Unit,
    onMatchDayChanged: (SimulatorMatchdaySelectorUiModel.Type) -> Unit,
    onScoreStepperClick: (String, SimulatorPanelMatchUiModel.ScoreAction) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SheetDragHandle()
        SimulatorResultsHeaderComponent(
            headerInfoData = simulatorPageData.headerInfo,
            onSyncAllClick = onSyncAllClick,
            onResetAllClick = onResetAllClick
        )
        Divider(
            thickness = 1.dp,
            color = UefaTheme.colors.neutral.ui03
        )
        // weight(1f, fill = true) gives this box all the column height left after the handle,
        // header, dividers and selector, which keeps the selector at the bottom of the sheet.
        // Later Box children draw on top, and BottomCenter places the toast at the bottom edge
        // over the list.
        Box(
            modifier = Modifier
                .weight(1f, fill = true)
                .alpha(contentAlpha),
            contentAlignment = Alignment.BottomCenter
        ) {
            // A selected matchday with no entry in the map gives an empty list, so the sheet shows
            // no rows instead of failing.
            val currentMatchdayMatches = simulatorPageData.matchesByMatchDays[simulatorPageData.selectedMatchDay] ?: emptyList()
            LazyColumn(
                state = listState
            ) {
                // Rows are added by index without keys, so Compose identifies them only by
                // position. The runtime type of each model picks its row: titles become
                // ResultsDividerItem, divider models become a 1 dp line inset by large spacing,
                // and match models become match rows wired to the reset and score callbacks. A
                // model matching none of these branches renders nothing.
                items(currentMatchdayMatches.size) { index ->
                    when (val currentItem = currentMatchdayMatches[index]) {
                        is SimulatorPanelTitleUiModel -> ResultsDividerItem(currentItem.title)
                        is SimulatorPanelDividerUiModel -> Divider(
                            thickness = 1.dp,
                            color = UefaTheme.colors.neutral.ui03,
                            modifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l)
                        )
                        is SimulatorPanelMatchUiModel -> SimulatorResultsMatchItemComponent(
                            matchModel = currentItem,
                            onResetMatchClick = onResetMatchClick,
                            onScoreStepperClick = onScoreStepperClick
                        )
                    }
                }
            }
            // The toast slides in over the bottom of the match list while a message is present
            androidx.compose.animation.AnimatedVisibility(
                visible = simulatorPageData.toastMessage != null,
                enter = slideInVertically(
                    animationSpec = tween(durationMillis = 250, easing = EaseOut),
                    initialOffsetY = { it }
                ) + fadeIn(animationSpec = tween(durationMillis = 250, easing = EaseOut)),
                exit = slideOutVertically(
                    animationSpec = tween(durationMillis = 250, easing = EaseIn),
                    targetOffsetY = { it }
                ) + fadeOut(animationSpec = tween(durationMillis = 250, easing = EaseIn))
            ) {
                // The message is read again here as a non-null value for SimulatorToast, and
                // nothing is composed inside the container while it is null. Both transitions last
                // 250 ms and move by the toast's own full height, so the toast enters from below
                // the box's bottom edge and leaves past it.
                simulatorPageData.toastMessage?.let { toastMessage ->
                    SimulatorToast(
                        paddingValues = PaddingValues(UefaTheme.sizes.spacing.l),
                        message = toastMessage
                    )
                }
            }
        }
        // This divider fades with contentAlpha together with the list above it and the selector
        // below it.
        Divider(
            thickness = 1.dp,
            color = UefaTheme.colors.neutral.ui03,
            modifier = Modifier.alpha(contentAlpha)
        )
        // Any negative step maps to PREVIOUS and every other value maps to NEXT. For example, -1
        // gives PREVIOUS, +1 gives NEXT, and 0 would also give NEXT.
        MatchdaySelector(
            modifier = Modifier.alpha(contentAlpha),
            selectedMatchday = simulatorPageData.selectedMatchDay,
            // The selector steps by -1 or +1.
            onSelectionChanged = { step ->
                onMatchDayChanged(
                    if (step < 0) SimulatorMatchdaySelectorUiModel.Type.PREVIOUS else SimulatorMatchdaySelectorUiModel.Type.NEXT
                )
            }
        )
    }
}

@Composable
internal fun SimulatorToast(
    paddingValues: PaddingValues,
    message: SimulatorToastMessage
) {
    // Padding is applied before clip and background, so the padding stays outside the rounded fill
    // and leaves a large-spacing margin between the toast and the box edges. The fill color comes
    // from message.borderColor, and the icon and text are both tinted textInverse to contrast with
    // it.
    Row(
        modifier = Modifier
            .padding(paddingValues)
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.l))
            .background(
                color = message.borderColor,
                shape = RectangleShape
            ),
        verticalAlignment = Alignment.CenterVertically

    ) {
        Box(
            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.m)
        ) {
            Icon(
                painter = loadPainter(message.icon),
                contentDescription = "",
                modifier = Modifier.size(20.dp),
                tint = UefaTheme.colors.neutral.textInverse
            )
        }
        // weight(1f) gives the text all the row width left after the icon. A long message wraps
        // onto a second line and is then cut off with an ellipsis. resolveComposable turns the
        // message into a string during composition.
        Text(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(
                    start = UefaTheme.sizes.spacing.s,
                    end = UefaTheme.sizes.spacing.l,
                    top = UefaTheme.sizes.spacing.s,
                    bottom = UefaTheme.sizes.spacing.s
                ),
            text = message.message.resolveComposable(),
            style = UefaTheme.typography.s_150_System,
            color = UefaTheme.colors.neutral.textInverse,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
