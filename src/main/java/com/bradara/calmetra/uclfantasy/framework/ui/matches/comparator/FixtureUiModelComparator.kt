/*
 * Drives RecyclerView diffing for fixture rows. Rows with the same mdId are the same item, and
 * equals decides whether its content changed.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.comparator

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.FixtureUiModel

val FixtureUiModelComparator: DiffUtil.ItemCallback<FixtureUiModel> = object : DiffUtil.ItemCallback<FixtureUiModel>() {
    override fun areItemsTheSame(oldItem: FixtureUiModel, newItem: FixtureUiModel): Boolean {
        return oldItem.mdId == newItem.mdId
    }

    override fun areContentsTheSame(oldItem: FixtureUiModel, newItem: FixtureUiModel): Boolean {
        return oldItem == newItem
    }

    // A change always yields a Bundle with the new item's itemUiModel, title and mdId, which
    // DiffUtil hands on as the change payload.
    override fun getChangePayload(oldItem: FixtureUiModel, newItem: FixtureUiModel): Bundle =
        bundleOf(
            "itemUiModel" to newItem.itemUiModel,
            "title" to newItem.title,
            "mdId" to newItem.mdId
        )
}
