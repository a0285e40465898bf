/*
 * Draws a themed radio button. It is clickable only when a change callback is given, and it
 * switches its selected colour to an alternate neutral shade when the theme parameters ask for it.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable

import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun RadioBox(selected: Boolean, onCheckedChange: (() -> Unit)? = null) {
    // A null callback disables the button, so it renders read-only.
    val enabled = onCheckedChange != null
    // This is null unless altSelected is set and the button is selected. When it is non-null, it
    // replaces text01 as the selected colour.
    val selectColor = Theme.colors.neutral.text05
        .takeIf { themeParams().altSelected && selected }

    RadioButton(
        selected = selected,
        onClick = onCheckedChange,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = selectColor ?: Theme.colors.neutral.text01,
            unselectedColor = Theme.colors.neutral.ui04,
        ),
    )
}
