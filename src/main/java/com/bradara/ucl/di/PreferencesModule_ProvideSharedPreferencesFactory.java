/*
 * Dagger factory for the SharedPreferences binding. Its get() never returns preferences, because
 * throw null raises a NullPointerException.
 */
package com.bradara.ucl.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PreferencesModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    @Override
    public final SharedPreferences get() {
        throw null;
    }
}
