/*
 * Parcelable value holder that gathers home, away and match reporter lists with ids, a summary,
 * ambassadors and two nullable dates. Parcelize generates its writing and reading, so it can be
 * passed between Android components.
 */
package com.bradara.android.core.rest.selritia.model.selritia

import android.os.Parcelable
import com.bradara.android.core.rest.selritia.model.posts.AmbassadorInfo
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class SelriTiaInfo(
    val selriTiaId: String,
    val homeTeamReporters: List<SelriTiaReporter>,
    val awayTeamReporters: List<SelriTiaReporter>,
    val matchReporters: List<SelriTiaReporter>,
    val matchId: String?,
    val matchReporterActive: Boolean,
    val summary: String?,
    val listAmbassadors: List<AmbassadorInfo?>?,
    val competitionId: String?,
    val reactionsAvailableFromDate: Date?,
    val reactionsAvailableToDate: Date?
): Parcelable
