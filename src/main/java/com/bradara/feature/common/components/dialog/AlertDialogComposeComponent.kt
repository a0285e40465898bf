/*
 * Renders a themed Material 3 alert dialog from an AlertDialogComposeData, with an optional title,
 * body text and a list of radio-button choices. AlertDialogContent takes sizes, typography and
 * colors from the given theme, or from UefaTheme when none is given. It keeps the picked choice in
 * remembered state and hands it to the primary action's callback on confirm. DialogButton draws
 * both the confirm and dismiss buttons with zero padding and a fixed height, dimming disabled text
 * unless a color is forced.
 */
package com.bradara.feature.common.components.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.UefaTypography

/**
 * An explicit textColor wins over the enabled state, so a caller-supplied color stays the same
 * even when the button is disabled; otherwise enabled text uses text01 and disabled text uses
 * text03.
 */
@Composable
fun DialogButton(
    sizes: UefaSizes,
    typography: UefaTypography,
    colors: UefaColors,
    text: String,
    enabled: Boolean = true,
    textColor: Color? = null,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        enabled = enabled,
        contentPadding = PaddingValues(0.dp),
        content = {
            Text(
                modifier = Modifier.height(sizes.components.buttonHeight),
                text = text,
                style = typography.xs3_130_SystemSemi,
                color = textColor ?: if (enabled) colors.neutral.text01 else colors.neutral.text03,
            )
        },
    )
}

@Composable
fun AlertDialogContent(data: AlertDialogComposeData, theme: Theme? = null) {
    val sizes = theme?.sizes ?: UefaTheme.sizes
    val typography = theme?.typography ?: UefaTheme.typography
    val colors = theme?.colors ?: UefaTheme.colors
    val spacing = sizes.spacing.xs2
    // Starts at 0 when there are choices and defaultFirstSelection is set; otherwise it takes
    // selectedIndex, which may be null or out of range. It is remembered without keys, so passing
    // a new data with other choices does not reset it while this composable stays in the
    // composition.
    val selectionIndex = remember {
        mutableStateOf(if (data.selections.isNotEmpty() && data.defaultFirstSelection) 0 else data.selectedIndex)
    }
    // The primary button is usable when there is nothing to pick or a valid option is picked
    val isPrimaryEnabled = remember {
        // Example: with three choices and selectedIndex null, null is not in 0..2, so the button
        // starts disabled until a row is tapped; derivedStateOf re-reads selectionIndex on each
        // change.
        derivedStateOf { data.selections.isEmpty() || selectionIndex.value in data.selections.indices }
    }

    with(data) {
        AlertDialog(
            onDismissRequest = { onDismissAction?.invoke() },
            confirmButton = {
                DialogButton(
                    sizes,
                    typography,
                    colors,
                    data.primaryAction.text.resolveComposable(),
                    isPrimaryEnabled.value,
                    data.primaryAction.textColor
                ) {
                    // A null selection is passed as -1, so the callback always gets an Int; with
                    // no choices it gets the initial index, which is 0 by default.
                    data.primaryAction.onClick.invoke(selectionIndex.value ?: -1)
                }
            },
            modifier = Modifier,
            dismissButton = {
                DialogButton(sizes, typography, colors, data.secondaryAction.text.resolveComposable()) { data.secondaryAction.onClick.invoke() }
            },

            title = {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    title?.let {
                        Text(text = it.resolveComposable(), style = typography.l_130_SystemBold)
                    }
                    (text?.resolveComposable()?.let { AnnotatedString(it) } ?: annotatedText)?.let {
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = spacing),
                            text = it,
                            style = typography.m_150_System,
                            textAlign = TextAlign.Start
                        )
                    }
                    // Both the row and its radio button store the same index, so tapping the label
                    // also selects the option; only the index is stored here, and the option's own
                    // onClick is not called.
                    selections.forEachIndexed { index, selection ->
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                            modifier = Modifier.fillMaxWidth().clickable { selectionIndex.value = index }.padding(top = spacing),
                        ) {
                            Text(text = selection.text.resolveComposable().uppercase(), style = typography.xs2_110_SystemSemi, color = selection.textColor ?: Color.Unspecified)
                            RadioButton(
                                selected = selectionIndex.value == index,
                                onClick = { selectionIndex.value = index },
                                colors = RadioButtonDefaults.colors(
                                    selectedColor = colors.neutral.text02,
                                    unselectedColor = colors.neutral.ui04,

                                    )
                            )
                        }
                    }
                }
            },
            shape = RoundedCornerShape(sizes.roundCorners.l),
            containerColor = colors.elevation.background,
        )
    }
}
