package com.bradara.feature.landeLia.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory whose get supplies the DefaultLandeLiaPreferences binding to the graph.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultLandeLiaPreferences_Factory implements Factory<DefaultLandeLiaPreferences> {
    @Override
    public final DefaultLandeLiaPreferences get() {
        throw null;
    }
}
