/*
 * Draws a knockout bracket inside a BoxWithConstraints: a header row of per-round date labels
 * above a LazyRow of bracket columns. Both rows get the same horizontal shift and the same
 * vertical offset read from swipeState, so headers and columns move together as the swipe
 * progresses. The first round that has matches, the start round and the grid height are derived
 * from the available height and the round data before layout. Building the columns is left to
 * BracketRowBuilder, which gets the remembered sizes and callbacks.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SwipeableState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.applyModifierIf
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.data.BracketRound
import com.bradara.feature.match.ui.bracket.data.BracketRoundUiModel
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import java.util.Calendar
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Implements the composable receiver lambda itself, so an instance can be passed straight as the
 * content of a BoxWithConstraints.
 */
internal class BracketViewContent(
    private val uiModel: BracketViewUiModel,
    private val selectedRound: Int,
    private val contentPadding: PaddingValues?,
    private val initialIndex: Int,
    private val bracketHeight: Float,
    private val roundSpacing: Int,
    private val swipeState: SwipeableState<Int>,
    private val baseModifier: Modifier,
    private val scrollState: ScrollState,
    private val isCompact: Boolean,
    private val colors: BracketViewComponentColors,
    private val onMatchClick: (Int) -> Unit,
    private val selectedMatchIndex: Int,
    private val matchList: List<BracketRound>,
    private val showDates: Boolean,
    private val itemContent: @Composable LazyItemScope.() -> Unit
) : @Composable BoxWithConstraintsScope.() -> Unit {
    /**
     * Runs inside the constraints scope so maxHeight is known when sizes are derived.
     */
    @Composable
    override operator fun invoke(scope: BoxWithConstraintsScope) = scope.run {
        val rounds = uiModel.rounds
        // Index of the first round whose items list is non-empty; if no round has items, it falls
        // back to selectedRound.
        val firstAvailableRoundPosition by remember(rounds, selectedRound) {
            derivedStateOf { uiModel.rounds.withIndex().firstOrNull { it.value?.items?.isNotEmpty() == true }?.index ?: selectedRound }
        }
        // Shifts that first populated round by initialIndex, e.g. first populated round 1 and
        // initialIndex 2 give startRound 3.
        val startRound by remember(firstAvailableRoundPosition, initialIndex) {
            derivedStateOf { firstAvailableRoundPosition + initialIndex }
        }
        // Available height in dp minus 60, rounded, but never below startRound: a 700dp box gives
        // 640, and a 40dp box with startRound 3 gives 3.
        val visibleItems = remember(maxHeight, startRound) {
            max(maxHeight.minus(60.dp).value.roundToInt(), startRound)
        }
        // Adds the vertical content padding when present, e.g. 640 plus 16dp top and 16dp bottom
        // gives 672dp.
        val gridSize = remember(visibleItems, contentPadding) {
            contentPadding?.let { visibleItems.dp + it.calculateTopPadding() + it.calculateBottomPadding() }
                ?: visibleItems.dp
        }
        // Is -1 when no round has items, and then only the header at index 0 is hidden in compact
        // mode.
        val opacityPosition = remember(rounds) { rounds.indexOfFirst { it.items.isNotEmpty() } }
        // Horizontal shift that lines the oversized bracket up with its first round
        val widthModifier = bracketHeight.div(2f).minus(roundSpacing.div(2).toFloat())

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The first offset is fixed at layout size, while the lambda offset reads swipeState
            // during placement, so a swipe moves the row without recomposing it; requiredWidth
            // lets the row be wider than the parent.
            Row(
                modifier = Modifier.offset(x = widthModifier.dp, y = 0.dp)
                        .then(Modifier.offset { IntOffset(0, swipeState.offset.value.roundToInt()) })
                        .wrapContentHeight()
                        .requiredWidth(bracketHeight.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // One header column per entry of roundsInfo, each half of roundSpacing wide;
                // integer division drops the remainder, so 301 gives 150dp.
                uiModel.roundsInfo.forEachIndexed { index, round ->
                    Column(
                        modifier = Modifier.width(roundSpacing.div(2).toFloat().dp)
                            .applyModifierIf(index == 0 || index == opacityPosition) { if (isCompact) alpha(0f) else this }
                            .padding(bottom = 8.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // Thin divider line above the date label, inset 16dp from the end.
                        Box(
                            modifier = Modifier.fillMaxWidth()
                                .height(2.dp)
                                .padding(end = 16.dp)
                                .background(UefaTheme.colors.neutral.ui03, RectangleShape)
                        )
                        // Matchdays become (start, end) pairs ordered by start date, and a missing
                        // matchday list gives no dates at all.
                        val dates = round.matchdays?.map { it.startDate to it.endDate }?.sortedBy { it.first } ?: emptyList()
                        // Date range label of the round: one matchday, or two matchdays joined with " & "
                        val datesText = when (dates.size) {
                            // With a single matchday only its end date is shown; a null end date
                            // gives an empty label.
                            1 -> dates.first().second?.let { round.dateFormat.format(it) } ?: ""
                            2 -> {
                                // Collects every non-null start and end date of both matchdays as
                                // calendars, so the month check covers all of them.
                                val datesInAllCalendars = dates.flatMap { listOfNotNull(it.first, it.second) }
                                    .map { Calendar.getInstance().apply { time = it } }
                                // Month of the earliest start date; the comparison uses the month
                                // field alone and ignores the year.
                                val first = datesInAllCalendars.firstOrNull()?.get(Calendar.MONTH)
                                // Builds one text piece per matchday and concatenates them, and
                                // only the first piece ends with " & ".
                                dates.mapIndexed { i, (firstDateOfRound, secondDateOfRound) ->
                                    val sameMonth = datesInAllCalendars.none { it.get(Calendar.MONTH) != first }
                                    // Checked per matchday, on that matchday's own start and end
                                    // dates.
                                    val sameDay = BracketRoundUiModel.allDatesOnSameDay(listOfNotNull(firstDateOfRound, secondDateOfRound))

                                    when {
                                        // Inside one month the first matchday is written with
                                        // dayFormat only, so the full dateFormat appears once, at
                                        // the end of the label.
                                        sameMonth -> if (sameDay) {
                                            if (i == 0) "${round.dayFormat.format(firstDateOfRound)} & "
                                            else "${round.dateFormat.format(secondDateOfRound)}"
                                        } else {
                                            // Example shape: day(start1)-day(end1) &
                                            // day(start2)-date(end2).
                                            if (i == 0) "${round.dayFormat.format(firstDateOfRound)}" +
                                                    "-${round.dayFormat.format(secondDateOfRound)} & "
                                            else "${round.dayFormat.format(firstDateOfRound)}" +
                                                    "-${round.dateFormat.format(secondDateOfRound)}"
                                        }

                                        // Across months each matchday carries a full date: a
                                        // single date when it lasts one day, otherwise day-date.
                                        i == 0 -> if (sameDay) {
                                            "${round.dateFormat.format(firstDateOfRound)} & "
                                        } else "${round.dayFormat.format(firstDateOfRound)}" +
                                                "-${round.dateFormat.format(secondDateOfRound)} & "

                                        else -> if (sameDay) {
                                            "${round.dateFormat.format(firstDateOfRound)}"
                                        } else "${round.dayFormat.format(firstDateOfRound)}" +
                                                "-${round.dateFormat.format(secondDateOfRound)}"
                                    }

                                }.joinToString("")
                            }

                            else -> ""
                        }
                        // Zero or three and more matchdays fall to the else branch above and
                        // render an empty label that still takes its place.
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                            text = datesText,
                            color = UefaTheme.colors.neutral.text01,
                            style = UefaTheme.typography.xs_130_System
                        )
                    }
                }
            }

            // Remembered on every input, so the LazyRow keeps the same content lambda until one of
            // them changes.
            val itemsFactory: LazyListScope.() -> Unit = remember(
                uiModel, swipeState, initialIndex, roundSpacing, gridSize,
                opacityPosition, isCompact, colors, onMatchClick, selectedMatchIndex,
                matchList, showDates, itemContent
            ) { {
                // Called with the LazyListScope receiver, so the bracket columns are added as
                // items of the LazyRow below.
                BracketRowBuilder(
                    this, uiModel, swipeState, initialIndex, roundSpacing, gridSize,
                    opacityPosition, isCompact, colors, onMatchClick, selectedMatchIndex,
                    matchList, showDates, itemContent
                )
            }
            }

            // Uses the same fixed and swipe offsets and the same required width as the header row,
            // so each column stays under its label; horizontal user scrolling is off, and vertical
            // scrolling runs through the shared scrollState.
            LazyRow(
                modifier = baseModifier
                    .offset(x = widthModifier.dp, y = 0.dp)
                    .then(Modifier.offset { IntOffset(0, swipeState.offset.value.roundToInt()) })
                    .requiredWidth(bracketHeight.dp)
                    .fillMaxHeight()
                    .verticalScroll(scrollState),
                userScrollEnabled = false,
                content = itemsFactory
            )
        }
    }
}
