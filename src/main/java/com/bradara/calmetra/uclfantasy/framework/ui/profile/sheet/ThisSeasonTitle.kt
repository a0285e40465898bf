/*
 * Returns a constant label for the current season on every call.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

@Suppress("DEBUG_INFO_MISSING_UNRESOLVED")
private object ThisSeasonTitle: Function0<String> {
    override fun invoke(): String = "This season"
}
