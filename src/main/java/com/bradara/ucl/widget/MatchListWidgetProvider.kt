/*
 * Builds the match-list home-screen widget: the header and the list items open MainActivity, and
 * MatchListWidgetService supplies the list rows. Enabling the first widget schedules an immediate
 * data refresh, and every update routes each widget through the same view-building path used for
 * option changes.
 */
package com.bradara.ucl.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import com.bradara.euro2016.R
import com.bradara.ucl.ui.MainActivity

class MatchListWidgetProvider : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // A zero delay with reconnect true replaces any pending refresh.
        MatchWidgetUpdateScheduler.enqueueUpdate(0, context, true)
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        val widgetView = RemoteViews(context.packageName, R.layout.widget_match_layout).also {
            val click = Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Request code 0 and the same intent make every widget share one PendingIntent. The
            // mutable flag lets list items merge their fill-in intents into the template.
            val mainActivityPendingIntent = PendingIntent.getActivity(context, 0, click, PendingIntent.FLAG_MUTABLE)

            it.setOnClickPendingIntent(R.id.widget_header_view, mainActivityPendingIntent)

            val widgetIntent = Intent(context, MatchListWidgetService::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Storing the intent's own URI as its data makes intents for different widget IDs
                // compare unequal, so each widget gets its own list factory.
                data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
            }

            it.setPendingIntentTemplate(R.id.widget_match_list_view, mainActivityPendingIntent)
            it.setRemoteAdapter(R.id.widget_match_list_view, widgetIntent)
        }

        appWidgetManager.updateAppWidget(appWidgetId, widgetView)
        // Makes the list query its factory again.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_match_list_view)

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            // Throws if the manager returns no options for an ID.
            appWidgetManager.getAppWidgetOptions(appWidgetId)!!.let {
                onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, it)
            }
        }
    }
}
