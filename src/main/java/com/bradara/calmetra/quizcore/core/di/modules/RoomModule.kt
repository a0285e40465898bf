/*
 * Provides the Room database and its DAOs to Hilt as singletons. The DAO providers depend on the
 * LibDatabase provider, so every DAO comes from the same database instance.
 */
package com.bradara.calmetra.quizcore.core.di.modules

import android.app.Application
import com.bradara.calmetra.quizcore.core.data.local.LibDatabase
import com.bradara.calmetra.quizcore.core.data.local.room.converter.MapStringStringConvertor
import com.bradara.calmetra.quizcore.core.data.local.room.dao.ConfigDao
import com.bradara.calmetra.quizcore.core.data.local.room.dao.TranslationDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class RoomModule {

    @Singleton
    @Provides
    internal fun providesLibDatabase(
        application: Application,
        mapStringStringConvertor: MapStringStringConvertor
    ): LibDatabase {
        // The application context is passed, so the database is tied to the app's lifetime rather
        // than to a shorter-lived context.
        return LibDatabase.getInstance(application.applicationContext, mapStringStringConvertor)
    }

    @Singleton
    @Provides
    internal fun providesConfigDao(libDatabase: LibDatabase): ConfigDao {
        // Because of @Singleton, every injection receives the same ConfigDao taken from the single
        // database.
        return libDatabase.configDao()
    }

    @Singleton
    @Provides
    internal fun providesTranslationDao(libDatabase: LibDatabase): TranslationDao {
        return libDatabase.translationsDao()
    }


}
