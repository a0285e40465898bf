/*
 * Callback for the unsuspend-member flow that does nothing when invoked.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

internal object UnsuspendMemberNoOpAction : () -> Unit {
    override fun invoke() {
        // Default empty implementation
    }
}
