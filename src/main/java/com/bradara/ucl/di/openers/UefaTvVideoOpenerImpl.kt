/*
 * Opens one video screen: the content model goes to the fragment builder, its bundle becomes the
 * new fragment's arguments, and the Navigator attaches it. Unlike the other openers, it extends
 * UefaTvVideoOpener as a class, which is why the supertype is followed by a constructor call.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import androidx.fragment.app.Fragment
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.presentation.model.UefaTvContentModel
import com.bradara.feature.presentation.video.UefaTvVideoOpener
import com.bradara.ucl.ui.uefatv.UefaTvVideoFragment
import com.bradara.ucl.ui.uefatv.UefaTvVideoFragmentBuilder

class UefaTvVideoOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : UefaTvVideoOpener() {

    override fun openUefaTvVideo(content: UefaTvContentModel) {
        val builder = UefaTvVideoFragmentBuilder(content)
        val uefaTvVideoFragment: Fragment = UefaTvVideoFragment().apply {
            arguments = builder.bundle
        }

        navigator.attachFragment(uefaTvVideoFragment)
    }
}
