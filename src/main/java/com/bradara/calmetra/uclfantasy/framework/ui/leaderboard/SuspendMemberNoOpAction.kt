/*
 * Callback for the suspend-member flow that does nothing when invoked.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object SuspendMemberNoOpAction : () -> Unit {
    override fun invoke() {
        // Default empty implementation
    }
}
