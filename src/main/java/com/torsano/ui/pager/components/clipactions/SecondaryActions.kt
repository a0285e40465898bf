/*
 * Renders a wrapping row of chips, one per secondary action, each showing the action's text in the
 * theme's bold button font and reporting taps through a single debounced path with the action's
 * index. Each chip owns a ToggleButtonState built around that path. When a ClipRegistryLocal
 * listener exists, the state's enabled flag follows the chip's visibility, a white border marks
 * its active state, and all the states are registered with the listener until the actions change
 * or the row leaves composition.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torsano.domain.entities.Action
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.applyIf
import com.torsano.ui.common.trackVisibility
import com.torsano.ui.compose.loadFontFamily
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight
import com.torsano.ui.compose.search.applyButtonTextCase
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.pointerInputHandler
import com.torsano.ui.util.ToggleButtonState

import kotlinx.collections.immutable.PersistentList

@Composable
internal fun SecondaryActions(
    actions: PersistentList<Action>,
    theme: UiTheme.Theme,
    handler: (Int, Action) -> Unit,
    modifier: Modifier?,
) {
    // With no actions nothing is composed, so no states are created or registered.
    if (actions.isEmpty()) return

    val chipBackgroundColor = Color(0x80171A25)

    val chipBorderRadius = theme.buttons.cornerRadius

    // May be null; then chips skip visibility tracking and the border, and the add and remove
    // calls in the effect do nothing.
    val listener = ClipRegistryLocal.current
    val context = LocalContext.current
    // The remembered debounce below is built once, so it reads the handler through this state to
    // always call the latest one.
    val currentHandler = rememberUpdatedState(handler)
    // Remembered without keys, so one lastClickTime is shared by every chip and survives
    // recomposition. It advances only on accepted clicks: clicks at 1000 and 1200 ms send only the
    // first (200 is not over 300), and a click at 1301 ms is sent.
    val handleActionClick: (Int, Action) -> Unit = remember {
        var lastClickTime = 0L
        val debouncedClick: (Int, Action) -> Unit = { index, action ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > 300) { // 300ms debounce window
                lastClickTime = currentTime
                currentHandler.value(index, action)
            }
        }
        debouncedClick
    }

    ActionChipRow(
        modifier = modifier ?: Modifier,
        horizontalSpacing = 8.dp,
        verticalSpacing = 8.dp
    ) {
        // Rebuilt on each composition of the row content and filled as the chips compose, so the
        // effect below registers this pass's states.
        val toggleStates = mutableListOf<ToggleButtonState>()
        actions.forEachIndexed { index, action ->
            val isVisible = remember { mutableStateOf(false) }
            // Keyed on index and action, so a chip that moves or gets a new action gets a new
            // state whose callback captures the new pair; enabled starts from the last known
            // visibility.
            val toggleButtonState = remember(index, action) {
                ToggleButtonState(enabled = isVisible.value) { handleActionClick(index, action) }
            }

            toggleStates.add(toggleButtonState)

            // clip comes before background, so the rectangular fill is cut to the theme's rounded
            // corners.
            Box(
                modifier = Modifier
                    .pointerInput(Unit) { pointerInputHandler() }
                    .wrapContentSize()
                    .clip(RoundedCornerShape(chipBorderRadius))
                    .background(
                        chipBackgroundColor,
                        shape = RectangleShape
                    )
                    .clickable { toggleButtonState.click() }
                    .applyIf(listener != null) {
                        // Updates both the state and isVisible, so a state rebuilt later starts
                        // with the current visibility.
                        trackVisibility { visible ->
                            toggleButtonState.enabled = visible
                            isVisible.value = visible
                        }
                            .border(
                                width = 2.dp,
                                color = if (toggleButtonState.activeState.value)
                                    Color.White
                                else
                                    Color.Transparent,
                                shape = RoundedCornerShape(chipBorderRadius)
                            )
                    }
                    .padding(
                        vertical = 5.dp,
                        horizontal = 8.dp
                    ),
                contentAlignment = Alignment.Center
            ) {
                // A null text shows as an empty label, cased by the theme's button settings.
                Text(
                    text = (action.text ?: "").applyButtonTextCase(theme.buttons),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = TextStyle(
                        color = Color(theme.colors.primaryText.primary),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = loadFontFamily(theme.font, StorytellerFontWeight.BOLD),
                        lineHeight = 18.sp
                    )
                )
            }
        }

        // Keyed on the actions, so registration reruns with the collected states when they change.
        DisposableEffect(actions) {
            // Runs after the composition is applied, by which point every chip has added its state
            // to the list.
            for (toggleButtonState in toggleStates) {
                listener?.addItem(toggleButtonState)
            }
            onDispose {
                // The list is the one captured when this effect started, so exactly the states it
                // registered are removed before any new ones are added.
                toggleStates.forEach {
                    listener?.removeItem(it)
                }
                // Emptied on dispose once its states are unregistered.
                toggleStates.clear()
            }
        }
    }
}
