/*
 * Builds the app's single local database once per application and gives its data-access objects to
 * anything Hilt injects. provideFantasyDatabase creates the database from the application context
 * and a set of type converters, and all of those converters share one injected DataSerializer.
 * Every DAO provider then takes that same singleton database and returns one of its properties.
 * Because every DAO is read from the one database instance, Hilt always resolves the database
 * before it hands out any DAO.
 */
package com.bradara.calmetra.uclfantasy.framework.di

import android.content.Context

import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.FantasyDatabase
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.ConfigTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.ConstraintsTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.HashMapTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.MatchEntityListTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.ShareTeamTypeConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.UserTeamTypeConvertor
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters.VsMatchEntityListConverter
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.CompositionDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConfigDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ConstraintsDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.FixtureDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.LeagueShareGraphicDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.MyTeamDataDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.ShareTeamDataDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TeamDao
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TranslationDao

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object DatabaseModule {
    /**
     * Takes the application context rather than an activity, so the long-lived database holds no
     * reference to a screen. Each converter is given the same DataSerializer, so every stored
     * object type is serialized by one shared instance.
     */
    @Singleton
    @Provides
    fun provideFantasyDatabase(
        @ApplicationContext context: Context, dataSerializer: DataSerializer
    ): FantasyDatabase {
        // Arguments are positional, so the converters must stay in the order in which
        // buildDatabase declares its parameters. Adding a converter means adding it in both
        // places.
        return FantasyDatabase.buildDatabase(
            context,
            ShareTeamTypeConverter(dataSerializer),
            MatchEntityListTypeConverter(dataSerializer),
            VsMatchEntityListConverter(dataSerializer),
            HashMapTypeConverter(dataSerializer),
            ConstraintsTypeConverter(dataSerializer),
            ConfigTypeConverter(dataSerializer),
            UserTeamTypeConvertor(dataSerializer)
        )
    }

    @Singleton
    @Provides
    fun provideConfigDao(fantasyDatabase: FantasyDatabase): ConfigDao {
        return fantasyDatabase.configDao
    }

    @Singleton
    @Provides
    fun provideConstraintDao(fantasyDatabase: FantasyDatabase): ConstraintsDao {
        // Hilt matches on the return type ConstraintsDao, not on the method name, so consumers ask
        // for ConstraintsDao regardless of how this provider is named.
        return fantasyDatabase.constraintDao
    }

    @Singleton
    @Provides
    fun provideTeamDao(fantasyDatabase: FantasyDatabase): TeamDao {
        return fantasyDatabase.teamDao
    }

    @Singleton
    @Provides
    fun provideFixtureDao(fantasyDatabase: FantasyDatabase): FixtureDao {
        return fantasyDatabase.fixtureDao
    }

    @Singleton
    @Provides
    fun provideTranslationDao(fantasyDatabase: FantasyDatabase): TranslationDao {
        return fantasyDatabase.translationDao
    }

    @Singleton
    @Provides
    fun provideShareTeamDao(fantasyDatabase: FantasyDatabase): ShareTeamDataDao {
        return fantasyDatabase.shareTeamDataDao
    }

    @Singleton
    @Provides
    fun provideCompositionDao(fantasyDatabase: FantasyDatabase): CompositionDao {
        return fantasyDatabase.compositionDao
    }

    @Singleton
    @Provides
    fun provideMyTeamDataDao(fantasyDatabase: FantasyDatabase): MyTeamDataDao {
        return fantasyDatabase.myTeamDataDao
    }

    @Singleton
    @Provides
    fun provideLeagueShareGraphicDao(fantasyDatabase: FantasyDatabase): LeagueShareGraphicDao {
        return fantasyDatabase.leagueShareGraphicDao
    }

    @Singleton
    @Provides
    fun providePlayerDao(fantasyDatabase: FantasyDatabase): PlayerDao {
        return fantasyDatabase.playerDao
    }
}
