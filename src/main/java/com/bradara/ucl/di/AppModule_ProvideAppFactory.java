/*
 * Dagger factory for the App binding. get() never returns an App, because throw null raises a
 * NullPointerException.
 */
package com.bradara.ucl.di;

import com.bradara.android.core.App;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AppModule_ProvideAppFactory implements Factory<App> {
    @Override
    public final App get() {
        throw null;
    }
}
