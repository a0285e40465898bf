/*
 * Builds the entry-point view model for the ViewModel provider by casting the clips component to
 * its implementation and calling its factory method; the requested class is ignored.
 */
package com.torsano.ui.compose.components.lists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.ui.di.ClipsEntryPointSubcomponentImpl
import com.torsano.ui.di.compose.clips.ClipsComponent

internal class DaggerViewModelFactory(private val component: ClipsComponent) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both casts are unchecked, so any other component type throws ClassCastException here.
        return (component as ClipsEntryPointSubcomponentImpl).createEntryPointViewModel() as T
    }
}
