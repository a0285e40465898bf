/*
 * Answers true for every match id, null included, whatever id it receives.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

internal object PlayerProfileShouldNavigateAlways : (Int?) -> Boolean {
    override fun invoke(matchId: Int?): Boolean {
        return true
    }
}
