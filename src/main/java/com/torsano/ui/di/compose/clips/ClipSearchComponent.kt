package com.torsano.ui.di.compose.clips

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.SearchInput
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one clips tab screen: the feed's id and key, the search input, whether the pill is
 * shown, the theme (null: the default one) and the host's extras, under the SDK's component
 * (StorytellerComponent.clipSearchComponentFactory()).
 */
@Subcomponent
interface ClipSearchComponent {
    val clipId: String
    val clipKey: ClipKey
    val searchModel: SearchInput?
    val enabled: Boolean
    val theme: UiTheme.Theme?
    val extras: HashMap<String, Any?>?

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance clipId: String,
            @BindsInstance clipKey: ClipKey,
            @BindsInstance searchModel: SearchInput?,
            @BindsInstance enabled: Boolean,
            @BindsInstance theme: UiTheme.Theme?,
            @BindsInstance extras: HashMap<String, Any?>?,
        ): ClipSearchComponent
    }
}
