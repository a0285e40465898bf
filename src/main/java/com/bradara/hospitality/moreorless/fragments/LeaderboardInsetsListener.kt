/*
 * Pads the view by the status and navigation bar insets, adding 124 dp of extra bottom space only
 * while the back-press handler is enabled.
 */
package com.bradara.hospitality.moreorless.fragments

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.roundToInt

class LeaderboardInsetsListener(private val leaderboard: Leaderboard) :
    OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        insets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()).apply {
            // Density is null when the handler is disabled, so the extra term is 0; at density 2
            // with a bottom inset of 48, the bottom padding is 248+48=296 pixels.
            val density = leaderboard.resources.displayMetrics.density
                .takeIf { leaderboard.backPressedHandler.isEnabled }
            v.setPadding(
                v.paddingLeft,
                top,
                v.paddingRight,
                ((density ?: 0f) * 124).roundToInt() + bottom
            )
        }
        return insets
    }
}
