/*
 * Creates the Moshi builder as a Factory. Each call to get() returns a new builder with RFC 3339
 * Date handling and SkipBadElementsListAdapter.Factory added, matching
 * NetworkModule.provideMoshiBuilder.
 */
package com.bradara.feature.core.network.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.bradara.feature.core.network.misc.SkipBadElementsListAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Date

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class NetworkModule_ProvideMoshiBuilderFactory : Factory<Moshi.Builder> {
    /**
     * Holds one shared factory instance, created the first time the holder is used.
     */
    object InstanceHolder {
        val INSTANCE: NetworkModule_ProvideMoshiBuilderFactory =
                NetworkModule_ProvideMoshiBuilderFactory()
    }

    override fun get(): Moshi.Builder = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).add(SkipBadElementsListAdapter.Factory)
}
