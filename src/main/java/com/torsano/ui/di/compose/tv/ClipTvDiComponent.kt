package com.torsano.ui.di.compose.tv

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

/**
 * The graph of one clip TV screen: the feed's tag and label and the selected clip, under the
 * SDK's component (StorytellerComponent.clipTvComponentFactory()).
 */
@Subcomponent
interface ClipTvDiComponent {
    @get:Named("tag")
    val tag: String

    @get:Named("label")
    val label: String

    val clipKey: ClipKey

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance @Named("tag") tag: String,
            @BindsInstance @Named("label") label: String,
            @BindsInstance clipKey: ClipKey,
        ): ClipTvDiComponent
    }
}
