/*
 * Dagger factory for PushChannelVersionProvider that returns a new
 * PushModule$providePushChannelVersionProvider$1 on each get() call. The factory keeps no state,
 * and its nested InstanceHolder class is empty.
 */
package com.bradara.ucl.di;

import com.bradara.feature.core.push.PushChannelVersionProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PushModule_ProvidePushChannelVersionProviderFactory implements Factory<PushChannelVersionProvider> {
    @Override
    public final PushChannelVersionProvider get() {
        return new PushModule$providePushChannelVersionProvider$1();
    }

    public static final class InstanceHolder {
    }
}
