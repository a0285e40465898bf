package com.torsano.ui.di.compose.clips

import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one followable category's clips: the category and the theme it is shown in,
 * under the SDK's component (StorytellerComponent.categoryClipsComponentFactory()).
 */
@Subcomponent
interface CategoryClipsComponent {
    val category: StorytellerCategory
    val theme: UiTheme.Theme

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance category: StorytellerCategory,
            @BindsInstance theme: UiTheme.Theme,
        ): CategoryClipsComponent
    }
}
