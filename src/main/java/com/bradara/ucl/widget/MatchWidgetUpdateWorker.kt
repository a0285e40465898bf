/*
 * Refreshes the match list home-screen widget in the background and schedules its own next run.
 * createWork returns early when there is no context or no placed widget. Otherwise it loads the
 * widget competitions' matches for the next eight days through the getMatches extension and keeps
 * only those involving a favourite team. It then derives a delay from them, enqueues the next run
 * with MatchWidgetUpdateScheduler and tells the widget's list view that its data changed. Every
 * outcome, including errors, ends as Result.success().
 */
package com.bradara.ucl.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.Preferences
import com.bradara.android.core.rest.service.MatchQuery
import com.bradara.android.core.rest.service.MatchService
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Order

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.Single
import kotlinx.coroutines.runBlocking

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@HiltWorker
class MatchWidgetUpdateWorker @AssistedInject constructor(
        @Assisted context: Context,
        @Assisted workerParams: WorkerParameters,
        val matchService: MatchService) : RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        // Without a context nothing is loaded and no next run is enqueued.
        val context = applicationContext ?: return Single.just(Result.success())

        val widgetProvider = ComponentName(context, MatchListWidgetProvider::class.java)
        val widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(widgetProvider)
        // With no widget instances placed, the worker skips the network call and does not
        // reschedule itself.
        if (widgetIds.isEmpty()) {
            return Single.just(Result.success())
        }

        val matchQuery = MatchQuery.Builder()
                .apply {
                    // The query's fields are the competition ids (MatchService.loadMatches).
                    fields = SettingsHelper.rsRepository.getCompetitionsByType(
                            CoreContent.Type.WIDGET, UefaCoreConfiguration.getInstance().switcherCompetition.competitionId).mapNotNull { it.competitionId }.toTypedArray()
                    // The matches of the next 8 days.
                    val now = System.currentTimeMillis()
                    dateFrom = now
                    dateTo = now + TimeUnit.DAYS.toMillis(8)
                    order = Order.ASC
                    // Because the order is ascending, the cap of 100 keeps the earliest matches in
                    // the window.
                    limit = 100
                }
                .build()

        return matchService.getMatches(true, matchQuery)
                .map { matches ->
                    val filteredMatches = ArrayList<MatchWrapper>()
                    // If the context is gone, the list stays empty, which leads to the one-day
                    // delay below.
                    if (applicationContext != null) {
                        val favouriteTeams = Preferences.getInstance().getFavouriteTeamIds()
                        for (match in matches) {
                            // A match is kept when either its home or its away team id is a
                            // favourite, so an empty favourites set filters out every match.
                            if (favouriteTeams.contains(match.matchData.homeTeam.id) || favouriteTeams.contains(match.matchData.awayTeam.id)) {
                                filteredMatches.add(match)
                            }
                        }
                    }
                    filteredMatches
                }
                .map { matches ->
                    val delayMillis: Long

                    // Delays are checked in this order: no matches gives 1 day, any live match
                    // gives 1 minute (60000 ms), and otherwise the earliest upcoming match
                    // decides.
                    if (matches.isEmpty()) {
                        delayMillis = TimeUnit.DAYS.toMillis(1)
                    } else if (matches.any { it.isLive }) {
                        delayMillis = TimeUnit.MINUTES.toMillis(1)
                    } else {
                        val firstUpcomingMatch = matches.sortedBy { it.matchDate }
                                .firstOrNull { it.isUpcoming }
                        val nextMatchCheckPeriod = firstUpcomingMatch?.getMinutesSinceKickoff()
                        // Matches that are neither live nor upcoming, for example all finished,
                        // give a 12-hour delay.
                        delayMillis = if (firstUpcomingMatch == null) {
                            TimeUnit.HOURS.toMillis(12)
                        } else {
                            // A null or non-positive value falls back to 2 minutes, that is 120000
                            // ms.
                            nextMatchCheckPeriod?.takeIf { it > 0 } ?: TimeUnit.MINUTES.toMillis(2)
                        }
                    }

                    delayMillis
                }
                .map { delayMillis ->
                    MatchWidgetUpdateScheduler.enqueueUpdate(delayMillis, applicationContext, reconnect = false)
                    val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
                    // Notifying the list view with widget_match_list_view makes its adapter reload
                    // the rows.
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(ComponentName(applicationContext, MatchListWidgetProvider::class.java)), R.id.widget_match_list_view)
                    Result.success()
                }
                .onErrorReturn {
                    // A failed request arrives here as the IOException from getMatches. It becomes
                    // success, so WorkManager does not retry, and no next run is enqueued.
                    Result.success()
                }
    }
}

/** The widget's matches as a Single, loaded with [MatchService.loadMatches]; a failed request fails the Single. */
internal fun MatchService.getMatches(relatedInfo: Boolean, query: MatchQuery): Single<List<MatchWrapper>> =
        Single.fromCallable { runBlocking { loadMatches(relatedInfo, query) } ?: throw IOException("Widget matches request failed") }
