/*
 * Draws a single-choice row of segmented buttons, one for each option label, and marks the button
 * at selectedIndex as selected. This component does not keep the selection itself. A click only
 * reports the index through onSelectedIndexChanged, and the caller must pass the new selectedIndex
 * back before the highlight moves. The default colors come from the theme, with transparent
 * containers for inactive buttons.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun SegmentedPickerComponent(
  modifier: Modifier = Modifier,
  options: List<String>,
  colors: SegmentedButtonColors =
    SegmentedButtonDefaults.colors().copy(
      activeContainerColor = UefaTheme.colors.brand.interaction,
      activeContentColor = UefaTheme.colors.neutral.textInverse,
      activeBorderColor = UefaTheme.colors.neutral.ui03,
      inactiveContainerColor = Color.Transparent,
      disabledActiveContainerColor = UefaTheme.colors.brand.interaction,
      disabledActiveContentColor = UefaTheme.colors.brand.interaction
    ),
  selectedIndex: Int,
  onSelectedIndexChanged: (Int) -> Unit
) {
  // The row takes its width from its children's maximum intrinsic width, and space = 0.dp makes
  // neighbouring segments touch.
  SingleChoiceSegmentedButtonRow(
    modifier = modifier.width(IntrinsicSize.Max),
    space = 0.dp
  ) {
    options.forEachIndexed { index, label ->
      val modifier = Modifier.fillMaxWidth(1f)
      val selected = index == selectedIndex
      val size = options.size
      // itemShape rounds only the outer corners: with count 3, index 0 is rounded at the start,
      // index 2 at the end, and index 1 has square corners.
      val shapes = SegmentedButtonDefaults.itemShape(index = index, count = size)
      // Because it is remembered with the callback and index as keys, the same lambda object is
      // reused across recompositions until one of them changes.
      val onClick = remember(onSelectedIndexChanged, index) { { onSelectedIndexChanged(index) } }

      // The empty icon slot replaces the default selected-state icon, so a selected button shows
      // only its label.
      SegmentedButton(
        selected = selected,
        onClick = onClick,
        shape = shapes,
        modifier = modifier,
        enabled = true,
        colors = colors,
        icon = {},
        label = { Text(label) }
      )
    }
  }
}
