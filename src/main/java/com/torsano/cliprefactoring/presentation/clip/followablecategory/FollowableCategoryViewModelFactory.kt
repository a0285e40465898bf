/*
 * Builds a FollowableCategoryViewModel from a CategoryClipsComponent. The category and theme are
 * passed straight through, and the theme holder and use cases are created on the spot. The three
 * clip use cases share the component's clip repository. The theme settings holder and the
 * ClipSettingsUseCase share its settings repository. modelClass is not read, so this factory
 * yields a FollowableCategoryViewModel for any request.
 */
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

/**
 * ViewModel factory for [FollowableCategoryViewModel] that builds its dependencies
 * from the category clips component
 */
internal class FollowableCategoryViewModelFactory(
    private val component: CategoryClipsComponent,
) : ViewModelProvider.Factory {

    /**
     * The result is cast to the requested T without a check, and the annotation silences the
     * warning for that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // One repository and one settings repository feed all the use cases.
        val clipRepository = component.clipRepository
        val settingsRepository = component.settingsRepository
        // ViewModelProvider calls create only when it holds no instance for the key. So these
        // dependencies are built once per stored view model, not once per lookup.
        return FollowableCategoryViewModel(
            category = component.category,
            theme = component.theme,
            themeHolder = ThemeHolder(component.context),
            settingsThemeGetUseCase = ThemeSettingsHolder(settingsRepository),
            clipFollowableCategoryGetStatusUseCase = ObserveClipUseCase(clipRepository),
            clipFollowableCategoryFollowUseCase = ClipFollowableCategoryFollowUseCase(clipRepository),
            clipFollowableCategoryUnfollowUseCase = ClipFollowableCategoryUnfollowUseCase(clipRepository),
            storytellerDelegateProvider = component.storytellerDelegateProvider,
            isFollowHandledByStorytellerUseCase = ClipSettingsUseCase(settingsRepository),
        ) as T
    }
}
