/*
 * Dagger factory that builds a WebViewViewModel from a SavedStateHandle provider. get asks the
 * provider for a handle on each call and passes it to newInstance, which runs the constructor, so
 * every get returns a separate view model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.rules;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WebViewViewModel_Factory implements Factory<WebViewViewModel> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private WebViewViewModel_Factory(Provider<SavedStateHandle> provider) {
        this.savedStateHandleProvider = provider;
    }

    public static WebViewViewModel_Factory create(Provider<SavedStateHandle> provider) {
        return new WebViewViewModel_Factory(provider);
    }

    /**
     * Static entry point for callers that already hold a handle and need no provider.
     */
    public static WebViewViewModel newInstance(SavedStateHandle savedStateHandle) {
        return new WebViewViewModel(savedStateHandle);
    }

    @Override
    public WebViewViewModel get() {
        return newInstance((SavedStateHandle) this.savedStateHandleProvider.get());
    }
}
