/*
 * Creates or directly opens match detail from one shared MatchDetailOpenerData value.
 */
package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface MatchDetailOpener {
    // the app's MatchDetailFragmentV2
    fun createMatchDetailFragment(data: MatchDetailOpenerData): Fragment
    fun openMatchDetail(data: MatchDetailOpenerData)
}
