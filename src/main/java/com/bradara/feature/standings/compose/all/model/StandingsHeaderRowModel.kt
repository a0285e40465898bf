/*
 * A title row that withDividers places between team rows in a group's standings list.
 */
package com.bradara.feature.standings.compose.all.model

import kotlinx.parcelize.Parcelize

@Parcelize
class StandingsHeaderRowModel(
    val title: String,
    val isPrimaryDivider: Boolean,
) : StandingsRowModel() {

    /**
     * This is a plain class, so without this override two equal headers would compare by identity
     * and make GroupStandingUIModel list comparisons fail.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StandingsHeaderRowModel) {
            return false
        }

        val that = other
        return this.title == that.title
                && this.isPrimaryDivider == that.isPrimaryDivider
    }

    /**
     * The hash combines the same two fields equals compares.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + isPrimaryDivider.hashCode()
        return result
    }

    override fun toString(): String {
        return "StandingsHeaderRowModel(title=$title, isPrimaryDivider=$isPrimaryDivider)"
    }
}
