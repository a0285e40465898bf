/*
 * Pairs a screen name with a maintenance flag and crash-version settings.
 */
package com.bradara.calmetra.uclfantasy.business.domain.config.maintenance

data class Maintenance(
    val screenName:String,
    val underMaintenance:Boolean,
    val crashVersion:String,
    val crashInLowerVersion:Boolean
)
