/*
 * Shows the going-to onboarding step as a list of radio-button options inside a collapsing toolbar
 * scaffold whose toolbar is empty. CityOptionsList reads the entries and the default choice from
 * the GoingToScreen model and marks the entry whose index equals the default's optionIndex. It
 * passes clicks to the model's onOptionClick with the EcSettingsSingleCity.Option at that same
 * index. The screen holds no selection of its own, so the shown choice changes only when a new
 * model arrives.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun GoingToOnboardingScreen(modifier: Modifier = Modifier, model: ECOSubScreen.GoingToScreen) {
  val state = rememberCollapsingToolbarScaffoldState()
  CollapsingToolbarScaffold(
    modifier = modifier.fillMaxSize(),
    state = state,
    scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
    toolbar = {},
    body = { CityOptionsList(model) }
  )
}

@Composable
internal fun CityOptionsList(subScreen: ECOSubScreen.GoingToScreen) {
  val optionTitles = subScreen.options
  // A null default leaves every row unselected.
  val selectedOption = subScreen.defaultOption
  // Option indices are positions in this enum array, so each entry's index must be below its size;
  // remember keeps the array across recompositions until the options change.
  val cityOptions = remember(optionTitles) { EcSettingsSingleCity.Option.values() }

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
      .background(UefaTheme.colors.elevation.elevation01),
    verticalArrangement = Arrangement.Center) {
    // Each entry is destructured into its index and caption, and that index, not the loop
    // position, drives selection, the click lookup and the divider check.
    optionTitles.forEach { (index, optionCaption) ->
      val isSelected = selectedOption != null && index == selectedOption.optionIndex

      // Options with radio buttons
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(UefaTheme.sizes.spacing.l)
          .selectable(
            selected = isSelected,
            onClick = { subScreen.onOptionClick(cityOptions[index]) }
          ),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Weight 1 lets the caption take the free width, pushing the radio button to the row's
        // end.
        Text(
          text = optionCaption,
          modifier = Modifier.weight(1f),
          color = UefaTheme.colors.neutral.text01,
          style = UefaTheme.typography.s_150_System
        )

        // Same handler as the row, so tapping either one picks the option.
        RadioButton(
          selected = isSelected,
          onClick = { subScreen.onOptionClick(cityOptions[index]) },
          modifier = Modifier.size(24.dp),
          colors = RadioButtonDefaults.colors(
            selectedColor = UefaTheme.colors.brand.accent01,
            unselectedColor = UefaTheme.colors.neutral.text03
          )
        )
      }

      // Add divider between options (except after the last one)
      if (index != optionTitles.size - 1) {
        // Relies on indices running from 0 to size minus one: with indices 0, 1 and 2, dividers
        // follow 0 and 1 only.
        Divider()
      }
    }
  }
}

@Composable
fun SubtitleText(modifier: Modifier, titleString: String) = Text(
  text = titleString,
  modifier = modifier,
  style = UefaTheme.typography.s_150_System,
  color = UefaTheme.colors.neutral.text02)
