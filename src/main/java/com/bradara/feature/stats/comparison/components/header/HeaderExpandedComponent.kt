/*
 * Builds the expanded toolbar header that compares two items side by side: a row with one slot
 * card per item and, under it, a row with one competition selector per item. The column fades with
 * the collapsing toolbar's progress. Tapping a slot calls onItemClick and then navigates to the
 * route that createNavigationDestination builds for that position. Each selector gets its own
 * switcher data and enabled flag, and both report choices through the shared onCompetitionSelected
 * callback.
 */
package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.navigation.NavController
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.stats.comparison.components.header.model.CompetitionSwitcherData
import com.bradara.feature.stats.comparison.components.header.model.StatsComparisonItemPosition
import com.bradara.feature.stats.comparison.components.model.StatsComparisonItemUiModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

@Composable
internal fun CollapsingToolbarScope.HeaderExpandedComponent(
  state: CollapsingToolbarScaffoldState,
  padding: PaddingValues,
  firstItem: StatsComparisonItemUiModel,
  secondItem: StatsComparisonItemUiModel,
  firstSwitcher: CompetitionSwitcherData?,
  secondSwitcher: CompetitionSwitcherData?,
  navController: NavController,
  createNavigationDestination: (StatsComparisonItemPosition) -> String,
  onItemClick: () -> Unit,
  onCompetitionSelected: (StatsComparisonItemPosition, CompetitionSwitcherItem) -> Unit,
) {
  // Alpha follows toolbarState.progress, so the header is invisible at 0 and fully opaque at 1.
  // road comes from the CollapsingToolbarScope receiver, which is why this function is declared as
  // an extension on that scope.
  Column(
    modifier = Modifier
      .statusBarsPadding()
      .alpha(state.toolbarState.progress)
      .padding(padding)
      .road(Alignment.BottomCenter, Alignment.TopCenter),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // IntrinsicSize.Max makes the row as tall as its taller slot. Each slot fills that height, so
    // both cards stay the same height even when only one shows a subtitle or logos.
    Row(
      modifier = Modifier.height(IntrinsicSize.Max),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      // Both slots have weight 1f, so they split the width left after the spacer equally.
      SlotComponent(
        modifier = Modifier
          .weight(1f)
          .clickable {
            // The callback runs before navigation, so it sees the screen before the new
            // destination is pushed.
            onItemClick()
            navController.navigate(createNavigationDestination(StatsComparisonItemPosition.FIRST))
          },
        item = firstItem,
      )
      Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
      SlotComponent(
        modifier = Modifier
          .weight(1f)
          .clickable {
            onItemClick()
            navController.navigate(createNavigationDestination(StatsComparisonItemPosition.SECOND))
          },
        item = secondItem,
      )
    }
    Spacer(
      modifier = Modifier.height(
        UefaTheme.sizes.spacing.s,
      ),
    )
    Row(
      modifier = Modifier.height(IntrinsicSize.Max),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top,
    ) {
      // The selector is disabled when its switcher holds exactly one competition. A null switcher
      // or a null item list counts as not single, so it does not disable the selector. The item
      // must also be a select item or an average item. For example, a select item whose switcher
      // has three competitions is enabled, while the same item with one competition is not.
      HeaderCompetitionSelectorComponent(
        modifier = Modifier.weight(1f),
        itemPosition = StatsComparisonItemPosition.FIRST,
        competitionSwitcherData = firstSwitcher,
        isEnabled = !(firstSwitcher?.let { it.items?.size == 1 } ?: false) && (firstItem.isSelectItem || firstItem.isAverageItem),
        onCompetitionSelected = onCompetitionSelected,
      )
      Spacer(modifier = Modifier.width(UefaTheme.sizes.spacing.s))
      // Same rule as the first selector, applied to the second item and its switcher.
      HeaderCompetitionSelectorComponent(
        modifier = Modifier.weight(1f),
        itemPosition = StatsComparisonItemPosition.SECOND,
        competitionSwitcherData = secondSwitcher,
        isEnabled = !(secondSwitcher?.let { it.items?.size == 1 } ?: false) && (secondItem.isSelectItem || secondItem.isAverageItem),
        onCompetitionSelected = onCompetitionSelected,
      )
    }
  }
}
