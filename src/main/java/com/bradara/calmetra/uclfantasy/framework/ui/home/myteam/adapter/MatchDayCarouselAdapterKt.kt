/*
 * Defines how carousel lists are diffed: items match by matchDay, count as unchanged only when
 * equal as a whole, and a change carries a bundle of the new item's fields keyed by property name.
 */
@file:JvmName("MatchDayCarouselAdapterKt")

package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.adapter

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

val matchDayItemComparator = object : DiffUtil.ItemCallback<MatchDayUiModel>() {
    override fun areItemsTheSame(oldItem: MatchDayUiModel, newItem: MatchDayUiModel): Boolean =
        oldItem.matchDay == newItem.matchDay

    override fun areContentsTheSame(oldItem: MatchDayUiModel, newItem: MatchDayUiModel): Boolean =
        oldItem == newItem

    // The adapter overrides only the payload-less bind, so this bundle marks the change as partial
    // and the row is fully re-bound.
    override fun getChangePayload(oldItem: MatchDayUiModel, newItem: MatchDayUiModel): Any {
        return bundleOf(
            MatchDayUiModel::matchDayLabel.name to newItem.matchDayLabel,
            MatchDayUiModel::subTitle.name to newItem.subTitle,
            MatchDayUiModel::matchDayDetail.name to newItem.matchDayDetail,
            MatchDayUiModel::fixture.name to newItem.fixture,
            MatchDayUiModel::matchDay.name to newItem.matchDay,
            MatchDayUiModel::isCurrentMatchDay.name to newItem.isCurrentMatchDay
        )
    }
}
