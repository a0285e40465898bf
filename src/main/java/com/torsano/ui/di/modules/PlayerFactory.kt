/*
 * Supplies the player controller for injection. Each get() builds a new PlayerManager2 from the
 * bound Context, the cache-backed data source factory and the plain HTTP data source factory, and
 * exposes it only as a PlayerController.
 */
package com.torsano.ui.di.modules

import android.content.Context
import com.getstoryteller.media3.datasource.DefaultHttpDataSource
import com.getstoryteller.media3.datasource.cache.CacheDataSource
import com.torsano.ui.player.PlayerController
import com.torsano.ui.player.PlayerManager2
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PlayerFactory(
    val contextProvider: InstanceFactory<Any?>,
    val cacheDataSourceProvider: Provider<CacheDataSource.Factory>,
    val defaultHttpDataSourceProvider: Provider<DefaultHttpDataSource.Factory>
) : Factory<PlayerController> {
    /**
     * The cast throws if the bound instance is not a Context.
     */
    public override fun get(): PlayerController = PlayerManager2(contextProvider.get() as Context, cacheDataSourceProvider.get(), defaultHttpDataSourceProvider.get())
}
