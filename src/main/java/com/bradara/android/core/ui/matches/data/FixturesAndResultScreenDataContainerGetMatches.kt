package com.bradara.android.core.ui.matches.data

import com.bradara.feature.match.ui.match.data.MatchCalendarPage
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.data.Item
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.TimeZone

internal suspend fun FixturesAndResultScreenDataContainer.getMatches(
    page: MatchCalendarPage,
    items: List<String>
): List<MatchItem> {
    // Cached pages are returned as stored, without further preparation
    dataMap[page]?.let { return(it) }

    val matches = try {
        // Zero items across all date headers skips the repository call and yields an empty list.
        val totalSize = page.dateHeaders.sumOf { it.firstIndex + it.secondIndex }
        if (totalSize == 0) {
            emptyList()
        } else {
            val offset = TimeZone.getDefault().getOffset(Date().time)
            // Milliseconds to fractional hours, e.g. 5,400,000 ms gives 1.5.
            val offsetHours = (offset / 3600000.0)

            withContext(Dispatchers.IO) {
                itemRepository.getItems(
                    size = totalSize,
                    startDate = page.from,
                    endDate = page.to,
                    competitions = items,
                    timeZoneOffset = offsetHours,
                    pageIndex = page.pageIndex
                )
            }
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        return(emptyList())
    }

    // A failed fetch is not cached, so this page is fetched again on the next request.
    dataMap[page] = matches
    // prepareMatches stands nowhere in the tree: the page goes out as it is stored (in kick-off
    // order, as the query asks), as a cached page does.
    return(matches)

}
