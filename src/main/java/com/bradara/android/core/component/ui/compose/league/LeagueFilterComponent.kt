/*
 * Renders a horizontally scrolling row of chip buttons, one per FilterModel, highlighting the chip
 * whose id matches the current selection. The selection is kept in local remembered state seeded
 * from selectedId. Each chip reads that state to pick its colours and icon, and a click writes the
 * chip's id into it before passing the id to onSelected, so the highlight moves without waiting
 * for the caller.
 */
package com.bradara.android.core.component.ui.compose.league

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

import com.bradara.android.core.component.ui.compose.buttons.ButtonShape
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun LeagueFilterComponent(
    modifier: Modifier = Modifier,
    data: List<FilterModel>,
    selectedId: String,
    onSelected: (String) -> Unit
) {
    // remember has no key, so only the first selectedId seeds this state; a different selectedId
    // passed on a later recomposition leaves the highlight unchanged.
    val selectedState = remember { mutableStateOf(selectedId) }

    val rowContent: LazyListScope.() -> Unit = {
        items(data) { item ->
            val isSelected = item.id == selectedState.value

            val containerColor =
                if (isSelected) UefaTheme.colors.brand.interaction else UefaTheme.colors.neutral.ui02
            val contentColor =
                if (isSelected) UefaTheme.colors.neutral.textInverse else UefaTheme.colors.neutral.text03
            // For example, a selected item shows logoSelectedId while every other chip shows
            // logoId.
            val iconId = if (isSelected) item.logoSelectedId else item.logoId

            PrimaryButton(
                modifier = Modifier.padding(end = UefaTheme.sizes.spacing.xs),
                onClick = {
                    selectedState.value = item.id
                    onSelected.invoke(item.id)
                },
                iconModifier = Modifier.padding(
                    horizontal = UefaTheme.sizes.spacing.xs,
                    vertical = UefaTheme.sizes.spacing.xs
                ),
                text = item.title,
                shape = ButtonShape.CHIP,
                iconRes = iconId,
                backgroundColor = containerColor,
                contentColor = contentColor,
                fullWidth = false,
                textStyle = UefaTheme.typography.xs_110_SystemSemiBold
            )
        }
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = UefaTheme.sizes.spacing.m),
        content = rowContent
    )
}
