/*
 * Shows a list of options in a dropdown menu and checks the selected one. GenericDropdown wraps
 * GenericDropdownContent in a MaterialTheme whose surface colour and corner shapes come from
 * UefaTheme. The content builds the menu's size and border modifier and then adds one row per
 * non-null option. Tapping a row only calls onOptionSelected, and dismissing calls
 * onDissmissRequest. The caller owns the expanded state, so it must close the menu itself after a
 * choice.
 */
package com.bradara.android.core.component.ui.compose.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.dropdown.GenericDropdownOption
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun GenericDropdown(expanded:Boolean,
                    data: List<GenericDropdownOption?>,
                    onDissmissRequest: () -> Unit,
                    selectedOption: GenericDropdownOption? = null,
                    shouldShow: Boolean = true,
                    offset: DpOffset = DpOffset(0.dp, 0.dp),
                    dropdownWidth: Dp? = null,
                    dropdownHeight: Dp?,
                    borderColor: Color = Color.Unspecified,
                    onOptionSelected: (GenericDropdownOption?) -> Unit) {
    // All three shape sizes get the same radius, so the menu's corners match the theme whichever
    // size it reads.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(surface = UefaTheme.colors.elevation.elevation01),
        shapes = MaterialTheme.shapes.copy(
            small = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
            medium = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
            large = RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
        )
    ) {
        GenericDropdownContent(
            expanded = expanded && shouldShow,
            dropdownWidth = dropdownWidth,
            offset = offset,
            onDissmissRequest = onDissmissRequest,
            data = data,
            selectedOption = selectedOption,
            onOptionSelected = onOptionSelected,
            dropdownHeight = dropdownHeight,
            borderColor = borderColor
        )
    }
}

@Composable
fun CheckIcon(checked: Boolean) {
    // An unchecked icon is drawn with alpha 0, not left out, so it still takes its space and
    // titles line up across all rows.
    Image(
        modifier = Modifier.size(UefaTheme.sizes.spacing.l),
        alpha = if (checked) 1f else 0f, painter = loadPainter(resId = R.drawable.actions_check),
        contentDescription = null,
        colorFilter = ColorFilter.tint(UefaTheme.colors.neutral.text01)
    )
}

/**
 * The menu itself: one row per option, in data order, each with its title and a check mark on the
 * selected one; null entries are skipped. Width and height follow the content unless given.
 */
@Composable
fun GenericDropdownContent(
    expanded: Boolean,
    dropdownWidth: Dp?,
    offset: DpOffset,
    onDissmissRequest: () -> Unit,
    data: List<GenericDropdownOption?>,
    selectedOption: GenericDropdownOption?,
    onOptionSelected: (GenericDropdownOption?) -> Unit,
    dropdownHeight: Dp?,
    borderColor: Color,
) {
    // The context is read once here because each option needs it to build its title.
    val context = LocalContext.current
    var menuModifier: Modifier = Modifier
    // Width and height are applied only when given; otherwise the menu sizes itself to its
    // content.
    if (dropdownWidth != null) menuModifier = menuModifier.width(dropdownWidth)
    if (dropdownHeight != null) menuModifier = menuModifier.height(dropdownHeight)
    // The default Color.Unspecified means no border. The border uses the same corner radius as the
    // theme shapes, so it follows the menu's corners.
    if (borderColor != Color.Unspecified) {
        menuModifier = menuModifier.border(1.dp, borderColor, RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
    }
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDissmissRequest,
        offset = offset,
        modifier = menuModifier,
    ) {
        // Null entries are dropped here, so onOptionSelected only ever receives a non-null option
        // from this menu.
        data.filterNotNull().forEach { option ->
            DropdownMenuItem(onClick = { onOptionSelected(option) }) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = option.getTitle(context),
                        modifier = Modifier.weight(1f),
                        color = UefaTheme.colors.neutral.text01,
                        style = UefaTheme.typography.s_130_System,
                    )
                    Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
                    // The comparison uses the option's equals. A null selectedOption matches no
                    // row, so every check mark stays hidden.
                    CheckIcon(checked = option == selectedOption)
                }
            }
        }
    }
}
