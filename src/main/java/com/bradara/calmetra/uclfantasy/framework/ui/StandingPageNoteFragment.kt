package com.bradara.calmetra.uclfantasy.framework.ui

import androidx.compose.runtime.Composable

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_StandingPageNoteFragment base class from this annotation.
 */
@AndroidEntryPoint
class StandingPageNoteFragment : Hilt_StandingPageNoteFragment() {
    @Composable
    override fun GetComposable() {
    }
}
