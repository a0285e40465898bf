/*
 * Inserts localized section header rows into a group's standings list, as described by an optional
 * divider config, and returns an updated copy of the model.
 */
package com.bradara.feature.standings.compose.all.model

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RSDividers
import com.bradara.feature.common.datamodels.general.StandingsDividerItem

fun GroupStandingUIModel.withDividers(dividers: RSDividers<StandingsDividerItem>?) : GroupStandingUIModel {
    if (dividers != null) {
        val currentGroupModel = this
        // When dividers are null or disabled, the function returns the same instance unchanged.
        if (dividers.enabled) {
            // toMutableList builds a new list, so the original model's standings are left as they
            // were.
            val updatedStandingsList = standings.toMutableList().apply {
                dividers.dividerItems
                    .filter { !it.isHidden }
                    .forEachIndexed { index, divider ->
                        val listGap = if (index == 0) 0 else index
                        // Each header already added shifts later rows down by one, so the
                        // divider's index among the visible dividers is added to its start
                        // position. For example, start positions 0 and 3 give inserts at 0 and 4,
                        // which puts the second header just before the original fourth row. This
                        // only works when the visible dividers come in ascending start order. An
                        // index past the list size makes add throw.
                        val insertIndex = divider.startPosition + listGap
                        // A null localized title becomes an empty header text.
                        val titleText = LanguageHelper.getLocalized(divider.title)
                        add(
                            insertIndex,
                            StandingsHeaderRowModel(
                                title = titleText.orEmpty(),
                                isPrimaryDivider = divider.isPrimaryDivider,
                            )
                        )
                    }
            }

            return currentGroupModel.copy(standings = updatedStandingsList)
        }
    }

    return this
}
