/*
 * Function object that always returns the MatchDetailFragmentV2 it was built with, typed as a
 * plain Fragment.
 */
package com.bradara.feature.match.presentation.timeline

import androidx.fragment.app.Fragment
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2

internal class CreateTimelineViewModelFragmentProvider(private val fragment: MatchDetailFragmentV2) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
