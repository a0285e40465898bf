/*
 * Sends screen views, events and user-profile values to ElrifenService and mirrors each one to
 * AnalyticsInspector. Every service call goes through withProvider, which starts its own IO
 * coroutine, so the inspector copy is sent at once without waiting for the service call to finish.
 * Screen views and plain events both end up in trackAdvancedEvent, and push received and opened
 * events also publish a timestamp event. Banner, product, pending-event, availability, language
 * and name members only call the interface defaults.
 */
package com.bradara.calmetra.core.library.tracking.provider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.core.library.CalmeTraUtil
import com.bradara.calmetra.core.library.model.isAnonymous
import com.bradara.calmetra.core.library.tracking.AnalyticsInspector
import com.bradara.calmetra.core.library.tracking.AnalyticsProvider
import com.bradara.calmetra.core.library.tracking.CalmeTraTracking
import com.bradara.idp.elrifen.ElrifenService
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ElriFen : AnalyticsProvider {

    companion object {
        // General
        private const val PROP_LANGUAGE = "mobile_gh_language"
        private const val PROP_LOGIN_STATUS_TS = "mobile_gh_login_status_timestamp"
        private const val PROP_LAST_VISIT_TS = "mobile_gh_last_visit_timestamp"
        private const val PROP_LOGIN_STATUS = "mobile_gh_login_status"
        private const val PROP_NOTIFICATIONS = "mobile_gh_app_notification"
        const val PROP_NOTIFICATIONS_PREF = "mobile_gh_app_notification_pref"
        const val PROP_PUSH_RECEIVED = "mobile_gh_push_received"
        private const val PROP_PUSH_RECEIVED_LAST_TS = "mobile_gh_push_last_received_timestamp"
        const val PROP_PUSH_OPENED = "mobile_gh_push_opened"
        private const val PROP_PUSH_OPENED_LAST_TS = "mobile_gh_push_last_opened_timestamp"

        // Screen view
        private const val EVENT_SCREEN_VIEW = "mobile_gh_screen_view"
        private const val PARAM_SCREEN_NAME = "screenName"

        // Page view
        private const val EVENT_PAGE_VIEW = "PAGEVIEW"

        /**
         * Computed again on each read, so it gives the current epoch milliseconds as a string, and
         * two reads in a row can differ.
         */
        private val ts: String
            get() = Calendar.getInstance().timeInMillis.toString()

        /**
         * A null map gives an empty Bundle. Every value is stored with putString.
         */
        private fun mapToBundle(params: Map<String, String>?): Bundle {
            val bundle = Bundle()
            params?.forEach {
                bundle.putString(it.key, it.value)
            }
            return bundle
        }
    }

    override val implementation: String = "com.bradara.idp.elrifen.ElrifenService"

    /**
     * The language and both timestamp properties are sent even when context is null, because
     * setUserProperty does not use it. Only the notification preference write needs a non-null
     * context.
     */
    override suspend fun setupUserProperties(context: Application?, enableNotifications: Boolean) {
        setUserProperty(context, PROP_LANGUAGE, language)
        setUserProperty(context, PROP_LOGIN_STATUS_TS, ts)
        setUserProperty(context, PROP_LAST_VISIT_TS, ts)

        val user = CalmeTraAuthManager.getUserInternal()
        // Login status is "true" for a non-anonymous user and "false" for an anonymous one.
        setUserProperty(context, PROP_LOGIN_STATUS, (!user.isAnonymous()).toString())

        val notifications = CalmeTra.areNotificationsEnabled("")
        setUserProperty(context, PROP_NOTIFICATIONS, notifications.isEnabled.toString())
        context?.let { CalmeTraUtil.setNotificationsPref(context, enableNotifications) }
    }

    override fun sendPendingEvents(context: Context?) {
        super.sendPendingEvents(context)
    }

    /**
     * Each call makes a new CoroutineScope on Dispatchers.IO, and no caller here keeps the
     * returned Job. Separate launches can run at the same time, so the order in which the service
     * receives calls is not fixed.
     */
    private fun withProvider(action: suspend ElrifenService.() -> Unit): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            action.invoke(ElrifenService)
        }
    }

    override fun trackBanner(
        context: Context?,
        bannerId: String,
        bannerType: String,
        tabPage: String,
        loaded: Boolean,
        extras: Bundle?
    ) {
        super.trackBanner(context, bannerId, bannerType, tabPage, loaded, extras)
    }

    /**
     * Nothing is tracked for a null activity, and extras are never read. One screen produces a
     * PAGEVIEW event with a screenName entry plus an advanced screen-view event whose single value
     * is the screen name.
     */
    override fun trackScreen(context: Activity?, screen: String, extras: Bundle?) {
        if (null != context) {
            val extrasMap = HashMap<String, String>()
            extrasMap[PARAM_SCREEN_NAME] = screen

            withProvider {
                createEvent(EVENT_PAGE_VIEW, extrasMap)
            }
            AnalyticsInspector.send(name, EVENT_PAGE_VIEW, mapToBundle(extrasMap))

            trackAdvancedEvent(EVENT_SCREEN_VIEW, screen)
        }
    }

    override fun trackProduct(
        context: Context?,
        event: CalmeTraTracking.ProductEvent,
        product: CalmeTraTracking.Product,
        extras: Bundle?
    ) {
        super.trackProduct(context, event, product, extras)
    }

    /**
     * The event is published with an empty value list. For example, PROP_PUSH_RECEIVED first
     * publishes itself, then publishes PROP_PUSH_RECEIVED_LAST_TS with the current timestamp as
     * its one value. Extras are ignored.
     */
    override fun trackEvent(context: Context?, event: String, extras: Bundle?) {
        trackAdvancedEvent(event, null)
        if (PROP_PUSH_RECEIVED == event) {
            trackAdvancedEvent(PROP_PUSH_RECEIVED_LAST_TS, ts)
        }
        if (PROP_PUSH_OPENED == event) {
            trackAdvancedEvent(PROP_PUSH_OPENED_LAST_TS, ts)
        }
    }

    /**
     * The parameter name hides the provider's name property, so this.name is needed to pass the
     * provider name to the inspector.
     */
    override fun setUserProperty(context: Context?, name: String, value: String?) {
        withProvider {
            setProfileValue(name, value)
        }
        AnalyticsInspector.sendUserProperty(this.name, name, value)
    }

    override fun setUserProperties(context: Context?, name: String, values: Collection<String>?) {
        withProvider {
            // A null collection reaches the service as an empty set, but the inspector receives
            // values.toString(), which is "null" in that case.
            setProfileValues(name, values ?: emptySet())
        }
        AnalyticsInspector.sendUserProperty(this.name, name, values.toString())
    }

    /**
     * A null value gives an empty list. A non-null value gives a one-element list, and the
     * inspector bundle maps the event name to that value, null included.
     */
    private fun trackAdvancedEvent(name: String, value: String?) {
        withProvider {
            val valuesList = ArrayList<String>()
            value?.let { valuesList.add(it) }
            publishAdvancedEvent(name, valuesList)
        }
        AnalyticsInspector.send(this.name, "setting_advance_event", bundleOf(name to value))
    }

    override fun isAvailable(): Boolean = super.isAvailable()

    override val language: String
        get() = super.language

    override val name: String
        get() = super.name
}
