/*
 * Sends analytics events and user properties to Firebase Analytics and shortens string values
 * first. logAppEvent shortens each string parameter in place, logs the event, then passes the same
 * parameters as a string map to pushToAnalyticsReport. setUserProperty shortens the value, sets it
 * on Firebase, logs it, records it in LocalUserPropertyStore and, when a report tool exists,
 * forwards it as a setting_user_property event. Both paths use truncateWithMask, which marks any
 * cut with a trailing asterisk.
 */
package com.bradara.feature.core.tracking.trackers

import android.app.Application
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.feature.core.tracking.global.BaseTracker
import com.bradara.feature.core.tracking.global.LocalUserPropertyStore
import com.bradara.feature.core.utils.bundleToHashMap

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * [BaseTracker] that uses Google Analytics for tracking.
 */
public class GATracker(
    application: Application,
    private val analyticsReportTool: IAnalyticsReportTool?,
    private val coroutineScope: CoroutineScope,
) : BaseTracker {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(application.applicationContext)

    override fun getTrackerName(): String =
        "Firebase"

    override fun setCurrentScreen(screenName: String) {
    }

    override fun logAppEvent(params: Bundle?, eventName: String) {
        if (eventName == "screen_view") {
            // The copy is taken before the truncation below, so the default parameters keep
            // full-length strings.
            firebaseAnalytics.setDefaultEventParameters(params?.let(::Bundle))
        }

        // Walks a copy of the key set while writing back into the same bundle, so the caller's
        // bundle is changed in place.
        params?.keySet()?.toSet()?.forEach { key ->
            val value = params[key]
            if (value is String) {
                params.putString(key, value.truncateWithMask(100))
            }
        }

        firebaseAnalytics.logEvent(eventName, params)

        pushToAnalyticsReport(
            eventName = eventName,
            eventParams = params?.bundleToHashMap(),
            analyticsReportTool = analyticsReportTool,
            scope = coroutineScope,
        )
    }

    override fun setUserProperty(key: String, value: String?) {
        // For user_uid the Firebase property is cleared, and the local store and report are
        // skipped.
        if ("user_uid" == key) {
            firebaseAnalytics.setUserProperty(key, null)
        } else {

            val trimmedValue = value?.truncateWithMask(36)
            firebaseAnalytics.setUserProperty(key, trimmedValue)
            Timber.tag("TRAK").v("put[$key] = <$trimmedValue>")

            LocalUserPropertyStore.properties[key] = trimmedValue

            if (analyticsReportTool != null) {
                pushToAnalyticsReport(
                    eventName = "setting_user_property",
                    eventParams = mapOf(key to (trimmedValue ?: "null")),
                    analyticsReportTool = analyticsReportTool,
                    scope = coroutineScope,
                )
            }
        }
    }

}

/**
 * Example: a 101-character string with maxCount 100 gives its first 99 characters plus an
 * asterisk, 100 in all.
 */
private fun String.truncateWithMask(maxCount: Int): String {
    return if (length > maxCount) {
        val maskedChar = "*"
        this.substring(0, (maxCount - 1)).plus(maskedChar)
    } else {
        this
    }
}
