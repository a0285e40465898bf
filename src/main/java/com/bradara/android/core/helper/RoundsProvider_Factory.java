/*
 * Dagger factory type for RoundsProvider; its get() executes throw null, so every call raises a
 * NullPointerException and returns nothing.
 */
package com.bradara.android.core.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RoundsProvider_Factory implements Factory<RoundsProvider> {
    @Override
    public final RoundsProvider get() {
        throw null;
    }
}
