/*
 * Composable function object that renders its stored ShareAction through ShareActionView; the call
 * reads neither composer, changed nor changedFlags.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

internal class ShareActionRecomposer(
    private val action: ShareAction, private val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        ShareActionView.renderShareAction(action)
    }
}
