/*
 * Implements BaseTracker on top of Firebase Crashlytics: events and screens become breadcrumb log
 * lines, user properties become custom keys, and each call fetches the FirebaseCrashlytics
 * instance again instead of holding it.
 */
package com.bradara.feature.core.tracking.trackers

import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bradara.feature.core.tracking.global.BaseTracker

object CrashlyticsTracker : BaseTracker {
    /**
     * The bundle is written through its string form, so the log line shows whatever
     * Bundle.toString prints for its contents.
     */
    override fun logAppEvent(bundle: Bundle?, event: String) {
        FirebaseCrashlytics.getInstance()
            .log(
                if (bundle != null)
                    "Event = key: $event, value: $bundle"
                else "Event = key: $event, value: null"
            )
    }

    override fun setCurrentScreen(screenName: String) {
        FirebaseCrashlytics.getInstance()
            .log(
                "Screen = screenName: $screenName"
            )
    }

    /**
     * A null value is stored as an empty string, so a cleared property reads the same as one set
     * to empty text.
     */
    override fun setUserProperty(key: String, value: String?) {
        FirebaseCrashlytics.getInstance()
            .setCustomKey(key, value ?: "")
    }

    override fun getTrackerName(): String {
        return "Crashlytics"
    }

    fun log(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }
}
