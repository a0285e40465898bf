package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.compose.search.applyButtonTextCase
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.ToggleButtonState

/**
 * The clip's primary action button under its info area: the action's text in the theme's button
 * case, on the buttons' primary colour with the text in their secondary one. A tap, or a press while
 * focus navigation has it, runs [onNavigationIncrement].
 *
 * ThemeResolver builds ButtonsTheme from `primaryTextColor` (default: the primary text colour) and
 * `secondaryTextColor` only, and the clip screen FollowingEmptyScreenKt fills its buttons with those
 * two, in that order, as container and content colours; this button does the same.
 */
@Composable
fun ActionButton(clip: ClipModel, theme: UiTheme.Theme, onNavigationIncrement: () -> Unit) {
    val focusableItemsManager = ClipRegistryLocal.current
    val buttonState = remember { mutableStateOf(false) }
    val currentOnNavigationIncrement = rememberUpdatedState(onNavigationIncrement)
    // Remembered once, so it is built from the first buttonState value; focus is then tracked
    // through its isFocused instead. A press calls the latest onNavigationIncrement.
    val focusableItem = remember { ToggleButtonState(buttonState.value) { currentOnNavigationIncrement.value() } }
    // Unregistering on dispose keeps the manager from holding the item after the button leaves
    // composition.
    DisposableEffect(Unit) {
        focusableItemsManager?.addItem(focusableItem)
        onDispose { focusableItemsManager?.removeItem(focusableItem) }
    }
    val action = clip.primaryAction
    // Falls back to "Action" when the action or its text is null.
    val text = action?.text ?: "Action"

    val button = theme.buttons
    val updatedName = text.applyButtonTextCase(button)
    val font = theme.font

    Column(
        modifier = Modifier
            .onFocusChanged {
                buttonState.value = it.isFocused
                focusableItem.activeState.value = it.isFocused
            }
            .border(
                2.dp,
                if (focusableItem.activeState.value) Color.White else Color.Transparent,
                RectangleShape,
            ),
    ) {
        Text(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .clip(RoundedCornerShape(button.cornerRadius.dp))
                .fillMaxWidth()
                .background(color = Color(button.primaryTextColor), shape = RectangleShape)
                .debounceClickable {
                    // Clicks go through the focusable item so touch and focus navigation share one
                    // path.
                    focusableItem.click()
                }
                .height(48.dp)
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            text = updatedName,
            color = Color(button.secondaryTextColor),
            fontSize = 16.sp,
            fontFamily = loadFontFamily(
                font,
                ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.SEMI_BOLD,
            ),
            fontStyle = FontStyle.Normal,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(fontWeight = FontWeight.Medium),
        )
        Spacer(Modifier.height(16.dp))
    }
}
