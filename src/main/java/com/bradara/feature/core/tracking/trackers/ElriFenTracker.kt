/*
 * Turns app tracking calls into ElriFen calls. Chosen events carrying team, competition, audio
 * show, fan pass or poll game data become advanced events, screens become PAGEVIEW events, and
 * user properties update the ElriFen profile. Tracking keys are translated to ElriFen profile keys
 * through elrifenKeys, which is built once from string resources when the tracker is constructed.
 * Each forwarded item is also handed to pushToAnalyticsReport with the optional report tool and
 * the coroutine scope. ElriFen is initialized lazily, and only on the first setUserProperty call.
 */
package com.bradara.feature.core.tracking.trackers

import android.app.Application
import android.os.Bundle
import com.bradara.euro2016.R
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.feature.core.tracking.TrackingKey
import com.bradara.feature.core.tracking.global.BaseTracker
import com.bradara.idp.elrifen.ElrifenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Forwards screens, selected events and user properties to ElriFen, and mirrors each one to
 * analyticsReportTool, which may be null.
 */
class ElriFenTracker(
    private val application: Application,
    private val analyticsReportTool: IAnalyticsReportTool?,
    private val coroutineScope: CoroutineScope
) : BaseTracker {

    /**
     * Name and ordered values that are published together as one ElriFen advanced event.
     */
    private data class AdvancedEvent(val eventName: String, val context: ArrayList<String>)

    /**
     * Becomes true only after ElrifenService.initialize has returned inside initialize().
     * setUserProperty checks it before each profile update.
     */
    private var initialized: Boolean = false

    // Maps tracking keys to their ElriFen profile keys; falls back to the tracking key when no resource value is set
    private val elrifenKeys = listOf(
        ANDROID_FEATURE_KEY_USER_UID,
        ANDROID_FEATURE_KEY_LOGIN_STATUS,
        ANDROID_FEATURE_KEY_LANGUAGE,
        ANDROID_FEATURE_KEY_PUSH_STATUS,
        ANDROID_FEATURE_KEY_LAST_VISIT_TIMESTAMP,
        ANDROID_FEATURE_KEY_LOGIN_STATUS_TIMESTAMP,
        TrackingKey.ScreenProperty.TEAM_ID.parameterKey,
        TrackingKey.ScreenProperty.COMPETITION_ID.parameterKey,
        TrackingKey.ScreenProperty.COMPETITION_ID_DRAW.parameterKey,
        TrackingKey.ScreenProperty.COMPETITION_ID_TICKETS.parameterKey,
        TrackingKey.ScreenProperty.AUDIO_SHOW_ID.parameterKey,
        ANDROID_FEATURE_KEY_OPEN_FAN_PASS,
        ANDROID_FEATURE_KEY_ACTIVATE_FAN_PASS
    ).associateWith {
        (with(application.applicationContext) {
            // Strings are resolved once, in the constructor, so the keys follow the application
            // context's resources as they were when the tracker was created and are not refreshed
            // later.
            getString(
                when (it) {
                    ANDROID_FEATURE_KEY_USER_UID -> R.string.elrifen_key_idp_UID
                    ANDROID_FEATURE_KEY_LOGIN_STATUS -> R.string.elrifen_key_login_status
                    ANDROID_FEATURE_KEY_LANGUAGE -> R.string.elrifen_key_language
                    ANDROID_FEATURE_KEY_PUSH_STATUS -> R.string.elrifen_key_app_notification
                    ANDROID_FEATURE_KEY_LAST_VISIT_TIMESTAMP -> R.string.elrifen_key_last_visit_timestamp
                    ANDROID_FEATURE_KEY_LOGIN_STATUS_TIMESTAMP -> R.string.elrifen_key_login_status_timestamp
                    TrackingKey.ScreenProperty.TEAM_ID.parameterKey -> R.string.elrifen_key_club_id
                    TrackingKey.ScreenProperty.COMPETITION_ID.parameterKey -> R.string.elrifen_key_competition_id
                    TrackingKey.ScreenProperty.COMPETITION_ID_DRAW.parameterKey -> R.string.elrifen_key_competition_id_draw
                    TrackingKey.ScreenProperty.COMPETITION_ID_TICKETS.parameterKey -> R.string.elrifen_key_competition_id_tickets
                    TrackingKey.ScreenProperty.AUDIO_SHOW_ID.parameterKey -> R.string.elrifen_key_audioshow
                    ANDROID_FEATURE_KEY_OPEN_FAN_PASS -> R.string.elrifen_key_open_fan_pass
                    ANDROID_FEATURE_KEY_ACTIVATE_FAN_PASS -> R.string.elrifen_key_activate_fan_pass
                    else -> return@associateWith it
                }
            )
        }).let { advancedKey ->
            if (advancedKey.isNotEmpty()) advancedKey else it
        }
    }

    /**
     * Builds zero or more advanced events from the event name, then publishes, logs and mirrors
     * each one in list order. An event name that is not listed here, a null bundle, or a missing
     * bundle entry publishes nothing.
     */
    override fun logAppEvent(bundle: Bundle?, event: String) {
        val eventsList = arrayListOf<AdvancedEvent?>()
        when (event) {
            "screen_view" -> {
                TrackingKey.ScreenProperty.TEAM_ID.parameterKey.let {
                    bundle?.getString(it)?.let { allTeamIds ->
                        val listTeamsId = allTeamIds.split(",")
                        // Team IDs arrive as one comma-separated string. Lists longer than four
                        // are dropped whole, not cut down: "1,2,3,4" gives one event with four
                        // context values, while "1,2,3,4,5" gives none.
                        if (listTeamsId.size <= 4) {
                            eventsList.add(getElrifenEvent(elrifenKeys[it], listTeamsId))
                        }
                    }
                }
                // The three competition variants are split with no size limit. A single
                // screen_view can therefore yield up to four events, one for each key that is
                // present.
                TrackingKey.ScreenProperty.COMPETITION_ID.parameterKey.let {
                    bundle?.getString(it)?.let { comp ->
                        eventsList.add(getElrifenEvent(elrifenKeys[it], comp.split(",")))
                    }
                }
                TrackingKey.ScreenProperty.COMPETITION_ID_DRAW.parameterKey.let {
                    bundle?.getString(it)?.let { comp ->
                        eventsList.add(getElrifenEvent(elrifenKeys[it], comp.split(",")))
                    }
                }
                TrackingKey.ScreenProperty.COMPETITION_ID_TICKETS.parameterKey.let {
                    bundle?.getString(it)?.let { comp ->
                        eventsList.add(getElrifenEvent(elrifenKeys[it], comp.split(",")))
                    }
                }
            }
            "audio_event" -> {
                // Values are split on bare commas and never trimmed, so "7, 8" becomes the context
                // values "7" and " 8".
                TrackingKey.ScreenProperty.AUDIO_SHOW_ID.parameterKey.let { value ->
                    bundle?.getString(value)?.let {
                        eventsList.add(
                            getElrifenEvent(
                                elrifenKeys[value],
                                it.split(",")
                            )
                        )
                    }
                }
            }

            "spectator_open_fan_pass" -> {
                // Both fan pass events read the same is_ticket_holder string and differ only in
                // the ElriFen key they publish under. The value is not split and becomes a
                // one-element context.
                bundle?.getString("is_ticket_holder")?.let { value ->
                    eventsList.add(getElrifenEvent(elrifenKeys[ANDROID_FEATURE_KEY_OPEN_FAN_PASS],
                        listOf(
                            value
                        )
                    ))
                }
            }

            "spectator_fan_pass_activation" -> {
                bundle?.getString("is_ticket_holder")?.let { value ->
                    eventsList.add(getElrifenEvent(elrifenKeys[ANDROID_FEATURE_KEY_ACTIVATE_FAN_PASS],
                        listOf(
                            value
                        )
                    ))
                }
            }

            "POLLGAMES EVENT" -> {
                // Both fields must be present as strings, since Bundle.getString yields null for a
                // missing key or a value of another type. If either is absent, nothing is
                // published.
                val pollGameId = bundle?.getString("item_id")
                val userAnswer = bundle?.getString("event_action")
                if (pollGameId != null && userAnswer != null)
                    // The poll game ID itself is the event name and is not looked up in
                    // elrifenKeys; the answer is the only context value.
                    eventsList.add(getElrifenEvent(pollGameId,
                        listOf(
                            userAnswer
                        )
                    ))
            }

            else -> {}
        }
        // Drops the nulls that getElrifenEvent returns for unmapped keys.
        eventsList.filterNotNull().forEach { event ->
            ElrifenService.publishAdvancedEvent(
                event.eventName,
                event.context
            )
            Timber.d(
                "ElriFen profile ${ElrifenService.getProfileId()} tracking advanced event. Key: %s ; Value: %s",
                event.eventName,
                event.context.joinToString(", ")
            )

            // Each event is mirrored separately under setting_advance_event, with its context
            // joined into one value: the context [1, 2] becomes "1, 2".
            pushToAnalyticsReport(
                "setting_advance_event",
                mapOf(
                    event.eventName to event.context.joinToString(", ")
                ),
                analyticsReportTool,
                coroutineScope
            )
        }
    }

    /**
     * The same one-entry map, keyed screenName, goes both to ElrifenService.createEvent and to the
     * report, under the PAGEVIEW name in both cases.
     */
    override fun setCurrentScreen(screenName: String) {
        hashMapOf("screenName" to screenName).let {
            // The ElriFen event is sent in a coroutine, while the report below is queued without
            // waiting for it, so the report can come first.
            coroutineScope.launch {
                ElrifenService.createEvent(BWK_PAGE_EVENT, it)
                Timber.d(
                    "ElriFen profile ${ElrifenService.getProfileId()} tracking screen: %s",
                    screenName
                )
            }
            pushToAnalyticsReport(BWK_PAGE_EVENT, it, analyticsReportTool, coroutineScope)
        }
    }

    override fun setUserProperty(key: String, value: String?) {
        // A null user_uid is ignored completely, report mirror included. A null value for any
        // other key is still forwarded to the profile.
        if (value == null && key == ANDROID_FEATURE_KEY_USER_UID) return
        coroutineScope.launch {
            // Lazy initialization happens only on this path. logAppEvent and setCurrentScreen call
            // ElrifenService without checking the flag.
            if (!initialized) {
                initialize()
            }
            // Keys outside elrifenKeys are written to the profile unchanged.
            val encodedKey = elrifenKeys[key] ?: key
            // Every call sets one value and then calls updateProfile, so each property change
            // triggers its own profile update.
            ElrifenService.setProfileValue(encodedKey, value)
            ElrifenService.updateProfile()
            Timber.d(
                "ElriFen tracking profile ${ElrifenService.getProfileId()}. Key: %s ; Value: %s",
                encodedKey,
                value
            )
        }

        // The report is queued straight away rather than inside the coroutine, so it can come
        // before the profile update. It writes a null value as the text "null".
        pushToAnalyticsReport(
            "setting_user_property",
            mapOf(
                key to (value ?: "null")
            ),
            analyticsReportTool,
            coroutineScope
        )
    }

    override fun getTrackerName(): String {
        return "Elrifen"
    }

    /**
     * Returns null when the key is null, so a key missing from elrifenKeys silently produces no
     * event. A null value list becomes an empty context.
     */
    private fun getElrifenEvent(
        key: String?,
        eventValues: List<String>?
    ) = key?.let { AdvancedEvent(it, ArrayList(eventValues ?: emptyList())) }

    /**
     * Suspends until ElrifenService.initialize finishes, and only then sets the flag. After a call
     * has returned, later setUserProperty calls skip their own initialization.
     */
    suspend fun initialize() {
        ElrifenService.initialize(application, false)
        initialized = true
    }

    /**
     * Tracking-side key names used both as elrifenKeys entries and as setUserProperty keys.
     * BWK_PAGE_EVENT is the ElriFen event name used for screens.
     */
    companion object {
        const val ANDROID_FEATURE_KEY_USER_UID = "user_uid"
        const val ANDROID_FEATURE_KEY_LOGIN_STATUS = "login_status"
        const val ANDROID_FEATURE_KEY_LANGUAGE = "language"
        const val ANDROID_FEATURE_KEY_PUSH_STATUS = "push_status"
        const val ANDROID_FEATURE_KEY_LAST_VISIT_TIMESTAMP = "last_visit_timestamp"
        const val ANDROID_FEATURE_KEY_LOGIN_STATUS_TIMESTAMP = "login_status_timestamp"
        const val ANDROID_FEATURE_KEY_OPEN_FAN_PASS = "open_fan_pass"
        const val ANDROID_FEATURE_KEY_ACTIVATE_FAN_PASS = "activate_fan_pass"
        const val BWK_PAGE_EVENT = "PAGEVIEW"
    }
}

/**
 * This records consent and then initializes, but it does not set any ElriFenTracker's
 * initialized flag, so that tracker still initializes again on its first setUserProperty.
 */
suspend fun ElrifenService.userAcceptTrackingAndInitialize(
    accept: Boolean,
    application: Application
) {
    // Consent is recorded first, with the application context, and initialization then receives
    // the same false second argument that the tracker's initialize() passes.
    userAcceptTracking(accept, application.applicationContext)
    initialize(application, false)
}
