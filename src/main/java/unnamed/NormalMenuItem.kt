/*
 * A menu row model whose equals comes from the data class over its five properties, while hashCode
 * and toString are written out to add a competition id.
 */
package unnamed

import com.bradara.feature.common.datamodels.general.MenuEntry

data class NormalMenuItem(
    val title: String,
    val icon: Int,
    val rsEntry: MenuEntry,
    val hasLiveIndicator: Boolean,
    val rightIcon: Int?
) : MoreMenuItem() {
    // The competition id is always null; it still takes part in hashCode and toString
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + icon.hashCode()
        result = result * 31 + rsEntry.hashCode()
        result = result * 31 + hasLiveIndicator.hashCode()
        result = result * 31 + (rightIcon?.hashCode() ?: 0)
        // The last multiply adds a zero term for that id.
        return result * 31
    }

    override fun toString(): String {
        return "NormalMenuItem(title=$title, icon=$icon, rsEntry=$rsEntry, hasLiveIndicator=$hasLiveIndicator, rightIcon=$rightIcon, competitionId=null)"
    }
}
