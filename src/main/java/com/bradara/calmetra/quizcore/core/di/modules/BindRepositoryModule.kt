/*
 * Maps each repository interface the quiz module injects to its implementation for Hilt, app-wide
 * through SingletonComponent, and binds the navigator as well. The interface holds only abstract
 * @Binds methods, and Hilt generates the wiring from them. Each implementation therefore needs an
 * injectable constructor.
 */
package com.bradara.calmetra.quizcore.core.di.modules

import com.bradara.calmetra.quizcore.core.business.repository.FeedRepository
import com.bradara.calmetra.quizcore.core.business.repository.GHCardRepository
import com.bradara.calmetra.quizcore.core.data.repository.FeedRepositoryImpl
import com.bradara.calmetra.quizcore.core.data.repository.GHCardRepositoryImpl
import com.bradara.calmetra.quizcore.core.navigation.AppComposeNavigator
import com.bradara.calmetra.quizcore.core.navigation.GameComposeNavigator
import com.bradara.calmetra.quizcore.gamemol.business.repository.MOLRepository
import com.bradara.calmetra.quizcore.gamemol.data.repository.MOLRepositoryImpl
import com.bradara.calmetra.quizcore.gamequiz.business.repository.QuizRepository
import com.bradara.calmetra.quizcore.gamequiz.data.repository.QuizRepositoryImpl
import com.bradara.calmetra.quizcore.leaderboard.business.repository.LeaderBoardRepository
import com.bradara.calmetra.quizcore.leaderboard.data.repository.LeaderBoardRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The repository each use case and view model of the quiz module asks for, bound to its
 * implementation (as BindCacheDataSourceModule does for the caches).
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface BindRepositoryModule {

    /**
     * Binding a type both here and in another installed module is a duplicate-binding error, so
     * SessionRepository stays in BindNetworkDataSourceModule.
     */
    @Binds
    fun bindFeedRepository(repository: FeedRepositoryImpl): FeedRepository

    /**
     * GHCardRepositoryImpl backs the hub card's Resource-based config and translation calls.
     */
    @Binds
    fun bindGHCardRepository(repository: GHCardRepositoryImpl): GHCardRepository

    /**
     * The quiz, More or Less and leaderboard repositories of the game modules follow the same
     * pattern.
     */
    @Binds
    fun bindQuizRepository(repository: QuizRepositoryImpl): QuizRepository

    @Binds
    fun bindMOLRepository(repository: MOLRepositoryImpl): MOLRepository

    @Binds
    fun bindLeaderBoardRepository(repository: LeaderBoardRepositoryImpl): LeaderBoardRepository

    /** MainViewModel's navigator (nothing else bound it); the game's NavHost reads its commands. */
    @Binds
    fun bindAppComposeNavigator(navigator: GameComposeNavigator): AppComposeNavigator
}
