/*
 * Builds a new PriorityDataSource.Factory on each get(). It pairs the injected HTTP data source
 * factory with the PriorityTaskManager that coordinates load priority.
 */
package com.torsano.ui.di.modules

import com.getstoryteller.media3.common.PriorityTaskManager
import com.getstoryteller.media3.datasource.DefaultHttpDataSource
import com.getstoryteller.media3.datasource.PriorityDataSource
import dagger.internal.Factory
import dagger.internal.Provider

class PriorityDataSourceFactory(
    val defaultHttpDataSourceProvider: Provider<DefaultHttpDataSource.Factory>,
    val priorityTaskManagerProvider: Provider<PriorityTaskManager>
) : Factory<PriorityDataSource.Factory> {
    public override fun get(): PriorityDataSource.Factory = PriorityDataSource.Factory(defaultHttpDataSourceProvider.get(), priorityTaskManagerProvider.get())
}
