/*
 * Same shape as PagesProviderPair: two dagger Providers kept in final fields.
 */
package com.torsano.ui.pager.pages;

import dagger.internal.Provider;

public final class PagesProviders {
    public final Provider pagerProvider;
    public final Provider pageManagerProvider;

    public PagesProviders(Provider pagerProvider, Provider pageManagerProvider) {
        this.pagerProvider = pagerProvider;
        this.pageManagerProvider = pageManagerProvider;
    }
}
