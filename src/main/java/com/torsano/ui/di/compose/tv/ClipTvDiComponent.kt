package com.torsano.ui.di.compose.tv

import android.content.Context
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.player.PlayerController
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

/**
 * The graph of one clip TV screen: the feed's tag and label and the selected clip, under the
 * SDK's component (StorytellerComponent.clipTvComponentFactory()), with what the screen's view
 * model takes from the SDK's graph.
 */
@Subcomponent
internal interface ClipTvDiComponent {
    @get:Named("tag")
    val tag: String

    @get:Named("label")
    val label: String

    val clipKey: ClipKey

    val context: Context
    val loadingManager: LoadingManager
    val clipRepository: ClipRepositoryImpl
    val settingsRepository: SettingsRepository2
    val clipAnalyticsManager: ClipAnalyticsManager
    val playerController: PlayerController

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance @Named("tag") tag: String,
            @BindsInstance @Named("label") label: String,
            @BindsInstance clipKey: ClipKey,
        ): ClipTvDiComponent
    }
}
