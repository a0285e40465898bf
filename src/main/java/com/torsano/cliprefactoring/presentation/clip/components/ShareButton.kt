/*
 * Composes a 48 dp share button: the themed share icon over a translucent circle and, when enabled
 * with a nonnegative position, a bold count text. A single ToggleButtonState holder ties the parts
 * together. The effect adds it to the registry from ClipRegistryLocal. Visibility tracking writes
 * both the checked state and the holder's enabled flag. The border reads the holder's activeState.
 * Debounced taps call holder.click, which reaches the newest onClickAction.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.drawStorytellerImage
import com.torsano.ui.common.formatCompactNumber
import com.torsano.ui.common.trackVisibility
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.util.ClipRegistryLocal
import com.torsano.ui.util.ToggleButtonState
import com.bradara.euro2016.R

@Composable
internal fun ShareButton(position: Int, theme: UiTheme.Theme, enabled: Boolean, onClickAction: () -> Unit) {
    val registry = ClipRegistryLocal.current
    // Starts false and is changed only through the SetCheckedState callback given to
    // trackVisibility.
    val checkedState = remember { mutableStateOf(false) }

    // Lets the remembered holder reach a newly passed lambda without being rebuilt when the caller
    // recomposes with a different one.
    val currentOnClickAction = rememberUpdatedState(onClickAction)

    // Created once per composition: the initial checked value is from the first composition only;
    // InvokeAction calls the latest onClickAction.
    val holder = remember { ToggleButtonState(checkedState.value, InvokeAction({ currentOnClickAction.value() })) }

    // With Unit as the key, the effect runs once when the button enters composition and disposes
    // when it leaves; a later change of ClipRegistryLocal does not register the holder again.
    DisposableEffect(Unit, RegisterOnDispose(registry, holder))

    // The 2 dp border is always drawn, only its color switches, so the layout does not shift when
    // activeState changes; the clickable is chained last and covers the 48 dp box.
    Column(
        modifier = Modifier
            .trackVisibility(SetCheckedState(holder, checkedState = checkedState))
            .border(
                width = 2.dp,
                color = if (holder.activeState.value) Color.White else Color.Transparent,
                shape = RectangleShape
            )
            .size(48.dp)
            .then(DebouncedClickModifier(holder)(Modifier)),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        drawStorytellerImage(
            theme.player.icons.share,
            Modifier.drawBehind(DrawBehindCircle),
            stringResource(R.string.storyteller_accessibility_shareBtn)
        )
        // Position is used as the shown count; a negative value, or enabled false, leaves only the
        // icon.
        if (enabled && position >= 0) {
            // Keyed on position, so a new semantics block is built only when the count changes,
            // not on every recomposition.
            val semanticsModifier =
                remember(position) {
                    ShareCountSemantics(position)
                }

            Text(
                modifier = Modifier.semantics(mergeDescendants = false, properties = semanticsModifier),
                text = position.formatCompactNumber(),
                fontSize = 14.sp,
                color = Color.White,
                fontFamily = loadFontFamily(theme.font, ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.BOLD),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
