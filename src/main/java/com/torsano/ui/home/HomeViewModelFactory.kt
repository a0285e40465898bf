/*
 * ViewModel factory that builds HomeViewModel2 from the home subcomponent's use case and theme
 * provider, fetching each through get() at creation.
 */
package com.torsano.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.ui.di.HomeSubcomponentImpl
import com.torsano.ui.di.compose.home.HomeDependencies

internal class HomeViewModelFactory(private val component: HomeDependencies) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any HomeDependencies that is not HomeSubcomponentImpl throws ClassCastException here.
        val subcomponent = component as HomeSubcomponentImpl
        return HomeViewModel2(
            homeUseCase = subcomponent.homeUseCase.get(),
            themeHolder = subcomponent.defaultProvider.get()
        ) as T
    }
}
