/*
 * Lets a RecyclerView adapter diff match-day rows: rows with equal md count as the same item, and
 * any field difference under data-class equality triggers a rebind.
 */
@file:JvmName("MatchPtsUiModelKt")

package com.bradara.calmetra.uclfantasy.framework.ui.pointsummary

import androidx.recyclerview.widget.DiffUtil

val MatchPtsUiModelComparator = object : DiffUtil.ItemCallback<MatchPtsUiModel>() {
    override fun areItemsTheSame(oldItem: MatchPtsUiModel, newItem: MatchPtsUiModel): Boolean =
        oldItem.md == newItem.md
    override fun areContentsTheSame(oldItem: MatchPtsUiModel, newItem: MatchPtsUiModel): Boolean =
        oldItem == newItem
}
