/*
 * Logs login-related events through a shared analytics dispatcher and sets the matching user
 * properties. Each AnalyticsEventSpec bundles an event name, its default string parameters and the
 * user properties to apply. logEvent copies the defaults into a Bundle, logs the event, then sets
 * each user property in turn. While dispatcher or its firebaseAnalytics is null, every call does
 * nothing, so dispatcher must be assigned before events are recorded.
 */
package com.bradara.idp.analytics

import android.os.Bundle

import com.bradara.ucl.helper.idp.IdpFirebaseAnalyticsDispatcher

object IdpAnalytics {
    /**
     * Volatile, so an assignment made on one thread is seen by logEvent running on another.
     */
    @Volatile var dispatcher: IdpFirebaseAnalyticsDispatcher? = null

    // Carries both default params and user properties for an event
    data class AnalyticsEventSpec(
        val name: String,
        val defaults: Map<String, String>,
        val userProperties: Map<String, String>
    )

    object Keys {
        const val MP_EVENT = "mp_event"
    }
    object UserProps {
        const val LOGIN_STATUS = "login_status"
    }

    // Login-related event specs
    object Events {
        val loginEvent = AnalyticsEventSpec(
            name = "login",
            defaults = mapOf("method" to "sso", Keys.MP_EVENT to "no"),
            userProperties = mapOf(UserProps.LOGIN_STATUS to "true")
        )

        val loggedInSessionEvent = AnalyticsEventSpec(
            name = "logged_in_session",
            defaults = mapOf(Keys.MP_EVENT to "no"),
            userProperties = mapOf(UserProps.LOGIN_STATUS to "true")
        )
    }

    fun logEvent(spec: AnalyticsEventSpec) {
        val additionalParams: Map<String, String> = emptyMap()
        val additionalUserProps: Map<String, String> = emptyMap()

        // Build event params
        val params = Bundle().apply { (spec.defaults + additionalParams).forEach { (k, v) -> putString(k, v) } }

        dispatcher?.firebaseAnalytics?.logEvent(spec.name, params)

        // With Map plus, right-hand entries win on key clashes, so an extra property with the same
        // key would replace the spec's value.
        val finalUserProps = spec.userProperties + additionalUserProps
        if (finalUserProps.isNotEmpty()) {
            finalUserProps.forEach { (k, v) ->
                dispatcher?.firebaseAnalytics?.setUserProperty(k, v)
            }
        }
    }
}
