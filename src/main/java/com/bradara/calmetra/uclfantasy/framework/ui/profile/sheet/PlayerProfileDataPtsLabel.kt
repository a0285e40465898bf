/*
 * Returns the fixed abbreviation used as the points label.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

internal object PlayerProfileDataPtsLabel : () -> String {
    override fun invoke(): String = "pts"
}
