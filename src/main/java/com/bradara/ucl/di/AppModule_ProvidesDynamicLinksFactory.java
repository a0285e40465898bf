/*
 * Dagger factory for the InAppBrowserConfig binding. Its get() raises a NullPointerException
 * through throw null and returns no config.
 */
package com.bradara.ucl.di;

import com.bradara.feature.browser.InAppBrowserConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AppModule_ProvidesDynamicLinksFactory implements Factory<InAppBrowserConfig> {
    @Override
    public final InAppBrowserConfig get() {
        throw null;
    }
}
