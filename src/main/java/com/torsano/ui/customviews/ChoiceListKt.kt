/*
 * Renders a row of choice labels through a custom Layout. The measure policy reports back whether
 * the list was cut short and which index is the last one shown. That report adds a trailing "..."
 * to that label and decides whether the whole container is clickable. Each choice is a focusable,
 * clickable Box with its own ToggleButtonState, which is handed to the registry from
 * ClipRegistryLocal while the content is composed. With disableRender the item cap is lifted, and
 * both the ellipsis and the container click are turned off.
 */
package com.torsano.ui.customviews

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.torsano.cliprefactoring.presentation.model.StringChoice
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.applyIf
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.ToggleButtonState
import com.bradara.euro2016.R

@Composable
internal fun ChoiceList(
    theme: UiTheme.Theme,
    choices: ArrayList<ChoiceItem>,
    disableRender: Boolean,
    onChangeState: (isPressed: Boolean, position: Int) -> Unit,
    onChoiceClick: (item: ChoiceItem?, showPopup: Boolean) -> Unit,
) {

    // With disableRender the cap is Int.MAX_VALUE, which updateState treats as never truncated;
    // otherwise the measure policy gets a cap of 2.
    val maxItemsToShow = if (disableRender) Int.MAX_VALUE else 2
    val clipRegistry = ClipRegistryLocal.current
    val context = LocalContext.current

    // True only when the reported layout was truncated under a real cap; it gates both the
    // container click and the ellipsis.
    var choicesSelected by remember { mutableStateOf(false) }
    // Starts at -1 so no index matches and no ellipsis is drawn before the first report.
    var currentPosition by remember { mutableStateOf(-1) }
    // Becomes the merged content description of the whole container, so accessibility services
    // hear this instruction rather than the individual labels.
    val composeKey =
        stringResource(id = R.string.storyteller_accessibility_clip_details_instruction)

    // Called by the measure policy once it knows whether the choices fit
    val updateState: (Boolean, Int) -> Unit = { isTruncated, lastVisibleIndex ->
        choicesSelected = isTruncated && maxItemsToShow != Int.MAX_VALUE
        currentPosition = lastVisibleIndex
        onChangeState(choicesSelected, currentPosition)
    }

    // Rebuilt on every composition so it always holds the current updateState and cap.
    val measurePolicy = ChoiceListMeasurePolicy(updateState, maxItemsToShow)

    val containerSemantics = Modifier
        .animateContentSize()
        .semantics(mergeDescendants = true) { contentDescription = composeKey }

    val containerModifier = containerSemantics
        .clickable(enabled = choicesSelected && !disableRender) {
            onChoiceClick(null, true)
        }

    Layout(
        content = {
            val runnableList = remember { ArrayList<ToggleButtonState>() }

            choices.forEachIndexed { i, item ->

                val isSelectedState = remember { mutableStateOf(false) }
                // Remembered per position, so the same state object is kept across recompositions.
                val toggleState = remember {
                    // The delegated choicesSelected is read when the click happens, so showPopup
                    // reflects the truncation at that moment.
                    val isSelectedCallback = { onChoiceClick(item, choicesSelected) }
                    ToggleButtonState(isSelectedState.value, isSelectedCallback)
                }
                runnableList.add(toggleState)
                val toggleBack = Modifier
                    .clickable { toggleState.click() }
                    .semantics(mergeDescendants = true) {
                        contentDescription = item.toString()
                    }
                    .applyIf(clipRegistry != null) {
                        // Focus only drives isSelectedState when a clip registry exists.
                        onFocusChanged { isSelectedState.value = it.isFocused }
                    }

                Box(modifier = toggleBack, contentAlignment = Alignment.Center) {
                    val sb = StringBuilder()
                    sb.append((item as StringChoice).displayName)
                    when {
                        // Example with disableRender false, choices A, B, C, D and a report of
                        // (true, 1): A gets "A, ", B gets "B...", C gets "C, " and D, the last
                        // index, gets no suffix.
                        choicesSelected && !disableRender && i == currentPosition -> {
                            sb.append("...")
                        }

                        i < choices.lastIndex -> {
                            sb.append(", ")
                        }
                    }

                    val fontFamily = loadFontFamily(theme.font, StorytellerFontWeight.REGULAR)
                    Text(
                        text = sb.toString(),
                        modifier = Modifier.clearAndSetSemantics { },
                        style = TextStyle(
                            color = Color(theme.colors.primaryText.primary),
                            fontSize = 16.sp,
                            fontFamily = fontFamily
                        )
                    )
                }

            }

            DisposableEffect(Unit) {
                // The Unit key means registration runs once after entering composition, and
                // onDispose removes the same states and empties the list.
                runnableList.forEach { clipRegistry?.addItem(it) }
                onDispose {
                    runnableList.forEach { clipRegistry?.removeItem(it) }
                    runnableList.clear()
                }
            }
        },
        modifier = containerModifier,
        measurePolicy = measurePolicy
    )
}
