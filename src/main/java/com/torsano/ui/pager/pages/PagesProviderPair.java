/*
 * Pairs two dagger Providers, stored as they were passed, for a consumer to call get on.
 */
package com.torsano.ui.pager.pages;

import dagger.internal.Provider;

public final class PagesProviderPair {
    public final Provider pagerProvider;
    public final Provider pageManagerProvider;

    public PagesProviderPair(Provider pagerProvider, Provider pageManagerProvider) {
        this.pagerProvider = pagerProvider;
        this.pageManagerProvider = pageManagerProvider;
    }
}
