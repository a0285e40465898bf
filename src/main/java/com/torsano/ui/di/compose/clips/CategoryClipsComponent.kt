package com.torsano.ui.di.compose.clips

import android.content.Context
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.data.ads.StorytellerDelegateProvider
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one followable category's clips: the category and the theme it is shown in,
 * under the SDK's component (StorytellerComponent.categoryClipsComponentFactory()), with what the
 * category's view model (FollowableCategoryViewModelFactory) takes from the SDK's graph.
 */
@Subcomponent
internal interface CategoryClipsComponent {
    val category: StorytellerCategory
    val theme: UiTheme.Theme

    val context: Context
    val clipRepository: ClipRepositoryImpl
    val settingsRepository: SettingsRepository2
    val storytellerDelegateProvider: StorytellerDelegateProvider

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance category: StorytellerCategory,
            @BindsInstance theme: UiTheme.Theme,
        ): CategoryClipsComponent
    }
}
