/*
 * Dagger factory for the StatsLoginManagerProvider binding. It declares no fields, and each call
 * to get() raises a NullPointerException through throw null instead of returning a provider.
 */
package com.bradara.ucl.di;

import com.bradara.feature.playerpages.ui.stats.seasonstats.loginprovider.StatsLoginManagerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerDetailsModule_ProvideStatsLoginManagerProviderFactory implements Factory<StatsLoginManagerProvider> {
    @Override
    public final StatsLoginManagerProvider get() {
        throw null;
    }
}
