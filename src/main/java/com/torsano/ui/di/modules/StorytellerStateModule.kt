package com.torsano.ui.di.modules

import android.content.Context
import com.torsano.Storyteller
import com.torsano.data.ads.AdsPortImpl
import com.torsano.domain.ads.ports.AdsPort
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.ui.pager.AudioFocusManager
import com.torsano.ui.pager.screenevents.ScreenEventChannel
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton

/**
 * The state that every screen of the SDK shares: the players' mute state, the channel of screen
 * events, the story pager's audio focus, the ad modules the app registers and the user's
 * attributes. One of each for the component's whole life.
 */
@Module
@DisableInstallInCheck
internal object StorytellerStateModule {

    @Provides
    @Singleton
    fun provideGlobalMuteStateManager(): GlobalMuteStateManager = GlobalMuteStateManager()

    @Provides
    @Singleton
    fun provideScreenEventChannel(): ScreenEventChannel = ScreenEventChannel()

    /** The story pager's audio focus, which its volume keys and ringer receiver share. */
    @Provides
    @Singleton
    fun provideStoryAudioFocusManager(context: Context, globalMuteStateManager: GlobalMuteStateManager): AudioFocusManager =
        AudioFocusManager(context, globalMuteStateManager)

    @Provides
    @Singleton
    fun provideAdsPort(): AdsPort = AdsPortImpl()

    /** The one set of user attributes the app edits through Storyteller.user. */
    @Provides
    fun provideUserAttributes(): StorytellerUserAttributes = Storyteller.user
}
