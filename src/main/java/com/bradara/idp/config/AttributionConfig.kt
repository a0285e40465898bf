/*
 * Mutable holder for attribution settings, whose AppsFlyer config stays null until assigned.
 */
package com.bradara.idp.config

class AttributionConfig{
    var appsFlyerConfig: AppsFlyerConfig? = null
}
