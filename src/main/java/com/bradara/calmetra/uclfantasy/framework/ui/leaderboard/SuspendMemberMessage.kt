/*
 * Supplies the fixed warning message text for suspending a member.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object SuspendMemberMessage : () -> String {
    override fun invoke() = "League member will be suspended"
}
