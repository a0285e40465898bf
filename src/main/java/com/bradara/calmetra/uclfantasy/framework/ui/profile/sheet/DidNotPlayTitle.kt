/*
 * Returns a constant English title each time it is invoked.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

@Suppress("DEBUG_INFO_MISSING_UNRESOLVED")
private object DidNotPlayTitle: Function0<String> {
    override fun invoke(): String = "Did not play"
}
