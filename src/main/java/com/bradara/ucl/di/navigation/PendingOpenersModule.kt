package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.draw.DrawDetailOpener
import com.bradara.feature.drawdetail.DrawDetailOpenerImpl
import com.bradara.feature.match.MatchDetailOpenerImpl
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.ucl.di.openers.EventCompanionOpenerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The openers of OpenersModule whose screens are not built yet; each binding goes back into
 * OpenersModule when its screen comes in.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class PendingOpenersModule {
    @Binds
    abstract fun bindEventCompanionOpener(opener: EventCompanionOpenerImpl): EventCompanionOpener

    @Binds
    abstract fun bindDrawDetailOpener(opener: DrawDetailOpenerImpl): DrawDetailOpener

    @Binds
    abstract fun bindMatchDetailOpener(opener: MatchDetailOpenerImpl): MatchDetailOpener
}
