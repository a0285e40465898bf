/*
 * Declares a Dagger subcomponent for one clip. Its factory binds the per-clip values as instances,
 * and the other accessors hand out objects that the parent SDK graph supplies, since this
 * subcomponent lists no modules of its own. A caller gets the factory from the parent and calls
 * create once per clip. It then reads the accessors to build the clip's view model. The
 * subcomponent carries no scope annotation, so each graph it creates stands apart from the others.
 */
package com.torsano.ui.di.compose.clips

import android.content.Context
import com.torsano.cliprefactoring.data.repository.ClipRepositoryImpl
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.data.platform.BaseLogger
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.data.storage.PreferenceService
import com.torsano.domain.ads.ports.AdContextProvider
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.analytics.ClipAdsAnalyticsTracker
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.ui.pager.screenevents.ScreenEventChannel
import com.torsano.ui.player.PlayerController
import com.torsano.ui.search.SearchInput
import dagger.BindsInstance
import dagger.Subcomponent
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

/**
 * The graph of one clip in the clips player: the clip and its feed's key, its theme and settings
 * theme, the search input, its position and the positions of the feed's clips by id, under the
 * SDK's component (StorytellerComponent.clipDetailComponentFactory()), with what the clip's view
 * model (ClipViewModelFactory) takes from the SDK's graph.
 */
@Subcomponent
internal interface ClipsComponentHolder {
    val clipModel: ClipModel
    val clipKey: ClipKey
    val theme: UiTheme.Theme
    val settingsTheme: SettingsTheme
    /**
     * Null can be bound here only because the Kotlin type is nullable. Any injection site that
     * takes it must accept null too.
     */
    val searchModel: SearchInput?
    val position: Int
    val extras: HashMap<String, Int>

    /**
     * Nothing from here down is passed to create. Each of these must resolve from the parent SDK
     * graph, because this subcomponent declares no modules.
     */
    val context: Context
    val clipRepository: ClipRepositoryImpl
    val settingsRepository: SettingsRepository2
    val preferenceService: PreferenceService
    val playerController: PlayerController
    val adContextProvider: AdContextProvider
    val retrofit: Retrofit
    val ioDispatcher: CoroutineDispatcher
    val logger: BaseLogger
    val analyticsEventSink: AnalyticsEventSink
    val clipAnalyticsManager: ClipAnalyticsManager
    val clipAdsAnalyticsTracker: ClipAdsAnalyticsTracker
    val screenEventChannel: ScreenEventChannel
    val globalMuteStateManager: GlobalMuteStateManager
    val audioFocusManager: AudioFocusManager

    /**
     * The factory is obtained from the parent component. Every create call builds a new, separate
     * graph, so one clip's bound values never reach another clip's graph.
     */
    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance clipModel: ClipModel,
            @BindsInstance clipKey: ClipKey,
            @BindsInstance theme: UiTheme.Theme,
            @BindsInstance settingsTheme: SettingsTheme,
            @BindsInstance searchModel: SearchInput?,
            @BindsInstance position: Int,
            @BindsInstance extras: HashMap<String, Int>,
        ): ClipsComponentHolder
    }
}
