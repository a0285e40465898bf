/*
 * Enqueues a single network-constrained MatchWidgetUpdateWorker run under one unique work name,
 * and does so only while at least one match widget is placed.
 */
package com.bradara.ucl.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

object MatchWidgetUpdateScheduler {

    /**
     * The delay is in milliseconds, and a null context does nothing.
     */
    fun enqueueUpdate(delay: Long, context: Context?, reconnect: Boolean) {
        context?.let {
            val registeredComponent = ComponentName(it, MatchListWidgetProvider::class.java)
            val appWidgetIds = AppWidgetManager.getInstance(it).getAppWidgetIds(registeredComponent)
            // With no placed widgets, nothing is enqueued.
            if (appWidgetIds.isNotEmpty()) {
                val workConstraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()

                //starting worker
                val blockSyncRequest = OneTimeWorkRequest.Builder(MatchWidgetUpdateWorker::class.java)
                        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                        .setConstraints(workConstraints)

                // REPLACE cancels a pending run and restarts the delay. KEEP ignores the new
                // request while one is pending, so a KEEP call with 60000 made during a pending
                // run has no effect.
                val replaceExisting = if (reconnect) {
                    ExistingWorkPolicy.REPLACE
                } else {
                    ExistingWorkPolicy.KEEP
                }

                // All callers share this one name, so at most one refresh is queued at a time.
                WorkManager
                        .getInstance(it)
                        .enqueueUniqueWork(
                                "WidgetMatchJobService",
                                replaceExisting,
                                blockSyncRequest.build()
                        )
            }
        }
    }
}
