package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Fallback label for the members translation.
 */
private fun membersLabel(): String = "members"

/**
 * Subtitle for members section: [prefix] followed by the translated members label.
 * Returns an empty string when [memberCount] <= 1.
 */
internal fun getMembersSubtitle(store: Store, memberCount: Int, prefix: String): String {
    return if (memberCount > 1) {
        String.format("$prefix %s", store.getTranslation("lgMembers") { membersLabel() })

    } else {
        ""
    }
}




/**
 * Returns the integer percentage of [total] that [part] represents.
 * Example: part=3, total=5 → 60
 */
fun percentOf(part: Int, total: Int): Int =
    if (part == 0) 0 else ((part.toFloat() / total.toFloat()) * 100).roundToInt()

/**
 * Takes up to [limit] members from the list around the current user and marks
 * the current user's item.
 */
fun List<MemberUiItem>.takeMemberUiItemsForDashboardStanding(
    myGuid: String,
    limit: Int = 5
): List<MemberUiItem> {
    val size = minOf(limit, this.size)
    val currentIndex = indexOfFirst { it.guid == myGuid }


    val indexInfo = currentIndex - 0
    val indexToLast = this.size - 1 - currentIndex
    val absUpper = abs(indexInfo)
    val absLower = abs(indexToLast)
    // If the user is first, this takes the top size rows. If the user is last, it takes the bottom
    // size rows, ending on the user.
    val subList = if (absUpper == 0 || absLower == 0) {
        if (absUpper == 0) {
            subList(0, size)
        } else {
            subList(currentIndex - (size - 1), this.size)
        }
    } else if (absUpper == 1 || absLower == 1) {
        // Index 1 yields the top size rows, and second-to-last yields the bottom size rows.
        if (absUpper == 1) {
            subList(0, size - 1 + currentIndex)
        } else {
            subList(this.size - size, this.size)
        }
    } else {
        // The window is centred on the user. With size 5, half is 2, so index 6 yields indices 4
        // to 8.
        val half = size / 2
        subList(
            currentIndex - half,
            currentIndex + half + (if (size % 2 != 0) 1 else 0)
        )
    }

    // isCurrentUser is recomputed on every copy, so only the user's row is true.
    return subList.map { item ->
        item.copy(isCurrentUser = item.guid == myGuid)
    }
}
