/*
 * Singleton opener for the audio descriptive screen. build creates an AudioDescriptiveFragment
 * from its builder with no arguments. openAudioDescriptive hands such a fragment to the injected
 * Navigator through attachFragment.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.audiodescriptive.AudioDescriptiveOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveFragment
import com.bradara.ucl.ui.audiodescriptive.AudioDescriptiveFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AudioDescriptiveOpenerImpl @Inject constructor(private val navigator: Navigator) :
    AudioDescriptiveOpener {
    override fun openAudioDescriptive() {
        // Each call builds a new fragment through build, so no fragment instance is kept between
        // opens.
        navigator.attachFragment(build())
    }

    override fun build(): AudioDescriptiveFragment {
        return AudioDescriptiveFragmentBuilder().build()
    }
}
