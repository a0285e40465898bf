package com.torsano.ui.di.modules

import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.ui.pager.screenevents.ScreenEventChannel
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import javax.inject.Singleton

/**
 * The state that every screen of the SDK shares: the players' mute state and the channel of
 * screen events. One of each for the component's whole life.
 */
@Module
@DisableInstallInCheck
object StorytellerStateModule {

    @Provides
    @Singleton
    fun provideGlobalMuteStateManager(): GlobalMuteStateManager = GlobalMuteStateManager()

    @Provides
    @Singleton
    fun provideScreenEventChannel(): ScreenEventChannel = ScreenEventChannel()
}
