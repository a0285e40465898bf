/*
 * List item standing in for one bracket entry at position itemIndex, tagged with the match-day
 * type and round name translations. Equality checks every property, while the hash mixes only the
 * date, the index and the bracket item.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.common.api.competition.models.CompetitionStructureMatchDay
import com.bradara.feature.match.ui.bracket.data.BracketItem
import java.util.Date

class BracketPlaceholderItem(
    override val date: Date,
    override val pageIndex: Int,
    val item: BracketItem,
    val itemIndex: Int,
    val type: CompetitionStructureMatchDay.Type,
    val roundNameTranslations: Map<String, String?>?
) : Item(date, pageIndex) {

    override fun hashCode(): Int {
        // The index is added as a raw int, so itemIndex 2 adds 2 to the sum of the two object
        // hashes.
        return date.hashCode() + itemIndex + item.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BracketPlaceholderItem && this.date == other.date && pageIndex == other.pageIndex && this.item == other.item && itemIndex == other.itemIndex && type == other.type && roundNameTranslations == other.roundNameTranslations
    }

    override fun toString(): String {
        return "BracketPlaceholderItem(date=$date, pageIndex=$pageIndex, item=$item, itemIndex=$itemIndex, type=$type, roundNameTranslations=$roundNameTranslations)"
    }
}
