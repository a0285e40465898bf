/*
 * Turns the intent delivered after a share target is chosen into a share-success report for a
 * given ScopeContainer. It reads the chosen component, page id, playback mode and analytics
 * context from the intent's extras. It then hands them to ShareSuccessAction, whose shareSuccess
 * runs in a new coroutine on Dispatchers.IO, so invoke returns without waiting for the report.
 */
package com.torsano.device.sharing

import android.content.ComponentName
import android.content.Intent
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.datasource.ScopeContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ShareResultHandler(
    val intent: Intent
) : (ScopeContainer) -> Unit {
    override fun invoke(scope: ScopeContainer) {
        val analytics: AnalyticsEventSink = StorytellerComponentHolder.component.analyticsEventSink

        // Null when the extra is absent, which makes destination null as well, so the event's
        // shareMethod is reported as null.
        val component =
            IntentCompat.getParcelableExtra(intent, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        // A missing page id throws here, before any coroutine starts, so no report is attempted at
        // all.
        val pageId = intent.getStringExtra("ARG_PAGE_ID")
            ?: throw IllegalArgumentException("Intent missing required extra: [pageId] ARG_PAGE_ID")
        val playbackMode =
            intent.getStringExtra("ARG_PLAYBACK_MODE")?.let {
                PlaybackMode.fromString(it)
            }?.mode

        @Suppress("UNCHECKED_CAST")
        val context = intent.extras?.let {
            BundleCompat.getSerializable(
                it,
                "ARG_ANALYTICS_CONTEXT",
                HashMap::class.java
            )
        } as HashMap<String, Any>?

        val destination =
            component?.flattenToShortString()

        CoroutineScope(Dispatchers.IO).launch {
            ShareSuccessAction(
                dataSource = scope,
                pageId = pageId,
                analytics = analytics,
                shareTarget = destination,
                playbackMode = playbackMode,
                analyticsContext = context
            ).shareSuccess()
        }
    }
}
