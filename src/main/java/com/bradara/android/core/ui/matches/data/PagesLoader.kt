/*
 * Fetches the match calendar days for the given ids between two date strings, passing the device's
 * current UTC offset in hours. It returns an empty list when the calendar or its data is null.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.match.api.model.MatchCalendarDay
import java.util.Date
import java.util.TimeZone

internal class PagesLoader(private val repository: ItemRepository,private val ids: Array<String>,private val dateFrom: String,private val dateTo: String) {

    suspend operator fun invoke(): List<MatchCalendarDay> {
        val zoneOffset = TimeZone.getDefault().getOffset(Date().time) / 3_600_000.0
        val calendar = repository.matchRepository.remoteDataSource.loadMatchCalendar(zoneOffset, ids, dateFrom, dateTo)
        return calendar?.data ?: emptyList()
    }
}
