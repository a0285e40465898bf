/*
 * Logs every tracking event and forwards it to each registered BaseTracker, choosing the tracker
 * call by the event type. Trackers must be added through addTracker before the events meant for
 * them are sent. Screen events also record their names, and data-event logs report the latest one
 * as the assumed screen.
 */
package com.bradara.feature.core.tracking.global

import com.bradara.feature.core.utils.bundleToHashMap
import timber.log.Timber

object GlobalTracker {

    /**
     * This is a set, so adding an equal tracker twice still dispatches each event to it once.
     */
    private val trackers = mutableSetOf<BaseTracker>()
    /**
     * Non-null screen names are appended in arrival order; lastOrNull gives null before any screen
     * is tracked.
     */
    internal val screenNames = mutableListOf<String?>()


    fun trackEvent(event: BaseTrackingEvent) {
        when (event) {
            is ScreenTrackingEvent -> {
                val screenName = event.screenName
                screenName?.let {
                    screenNames.add(screenName)
                }
                Timber.d("Tracking -> Type: %s - ScreenName: %s", event.type, screenName)
            }
            is DataTrackingEvent -> {
                // Used only for the log. A plain value wins; otherwise the extras become a map
                // without entries equal to the string "null".
                val value: Any? = event.value ?: event.extras?.let { bundle ->
                    bundle.bundleToHashMap().filterValues { it != "null" }
                }

                Timber.d("Tracking -> Type: ${event.type} - Key: ${event.key} - Value: $value  ; assumng default screenName = ${screenNames.lastOrNull()}")
            }
        }

        // Iterating a copy keeps a tracker added during dispatch from disturbing the loop.
        trackers.toList().forEach { tracker ->
            when (event.type) {
                EventType.APP_EVENT -> {
                    if (event is DataTrackingEvent) {
                        tracker.logAppEvent(event.extras, event.key)
                    }

                }
                // A DataTrackingEvent carrying this type reaches no tracker.
                EventType.CURRENT_SCREEN -> {
                    //track user navigation to specific screen
                    //skipped when the screen name is null or empty
                    if (event is ScreenTrackingEvent) {
                        event.screenName?.let { screenName ->
                            if (screenName.isNotEmpty()) {
                                tracker.setCurrentScreen(screenName)
                            }
                        }
                    }
                }
                EventType.USER_PROPERTY -> {
                    //set user property
                    if (event is DataTrackingEvent) {
                        tracker.setUserProperty(event.key, event.value)
                    }
                }

            }
        }
    }

    /**
     * Events sent before a tracker is added are not replayed to it.
     */
    fun addTracker(tracker: BaseTracker) {
        trackers.add(tracker)
    }


}
