package com.torsano.ui.di.compose.clips

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.SearchInput
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one clip feed in the clips player: the clip it starts at, the feed and its key, the
 * search input, the theme, whether it plays by itself, why it was opened and the screen's state,
 * under the SDK's component (StorytellerComponent.clipFeedComponentFactory()).
 */
@Subcomponent
interface ClipFeedComponent {
    val clipId: String
    val clipKey: ClipKey
    val feedModel: ClipFeedModel
    val searchModel: SearchInput?
    val theme: UiTheme.Theme
    val autoPlay: Boolean
    val openedReason: OpenedReason
    val presentationModel: ClipScreenState

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance clipId: String,
            @BindsInstance clipKey: ClipKey,
            @BindsInstance feedModel: ClipFeedModel,
            @BindsInstance searchModel: SearchInput?,
            @BindsInstance theme: UiTheme.Theme,
            @BindsInstance autoPlay: Boolean,
            @BindsInstance openedReason: OpenedReason,
            @BindsInstance presentationModel: ClipScreenState,
        ): ClipFeedComponent
    }
}
