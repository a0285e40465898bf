package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFollowableCategoryFollowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFollowableCategoryUnfollowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ObserveClipUseCase
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.usecases.clip.ClipSettingsUseCase
import com.torsano.ui.ThemeHolder
import com.torsano.ui.di.compose.clips.CategoryClipsComponent
import com.torsano.ui.di.CategoryClipsSubcomponentImpl

/**
 * ViewModel factory for [FollowableCategoryViewModel] that builds its dependencies
 * from the category clips component
 */
internal class FollowableCategoryViewModelFactory(
    private val component: CategoryClipsComponent,
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because create always builds a FollowableCategoryViewModel, whatever
     * modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requires the component to be a CategoryClipsSubcomponentImpl; any other implementation
        // throws ClassCastException here.
        val internalComponent = component as CategoryClipsSubcomponentImpl
        // clipCategoryRepository() is called once for each of the three use cases, and
        // settingsRepositoryProvider.get() is called separately for the theme settings and for the
        // follow setting.
        return FollowableCategoryViewModel(
            category = internalComponent.category,
            theme = internalComponent.theme,
            themeHolder = ThemeHolder(
                internalComponent.component.context,
            ),
            settingsThemeGetUseCase = ThemeSettingsHolder(
                internalComponent.component.settingsRepositoryProvider.get()
            ),
            clipFollowableCategoryGetStatusUseCase = ObserveClipUseCase(
                internalComponent.component.clipCategoryRepository()
            ),
            clipFollowableCategoryFollowUseCase = ClipFollowableCategoryFollowUseCase(
                internalComponent.component.clipCategoryRepository()
            ),
            clipFollowableCategoryUnfollowUseCase = ClipFollowableCategoryUnfollowUseCase(
                internalComponent.component.clipCategoryRepository()
            ),

            storytellerDelegateProvider = internalComponent.component.storytellerDelegateProviderProvider.get(),
            isFollowHandledByStorytellerUseCase = ClipSettingsUseCase(
                internalComponent.component.settingsRepositoryProvider.get()
            ),
        ) as T
    }
}
