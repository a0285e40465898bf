/*
 * Tells DiffUtil how to match and diff a mixed list of match-date, match, transfer-window and
 * substitution-window rows.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.comparator

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel

object MatchItemUiModelComparator : DiffUtil.ItemCallback<MatchItemUiModel>() {
    override fun areItemsTheSame(oldItem: MatchItemUiModel, newItem: MatchItemUiModel): Boolean {
        // Each row kind has its own identity key: the date, the game number or the deadline. Rows
        // of different kinds are never the same item, so a change of kind shows as a removal plus
        // an insertion.
        return when {
            oldItem is MatchItemUiModel.MatchDateItem && newItem is MatchItemUiModel.MatchDateItem -> oldItem.date == newItem.date
            oldItem is MatchItemUiModel.MatchItem && newItem is MatchItemUiModel.MatchItem -> oldItem.match.gameNo == newItem.match.gameNo
            oldItem is MatchItemUiModel.TransferWindowItem && newItem is MatchItemUiModel.TransferWindowItem -> oldItem.deadlineDateTime == newItem.deadlineDateTime
            oldItem is MatchItemUiModel.SubstitutionWindowItem && newItem is MatchItemUiModel.SubstitutionWindowItem -> oldItem.deadlineDateTime == newItem.deadlineDateTime
            else -> false
        }
    }

    /**
     * DiffUtil calls this only after areItemsTheSame returns true, and any difference under equals
     * marks the row as changed.
     */
    override fun areContentsTheSame(oldItem: MatchItemUiModel, newItem: MatchItemUiModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Only match rows get a Bundle holding the new match and its build-up and line-up URLs. Every
     * other kind falls back to the default payload, which is null.
     */
    override fun getChangePayload(oldItem: MatchItemUiModel, newItem: MatchItemUiModel): Any? {
        return when {
            oldItem is MatchItemUiModel.MatchDateItem && newItem is MatchItemUiModel.MatchDateItem -> super.getChangePayload(oldItem, newItem)
            oldItem is MatchItemUiModel.MatchItem && newItem is MatchItemUiModel.MatchItem -> {
                bundleOf(
                    "match" to newItem.match,
                    "matchBuildUpUrl" to newItem.matchBuildUpUrl,
                    "matchLineUpUrl" to newItem.matchLineUpUrl
                )
            }

            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
