/*
 * Contributes seven match-event push channel objects to a Hilt multibound set in the
 * application-wide component. The @MatchChannel qualifier keeps this set apart from the general
 * and team sets, which share the same PushChannel element type; without a qualifier, all of these
 * contributions would land in one unqualified set.
 */
package com.bradara.ucl.di.push

import com.bradara.android.core.push.MatchGoalsAndPenaltiesPushChannel
import com.bradara.android.core.push.MatchHighlightsPushChannel
import com.bradara.android.core.push.MatchKickoffPushChannel
import com.bradara.android.core.push.MatchLineupsPushChannel
import com.bradara.android.core.push.MatchPenaltyShootOutPushChannel
import com.bradara.android.core.push.MatchRedCardsPushChannel
import com.bradara.android.core.push.MatchSubstitutionsPushChannel
import com.bradara.feature.core.push.channel.MatchChannel
import com.bradara.feature.core.push.channel.PushChannel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * The match push channels, gathered into the set qualified @MatchChannel.
 */
@Module
@InstallIn(SingletonComponent::class)
object MatchChannelModule {

    /**
     * Each provider returns a Kotlin object, so every injection of the set sees the same channel
     * instances, not fresh copies.
     */
    @Provides
    @IntoSet
    @MatchChannel
    fun provideMatchGoalsAndPenalties(): PushChannel = MatchGoalsAndPenaltiesPushChannel

    @Provides
    @IntoSet
    @MatchChannel
    fun provideMatchHighlights(): PushChannel = MatchHighlightsPushChannel

    @Provides
    @IntoSet
    @MatchChannel
    fun provideMatchKickoff(): PushChannel = MatchKickoffPushChannel

    @Provides
    @IntoSet
    @MatchChannel
    fun provideMatchLineups(): PushChannel = MatchLineupsPushChannel

    @Provides
    @IntoSet
    @MatchChannel
    fun provideMatchPenaltyShootOut(): PushChannel = MatchPenaltyShootOutPushChannel

    @Provides
    @IntoSet
    @MatchChannel
    fun provideMatchRedCards(): PushChannel = MatchRedCardsPushChannel

    /**
     * Provider method names play no part in lookup; only the qualifier and the PushChannel return
     * type bind each element.
     */
    @Provides
    @IntoSet
    @MatchChannel
    fun provideMatchSubstitutions(): PushChannel = MatchSubstitutionsPushChannel
}
