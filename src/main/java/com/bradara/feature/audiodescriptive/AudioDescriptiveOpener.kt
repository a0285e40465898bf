package com.bradara.feature.audiodescriptive

import androidx.fragment.app.Fragment

/**
 * Opens the audio descriptive commentary screen (the app's AudioDescriptiveOpenerImpl), or builds
 * its fragment for a host such as the drawer's menu item.
 */
interface AudioDescriptiveOpener {
    fun openAudioDescriptive()

    fun build(): Fragment
}
