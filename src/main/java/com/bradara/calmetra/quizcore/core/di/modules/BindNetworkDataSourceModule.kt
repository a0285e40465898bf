/*
 * Tells Hilt which implementation to inject wherever a network data source, or the session
 * repository, is asked for. Each @Binds method maps an implementation class that Hilt must be able
 * to construct to its interface. Hilt only reads these methods to build its graph. Being installed
 * in SingletonComponent makes the bindings available app-wide. Whether one instance is shared
 * depends on the implementations' own scope annotations.
 */
package com.bradara.calmetra.quizcore.core.di.modules

import com.bradara.calmetra.quizcore.core.business.data.network.FeedNetworkDataSource
import com.bradara.calmetra.quizcore.core.business.data.network.GHCardNetworkDataSource
import com.bradara.calmetra.quizcore.core.business.data.network.SessionNetworkDataSource
import com.bradara.calmetra.quizcore.core.business.repository.SessionRepository
import com.bradara.calmetra.quizcore.core.data.remote.datasource_impl.FeedNetworkDataSourceImpl
import com.bradara.calmetra.quizcore.core.data.remote.datasource_impl.GHCardNetworkDataSourceImpl
import com.bradara.calmetra.quizcore.core.data.remote.datasource_impl.SessionNetworkDataSourceImpl
import com.bradara.calmetra.quizcore.core.data.repository.SessionRepositoryImpl
import com.bradara.calmetra.quizcore.gamemol.business.network.MOLNetworkDataSource
import com.bradara.calmetra.quizcore.gamemol.data.remote.datasource_impl.MOLNetworkDataSourceImpl
import com.bradara.calmetra.quizcore.gamequiz.business.data.network.QuizNetworkDataSource
import com.bradara.calmetra.quizcore.gamequiz.data.remote.datasource_impl.QuizNetworkDataSourceImpl
import com.bradara.calmetra.quizcore.leaderboard.business.data.network.LeaderBoardNetworkDataSource
import com.bradara.calmetra.quizcore.leaderboard.data.remote.datasource_impl.LeaderBoardNetworkDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The network data sources the repositories ask for, and the session repository, bound to their
 * implementations.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface BindNetworkDataSourceModule {

    /**
     * SessionNetworkDataSource callers, such as the session repository, receive
     * SessionNetworkDataSourceImpl.
     */
    @Binds
    fun bindSessionNetworkDataSource(dataSource: SessionNetworkDataSourceImpl): SessionNetworkDataSource

    /**
     * The session repository is bound here, not in BindRepositoryModule. Binding it in both
     * installed modules would be a duplicate-binding error, so moving it means removing it here.
     */
    @Binds
    fun bindSessionRepository(repository: SessionRepositoryImpl): SessionRepository

    /**
     * Serves both the config and the translations feed calls.
     */
    @Binds
    fun bindFeedNetworkDataSource(dataSource: FeedNetworkDataSourceImpl): FeedNetworkDataSource

    @Binds
    fun bindGHCardNetworkDataSource(dataSource: GHCardNetworkDataSourceImpl): GHCardNetworkDataSource

    /**
     * The quiz, More or Less and leaderboard sources of the game modules are bound here too. Those
     * modules can only inject them while this module is installed.
     */
    @Binds
    fun bindQuizNetworkDataSource(dataSource: QuizNetworkDataSourceImpl): QuizNetworkDataSource

    @Binds
    fun bindMOLNetworkDataSource(dataSource: MOLNetworkDataSourceImpl): MOLNetworkDataSource

    @Binds
    fun bindLeaderBoardNetworkDataSource(dataSource: LeaderBoardNetworkDataSourceImpl): LeaderBoardNetworkDataSource
}
