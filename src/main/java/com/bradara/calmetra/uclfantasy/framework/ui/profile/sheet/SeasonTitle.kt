/*
 * Returns a constant season label string each time it is invoked.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

@Suppress("DEBUG_INFO_MISSING_UNRESOLVED")
private object SeasonTitle: Function0<String> {
    override fun invoke(): String = "Season 20/21"
}
