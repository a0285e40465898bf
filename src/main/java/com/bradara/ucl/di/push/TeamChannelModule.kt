/*
 * Contributes eight team-event push channel objects to the application-wide Hilt set qualified
 * @TeamChannel. The list mirrors the seven match channels and adds a news channel. Consumers get
 * the whole set at once and cannot ask for a single member by provider name.
 */
package com.bradara.ucl.di.push

import com.bradara.android.core.push.TeamGoalsAndPenaltiesPushChannel
import com.bradara.android.core.push.TeamHighlightsPushChannel
import com.bradara.android.core.push.TeamKickoffPushChannel
import com.bradara.android.core.push.TeamLineupsPushChannel
import com.bradara.android.core.push.TeamNewsPushChannel
import com.bradara.android.core.push.TeamPenaltyShootOutPushChannel
import com.bradara.android.core.push.TeamRedCardsPushChannel
import com.bradara.android.core.push.TeamSubstitutionsPushChannel
import com.bradara.feature.core.push.channel.PushChannel
import com.bradara.feature.core.push.channel.TeamChannel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * The team push channels, gathered into the set qualified @TeamChannel.
 */
@Module
@InstallIn(SingletonComponent::class)
object TeamChannelModule {

    /**
     * Declaring PushChannel as the return type, rather than the concrete object type, is what lets
     * each element join the same Set<PushChannel> binding.
     */
    @Provides
    @IntoSet
    @TeamChannel
    fun provideTeamGoalsAndPenalties(): PushChannel = TeamGoalsAndPenaltiesPushChannel

    @Provides
    @IntoSet
    @TeamChannel
    fun provideTeamHighlights(): PushChannel = TeamHighlightsPushChannel

    @Provides
    @IntoSet
    @TeamChannel
    fun provideTeamKickoff(): PushChannel = TeamKickoffPushChannel

    @Provides
    @IntoSet
    @TeamChannel
    fun provideTeamLineups(): PushChannel = TeamLineupsPushChannel

    /**
     * News is the only team channel with no match counterpart; removing this provider drops it
     * from every injected team set.
     */
    @Provides
    @IntoSet
    @TeamChannel
    fun provideTeamNews(): PushChannel = TeamNewsPushChannel

    @Provides
    @IntoSet
    @TeamChannel
    fun provideTeamPenaltyShootOut(): PushChannel = TeamPenaltyShootOutPushChannel

    @Provides
    @IntoSet
    @TeamChannel
    fun provideTeamRedCards(): PushChannel = TeamRedCardsPushChannel

    @Provides
    @IntoSet
    @TeamChannel
    fun provideTeamSubstitutions(): PushChannel = TeamSubstitutionsPushChannel
}
