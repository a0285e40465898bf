/*
 * Dagger factory for the UefaThemeIdentifierProvider binding, with no fields and no constructor of
 * its own.
 */
package com.bradara.theme.di;

import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HiltThemeModule_ProvidesThemeIdentifierProviderFactory implements Factory<UefaThemeIdentifierProvider> {
    @Override
    public final UefaThemeIdentifierProvider get() {
        // throw null raises a NullPointerException, so get() never hands a provider to its caller.
        throw null;
    }
}
