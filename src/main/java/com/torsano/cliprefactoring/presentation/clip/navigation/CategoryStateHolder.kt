/*
 * Creates a new Compose MutableState holding the stored category string each time it is invoked,
 * so every call returns a separate state object.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class CategoryStateHolder(
    private val category: String
) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf(category)
    }
}
