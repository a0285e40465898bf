package com.bradara.ucl.di;

import com.bradara.feature.landeLia.di.ILandeLiaObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the ILandeLiaObserver binding; it holds no provider fields.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LandeLiaModule_ProvideFavTeamsObserverFactory implements Factory<ILandeLiaObserver> {
    @Override
    public final ILandeLiaObserver get() {
        throw null;
    }
}
