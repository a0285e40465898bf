/*
 * Supplies the fixed title text for the suspend-member confirmation.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object SuspendMemberTitle : () -> String {
    override fun invoke() = "Suspend league member?"
}
