/*
 * Shows a group's info dialog body. It collects two database flows keyed by the slot id, most
 * popular predictions and overall ranking items, and draws each as a list block only when it has
 * rows. A late-entry note and the shared action follow.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.group_info.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.LocalRepositories
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.GroupInfoItem
import com.bradara.calmetra.bracket.core.screens.dialogs.group_info.GroupInfoData
import com.bradara.calmetra.bracket.core.ui.InfoAction
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable fun Info(data: GroupInfoData) {
  val repositories = LocalRepositories.current
  // Both flows start at null, so neither block appears until the first emission arrives.
  val mpp = repositories.db.mostPopularPrediction().getMPP(data.slotId).collectAsState(null)
  val groupInfoItems = repositories.db.groupInfoItems().getInfo(data.slotId, GroupInfoItem.Type.OVERALL_RANKING).collectAsState(null)
  Column(Modifier.fillMaxWidth()) {
    val mpps = mpp.value
    // A null or empty list skips the block entirely, including its title.
    if ((mpps?.size ?: 0) > 0) ListBlock(
      labelStart = stringResource(R.string.gh_bracket_group_info_title, data.group ?: ""),
    ) {
      // The index lets InfoRow draw dividers only between rows.
      mpp.value?.forEachIndexed { index, item -> InfoRow(index, item.mpp.standing, item.team) }
    }

    val groupInfoItemsValue = groupInfoItems.value
    if ((groupInfoItemsValue?.size ?: 0) > 0) ListBlock(
      labelStart = stringResource(R.string.gh_bracket_group_info_ranking),
      label = stringResource(R.string.gh_bracket_group_info_ranking_points),
    ) {
      groupInfoItems.value?.forEachIndexed { index, item -> InfoRow(index, item.info.overallRankingPosition, item.team, item.info.overallRankingPoints) }
    }

    // The note appears when either flag is set. willBeLate is checked first, so it wins over
    // viewing. For example, isLate true, willBeLate false and viewing true picks the late_groups
    // text.
    if (data.isLate || data.willBeLate) {
      Text(
        stringResource(
          when {
            data.willBeLate -> R.string.gh_bracket_edit_note_will_be_late_groups
            data.viewing -> R.string.gh_bracket_edit_note_late_groups
            else -> R.string.gh_bracket_edit_note_are_late_groups
          }
        ),
        Modifier.padding(start = 28.dp, top = 16.dp, end = 28.dp),
        style = Theme.typography.SR.copy(color = Theme.colors.neutral.text02),
      )
    }

    // The action is drawn even when both blocks are empty.
    InfoAction()
  }
}
