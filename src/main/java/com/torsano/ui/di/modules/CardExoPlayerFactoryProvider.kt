/*
 * Builds a new CardExoPlayerFactoryImpl on each get() from the app Context and the
 * CacheDataSource.Factory meant for playback.
 */
package com.torsano.ui.di.modules

import android.content.Context
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import com.torsano.ui.compose.components.cards.exoplayerfactory.CardExoPlayerFactoryImpl
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class CardExoPlayerFactoryProvider(
    private val contextProvider: InstanceFactory<Context>,
    private val playbackDataSourceProvider: Provider<CacheDataSource.Factory>,
) : Factory<CardExoPlayerFactoryImpl> {

    override fun get(): CardExoPlayerFactoryImpl {
        val context = contextProvider.get()
        // playerFactory holds the CacheDataSource.Factory from playbackDataSourceProvider and
        // reaches the impl as its playbackDataSource argument.
        val playerFactory = playbackDataSourceProvider.get()

        return CardExoPlayerFactoryImpl(
            context = context,
            playbackDataSource = playerFactory,
        )
    }
}
