package com.torsano.ui.di.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

/**
 * A view model kept in a store of its own for [key] instead of the screen's owner: the store is
 * cleared, and the view model with it, when the composable leaves composition or the key changes.
 */
@Composable
internal inline fun <reified VM : ViewModel> scopedViewModel(
    key: String,
    noinline create: () -> VM,
): VM {
    val store = remember(key) { ViewModelStore() }
    DisposableEffect(store) { ViewModelStoreDisposer(store) }
    return ViewModelProvider(store, viewModelFactory { initializer { create() } })[key, VM::class.java]
}
