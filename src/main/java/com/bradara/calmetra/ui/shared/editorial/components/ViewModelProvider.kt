/*
 * Gets a Hilt-injected view model of the requested type and passes it to the composable content.
 */
package com.bradara.calmetra.ui.shared.editorial.components

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
inline fun <reified VM : ViewModel> ViewModelProvider(
    factory: ViewModelStoreOwner? = null,
    content: @Composable (VM) -> Unit
) {
    // Uses the given owner when there is one, otherwise the composition's current owner, and fails
    // with the message below if neither exists.
    hiltViewModel<VM>(factory ?: checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    })
        .let { content(it) }
}
