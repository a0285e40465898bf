package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.fragment.app.Fragment

/**
 * It always returns the same fragment instance.
 */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
