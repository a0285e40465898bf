/*
 * Initial-state factory for the category that prefers the embedded state's initialCategory. It
 * falls back to defaultCategory when the state or that value is null.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class InitialCategoryState(
    private val embeddedClipsState: StorytellerEmbeddedClipsState?,
    private val defaultCategory: String
) : () -> MutableState<String> {
    /**
     * For example, with embeddedClipsState null the state holds defaultCategory, while an
     * initialCategory of "news" takes precedence over it.
     */
    override fun invoke(): MutableState<String> =
        mutableStateOf(embeddedClipsState?.initialCategory ?: defaultCategory)
}
