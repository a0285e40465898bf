package com.bradara.calmetra.uclfantasy.framework.di

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManagerImpl
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.CreateTeamManager
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One team manager for building a new team and one for the saved team's transfers and
 * substitutions; each is shared by the screens and view models that ask for its qualifier.
 */
@Module
@InstallIn(SingletonComponent::class)
object TeamManagerModule {
    @ManageTeamManager
    @Singleton
    @Provides
    fun provideManageTeamManager(store: Store): TeamManager = TeamManagerImpl(store)

    @CreateTeamManager
    @Singleton
    @Provides
    fun provideCreateTeamManager(store: Store): TeamManager = TeamManagerImpl(store)
}
