/*
 * Dagger factory declared as Factory<Moshi>, so a generated component can ask it for a Moshi
 * through get(); it holds no fields, constructor arguments or dependencies.
 */
package com.bradara.feature.core.remotesettings.api;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoteSettingsAPIModule_ProvideMoshiFactory implements Factory<Moshi> {

    @Override
    public final Moshi get() {
        // Throws a NullPointerException on every call.
        throw null;
    }
}
