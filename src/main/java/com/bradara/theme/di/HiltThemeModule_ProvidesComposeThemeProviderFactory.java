/*
 * Dagger factory for the ThemeProvider binding. It holds no fields, and get() returns nothing
 * because throw null raises a NullPointerException on every call.
 */
package com.bradara.theme.di;

import com.bradara.feature.core.panenka.compose.ThemeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HiltThemeModule_ProvidesComposeThemeProviderFactory implements Factory<ThemeProvider> {
    @Override
    public final ThemeProvider get() {
        throw null;
    }
}
