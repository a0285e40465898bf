/*
 * Dagger factory declared as Factory<IRemoteSettingsApi>, so a generated component can ask it for
 * the remote settings API through get(); it holds no fields or dependencies.
 */
package com.bradara.feature.core.remotesettings.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RemoteSettingsAPIModule_ProvideRemoteSettingsAPIFactory implements Factory<IRemoteSettingsApi> {

    @Override
    public final IRemoteSettingsApi get() {
        // Throws a NullPointerException on every call.
        throw null;
    }
}
