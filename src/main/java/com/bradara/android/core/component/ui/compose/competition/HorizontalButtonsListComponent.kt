/*
 * Renders a horizontally scrolling row of chip buttons, one per FilterModel, and tracks the
 * selected chip by its id. The selection is held in a MutableState<String>. A caller can pass one
 * in to share or hoist it; otherwise it is remembered locally and seeded from initialSelectedId.
 * Each chip compares its id with that state to choose its colours and icon, and a tap writes the
 * id back before calling onChange.
 */
package com.bradara.android.core.component.ui.compose.competition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun HorizontalButtonsListComponent(
    modifier: Modifier = Modifier,
    data: List<FilterModel>,
    initialSelectedId: String,
    unselectedColor: Color = UefaTheme.colors.elevation.elevation02,
    selectedState: MutableState<String> = remember { mutableStateOf(initialSelectedId) },
    contentPadding: PaddingValues = PaddingValues(),
    onChange: (String) -> Unit,
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = contentPadding,
    ) {
        // Chips appear in list order. Any items that share an id are all highlighted together.
        items(data) { item ->
            val backgroundColor =
                if (item.id == selectedState.value) {
                    UefaTheme.colors.brand.interaction
                } else
                    unselectedColor

            val contentColor =
                if (item.id == selectedState.value)
                    UefaTheme.colors.brand.accent01
                else
                    UefaTheme.colors.neutral.text01

            PrimaryButton(
                modifier = Modifier.padding(end = UefaTheme.sizes.spacing.m),
                iconModifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.m),
                text = item.title,
                shape = ButtonShape.CHIP,
                textStyle = UefaTheme.typography.xs_110_SystemSemiBold,
                iconRes = if (item.id == selectedState.value) item.logoSelectedId else item.logoId,
                backgroundColor = backgroundColor,
                contentColor = contentColor
            ) {
                // Writing the state first makes the row recompose with the new highlight even if
                // onChange ignores the event. It also means the callback runs after the selection
                // has changed.
                selectedState.value = item.id
                onChange.invoke(item.id)
            }
        }
    }
}
