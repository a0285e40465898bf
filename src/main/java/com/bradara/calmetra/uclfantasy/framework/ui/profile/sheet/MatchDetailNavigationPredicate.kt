package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

/**
 * The argument, null included, never affects the result.
 */
internal object MatchDetailNavigationPredicate : (Int?) -> Boolean {
    /**
     * Match detail navigation is always allowed
     */
    override fun invoke(it: Int?): Boolean = true
}
