/*
 * Bundles three dagger Providers, each stored unchanged, for later get calls.
 */
package com.torsano.ui.pager.pages;

import dagger.internal.Provider;

public final class PagesFactory {
    public final Provider scopeProvider;
    public final Provider secondProvider;
    public final Provider viewProvider;

    public PagesFactory(Provider scopeProvider, Provider secondProvider, Provider viewProvider) {
        this.scopeProvider = scopeProvider;
        this.secondProvider = secondProvider;
        this.viewProvider = viewProvider;
    }
}
