/*
 * Builds the video hub fragment from a single boolean given to its builder and attaches it through
 * the Navigator.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.presentation.main.UefaTvOpener
import com.bradara.ucl.ui.uefatv.UefaTvFragment
import com.bradara.ucl.ui.uefatv.UefaTvFragmentBuilder

class UefaTvOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : UefaTvOpener {

    override fun openUefaTv() {
        // openUefaTv always passes true; only direct callers of createUefaTvFragment can pass
        // false.
        val currentSeasonFragment = createUefaTvFragment(true)

        navigator.attachFragment(currentSeasonFragment)
    }

    override fun createUefaTvFragment(isCurrentSeased: Boolean): UefaTvFragment {
        val builder = UefaTvFragmentBuilder(isCurrentSeased)

        return UefaTvFragment().apply {
            arguments = builder.bundle
        }
    }
}
