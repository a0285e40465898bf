/*
 * Dagger factory for the IDrawUserPreferences binding, with no fields. get() returns nothing,
 * since throw null raises a NullPointerException.
 */
package com.bradara.ucl.di;

import com.bradara.feature.draw.di.IDrawUserPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DrawModule_ProvidesUserPreferencesFactory implements Factory<IDrawUserPreferences> {
    @Override
    public final IDrawUserPreferences get() {
        throw null;
    }
}
