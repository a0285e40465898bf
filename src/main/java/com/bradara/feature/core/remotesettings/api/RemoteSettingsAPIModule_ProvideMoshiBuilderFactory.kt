/*
 * Supplies a Moshi builder through Dagger's Factory interface. The builder is preconfigured to
 * read and write Date fields as RFC 3339 strings and has SkipBadElementsListAdapter.Factory
 * registered.
 */
package com.bradara.feature.core.remotesettings.api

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
class RemoteSettingsAPIModule_ProvideMoshiBuilderFactory : Factory<Moshi.Builder> {
    override fun get(): Moshi.Builder {
        // Each get call builds a new builder, so adapters one caller adds do not reach another
        // caller's builder.
        return Moshi.Builder()
            .add(Date::class.java, Rfc3339DateJsonAdapter())
            .add(SkipBadElementsListAdapter.Factory)
    }

    class InstanceHolder
}
