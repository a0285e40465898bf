/*
 * Holds an optional AppsFlyer ID together with whether consent was given.
 */
package com.bradara.idp.config

data class AppsFlyerConfig(val appsFlyerId: String?, val consentGiven: Boolean)
