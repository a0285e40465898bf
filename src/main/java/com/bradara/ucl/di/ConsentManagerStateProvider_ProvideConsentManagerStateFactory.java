/*
 * Dagger factory for the IConsentManagerStateProvider binding. It declares no fields, and each
 * get() call ends in throw null, which raises a NullPointerException.
 */
package com.bradara.ucl.di;

import com.bradara.android.videoplayer.di.IConsentManagerStateProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ConsentManagerStateProvider_ProvideConsentManagerStateFactory implements Factory<IConsentManagerStateProvider> {
    @Override
    public final IConsentManagerStateProvider get() {
        throw null;
    }
}
