/*
 * Turns analytics bundles into Facebook app events and mirrors each one to an optional analytics
 * report tool. For gaEvent bundles, trackEvent compares the category and action extras, ignoring
 * case, to pick a login, logout, account creation, profile completion or newsletter event. For
 * screenview bundles it sends a content view when the virtual path starts with "user/". Every
 * event gets its parameters from buildParams and leaves through logEvent, which feeds both
 * destinations.
 */
package com.bradara.ucl.tracker

import android.app.Application
import android.os.Bundle

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.feature.core.tracking.global.BaseTracker
import com.bradara.feature.core.utils.toMap
import com.bradara.ucl.helper.idp.IdpHelper

import java.util.Locale

import me.onebone.toolbar.reportToAnalytics

class FacebookTracker(
    application: Application,
    platform: String?,
    private val analyticsTool: IAnalyticsReportTool?
) : BaseTracker {

    private val eventsLogger: AppEventsLogger = AppEventsLogger(application.applicationContext)
    /**
     * Upper-cased with the device's default locale, so platform "web" becomes "WEB_ANDROID"; a
     * null platform leaves this null.
     */
    private val platformName: String? = platform?.uppercase(Locale.getDefault())?.plus("_ANDROID")

    init {
        FacebookSdk.i = false
    }

    // Does nothing for this tracker.
    override fun trackAction(key: String, action: String?) = Unit

    /**
     * A null bundle is ignored entirely; event names are compared ignoring case, so "GAEVENT" also
     * matches. The gaEvent block and the content-view block are independent checks on the same
     * call.
     */
    override fun trackEvent(bundle: Bundle?, event: String) {
        bundle?.let { extras ->
            if (event.equals(Event.GA_EVENT, true)) {
                val isLogin =
                    extras.extraEquals(
                        "ua_event_category",
                        "User Login"
                    )
                val isLogout =
                    extras.extraEquals("ua_event_action", "Logout")
                val isKeepSignedIn = extras.extraEquals(
                    "ua_event_action",
                    "Keep me signed in"
                )

                // Login takes precedence over logout here; both events carry only the platform
                // parameter, with no login state or screen name.
                if (isLogin) {
                    logEvent(buildParams(), Parameter.USER_LOGIN_EVENT_NAME)
                } else if (isLogout && !isKeepSignedIn) {
                    logEvent(buildParams(), Parameter.USER_LOGOUT_EVENT_NAME)
                }

                // A single gaEvent bundle yields at most one Facebook event, since category and
                // action each hold one value and the matched category/action pairs never overlap.
                val isRegistration =
                    extras.extraEquals(
                        "ua_event_category",
                        "User Registration"
                    )
                val isCreateAccount = extras.extraEquals(
                    "ua_event_action",
                    "Create Account"
                )
                val isCompleteMandatory = extras.extraEquals(
                    "ua_event_action",
                    "Complete Mandatory Profile"
                )
                // Either action counts as account creation; for example, category "user
                // registration" with action "Complete Mandatory Profile" logs "Create Account"
                // with a registration type taken from ua_event_label.
                if (isRegistration && (isCreateAccount || isCompleteMandatory)) {
                    logEvent(
                        buildParams(
                            loggedIn = IdpHelper.isLoggedIn(),
                            contentName = extras.extra("screen_name"),
                            subscriber = extras.subscriberFlag(),
                            registration = extras.registrationType()
                        ), Parameter.USER_CREATE_ACCOUNT_EVENT_NAME
                    )
                }


                val isRegistrationProfile =
                    extras.extraEquals(
                        "ua_event_category",
                        "User Registration"
                    )
                val isCompleteProfile = extras.extraEquals(
                    "ua_event_action",
                    "Complete Profile"
                )
                // Unlike account creation and newsletter sign-up, profile completion sends no
                // registration type.
                if (isRegistrationProfile && isCompleteProfile) {
                    logEvent(
                        buildParams(
                            loggedIn = IdpHelper.isLoggedIn(),
                            contentName = extras.extra("screen_name"),
                            subscriber = extras.subscriberFlag()
                        ), Parameter.USER_COMPLETE_PROFILE_EVENT_NAME
                    )
                }


                val isRegistrationNewsletter =
                    extras.extraEquals(
                        "ua_event_category",
                        "User Registration"
                    )
                val isNewsletterAction = extras.extraEquals(
                    "ua_event_action",
                    "Newsletter Registration"
                )
                if (isRegistrationNewsletter && isNewsletterAction) {
                    logEvent(
                        buildParams(
                            loggedIn = IdpHelper.isLoggedIn(),
                            contentName = extras.extra("screen_name"),
                            subscriber = extras.subscriberFlag(),
                            registration = extras.registrationType()
                        ), Parameter.USER_NEWSLETTER_SIGNUP_EVENT_NAME
                    )
                }
            }

            // Content View
            // Any screen view whose virtual path starts with "user/" is sent as a
            // "fb_mobile_content_view" event
            val path = extras.extra("virtPath")
            // Checked for every bundle, not only screen views from gaEvent; a null virtPath skips
            // it, and the prefix match ignores case, so "User/settings" is sent with that path as
            // the content name.
            if (event.equals(Event.SCREEN_VIEW, true) && path != null) {
                if (path.startsWith("user/", true)) {
                    logEvent(
                        buildParams(
                            loggedIn = IdpHelper.isLoggedIn(),
                            contentName = path
                        ), Parameter.CONTENT_VIEW_TYPE
                    )
                }
            }
        }
    }

    // Common params to track, such as the platform, whether the user is logged in, the content name, subscriber and registration type
    private fun buildParams(
        loggedIn: Boolean? = null,
        contentName: String? = null,
        subscriber: String? = null,
        registration: String? = null
    ): Bundle = Bundle().apply {
        // The platform key is always written, even when platformName is null; each other key is
        // added only when its argument is non-null.
        putString(Parameter.APP_PLATFORM, platformName)
        loggedIn?.let { putString(Parameter.APP_USER_LOGGED_IN, it.toString()) }
        contentName?.let { putString(Parameter.APP_CONTENT_NAME, it) }
        subscriber?.let { putString(Parameter.APP_SUBSCRIBER, it) }
        registration?.let { putString(Parameter.APP_REGISTRATION_TYPE, it) }
    }

    override fun trackerName(): String = "Facebook"

    // Logs a screen view together with the user's login state
    override fun trackScreenView(application: Application?, screenName: String) {
        // The screen name goes under a plain "screenName" key rather than one of the Parameter
        // keys, and the application argument is not used.
        val params = buildParams(loggedIn = IdpHelper.isLoggedIn())
        params.putString("screenName", screenName)
        logEvent(params, Parameter.SCREEN_VIEW)
    }

    // Send event to Facebook and analytics tracker
    private fun logEvent(parameters: Bundle, eventName: String) {
        eventsLogger.a.d(parameters, eventName)
        // The same bundle is converted to a map and forwarded with the nullable analyticsTool, so
        // both destinations receive the same event name and parameters.
        this.reportToAnalytics(eventName, parameters.toMap(), analyticsTool)
    }

    /**
     * A missing key gives a null extra, and the nullable equals returns false against a non-null
     * value, so absent extras never match.
     */
    private fun Bundle.extraEquals(key: String, value: String): Boolean =
        extra(key).equals(value, true)

    /**
     * If the map holds a non-String value for the key, the cast throws ClassCastException rather
     * than returning null.
     */
    private fun Bundle.extra(key: String) =
        toMap().get(key) as String?

    private fun Bundle.registrationType(): String {
        val registrationType = extra("ua_event_label")
        // Only "email", in any case, maps to "Email"; a missing label or any other value, such as
        // "google", becomes "Social".
        return if (registrationType.equals("email", true)) {
            "Email"
        } else {
            "Social"
        }
    }

    private fun Bundle.subscriberFlag(): String {
        val subscriberFlag = extra("newsletter_subscriber")
        // A missing flag counts as not subscribed: only "true", in any case, yields "yes".
        return if (subscriberFlag.equals("true", true)) {
            "yes"
        } else {
            "no"
        }
    }

    /**
     * Event holds the incoming event names to match; Parameter holds the outgoing Facebook event
     * names and parameter keys, several of which contain spaces.
     */
    companion object {
        object Event {
            const val GA_EVENT = "gaEvent"
            const val SCREEN_VIEW = "screenview"
        }

        object Parameter {
            const val USER_LOGIN_EVENT_NAME = "User Login"
            const val USER_LOGOUT_EVENT_NAME = "User Logout"
            const val USER_CREATE_ACCOUNT_EVENT_NAME = "Create Account"
            const val USER_NEWSLETTER_SIGNUP_EVENT_NAME = "Subscribe"
            const val SCREEN_VIEW = "ScreenView"

            const val CONTENT_VIEW_TYPE = "fb_mobile_content_view"
            const val USER_COMPLETE_PROFILE_EVENT_NAME =
                "fb_mobile_complete_registration"
            const val APP_USER_LOGGED_IN = "app user loggedin"
            const val APP_PLATFORM = "app platform"
            const val APP_CONTENT_NAME = "app content name"
            const val APP_SUBSCRIBER = "app subscriber"
            const val APP_REGISTRATION_TYPE = "app registration type"
        }
    }

}
