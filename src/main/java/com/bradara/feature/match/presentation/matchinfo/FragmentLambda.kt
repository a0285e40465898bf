package com.bradara.feature.match.presentation.matchinfo

import androidx.fragment.app.Fragment
import com.bradara.android.core.ui.matchdetail.MatchDetailFragmentV2

/**
 * Supplies the match detail fragment as the owner for view model creation.
 */
internal class FragmentLambda(
    val fragment: MatchDetailFragmentV2
) : Function0<Any> {
    /**
     * The match detail fragment is returned as the owner.
     */
    override operator fun invoke(): Fragment = fragment
}
