/*
 * Hilt module installed in the singleton component. It builds one Room ArticlesDatabase, stored in
 * a file named articles, from the application context, and provides that database's DAO.
 */
package com.bradara.features.eidos.api.source

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class EidosDatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): ArticlesDatabase =
        Room.databaseBuilder(context, ArticlesDatabase::class.java, "articles").build()

    /**
     * This binding has no scope, but it returns the DAO cached lazily inside the single database.
     */
    @Provides
    fun providesDao(database: ArticlesDatabase): ArticleDao = database.articleDao()
}
