/*
 * Supplies the fixed English text Matches as a function returning a string.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

internal object PlayerProfileMatchesLabel : () -> String {
    override fun invoke(): String {
        return "Matches"
    }
}
