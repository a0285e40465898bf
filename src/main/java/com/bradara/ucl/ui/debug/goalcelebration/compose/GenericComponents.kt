/*
 * Holds the shared building blocks for the debug screen's pickers: a generic dropdown, a themed
 * radio button and a read-only outlined field. The field and the dropdown are linked by handing
 * both the same MutableState<Boolean>. The field's arrow icon flips that state, and the dropdown
 * opens from it and sets it back to false on dismiss or after a pick.
 */
package com.bradara.ucl.ui.debug.goalcelebration.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun <T> SelectionDropdown(
    mExpanded: MutableState<Boolean>,
    items: List<T>?,
    onItemSelected: (T) -> Unit,
    displayNameBuilder: (T) -> String,
) {
    // Tapping outside the menu sets the shared flag to false, which also resets what the field's
    // arrow toggles next.
    DropdownMenu(
        expanded         = mExpanded.value,
        onDismissRequest = { mExpanded.value = false },
        modifier         = Modifier.fillMaxWidth(),
    ) {
        // A null list gives a menu with no entries; it can still be opened, and it then shows
        // nothing.
        items?.forEach { item ->
            DropdownMenuItem(
                onClick = {
                    onItemSelected(item)
                    mExpanded.value = false
                },
            ) {
                Text(displayNameBuilder(item))
            }
        }
    }
}

@Composable
internal fun RadioOption(selected: Boolean, onClick: () -> Unit) {
    // Both states use the brand primary colour; an unselected button uses that colour at 30%
    // alpha.
    RadioButton(
        selected = selected,
        onClick  = onClick,
        colors   = RadioButtonDefaults.colors(
            selectedColor   = UefaTheme.colors.brand.primary01,
            unselectedColor = UefaTheme.colors.brand.primary01.copy(alpha = 0.3f),
        ),
    )
}

@Composable
internal fun LabeledTextField(
    expandedState: MutableState<Boolean>,
    labelText: String,
    contentText: String,
) {
    // The field is disabled and ignores edits, so its text comes only from contentText. Only the
    // icon's clickable modifier changes the expanded flag.
    OutlinedTextField(
        value         = contentText,
        onValueChange = {},
        modifier      = Modifier.fillMaxWidth(),
        enabled       = false,
        readOnly      = true,
        label         = { Text(labelText) },
        trailingIcon  = {
            Icon(
                imageVector        = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                modifier           = Modifier.clickable { expandedState.value = !expandedState.value },
            )
        },
        colors        = TextFieldDefaults.outlinedTextFieldColors(
            textColor                 = UefaTheme.colors.brand.primary01,
            disabledTextColor         = UefaTheme.colors.brand.primary01,
            cursorColor               = UefaTheme.colors.brand.primary01,
            trailingIconColor         = UefaTheme.colors.brand.primary01,
            disabledTrailingIconColor = UefaTheme.colors.brand.primary01,
            focusedLabelColor         = UefaTheme.colors.brand.primary01,
            disabledLabelColor        = UefaTheme.colors.brand.primary01,
        ),
    )
}
