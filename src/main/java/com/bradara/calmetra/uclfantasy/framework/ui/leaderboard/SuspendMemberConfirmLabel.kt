/*
 * Supplies the fixed confirm label text for suspending a member.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object SuspendMemberConfirmLabel : () -> String {
    override fun invoke() = "Yes, suspend"
}
