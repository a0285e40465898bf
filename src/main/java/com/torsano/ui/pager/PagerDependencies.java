/*
 * Holds four pager providers, for state, action, settings and scope, in constructor order. It
 * stores them without calling any, so no dependency is resolved here.
 */
package com.torsano.ui.pager;

import dagger.internal.Provider;

public final class PagerDependencies {
    public final Provider stateProvider;
    public final Provider actionProvider;
    public final Provider settingsProvider;
    public final Provider scopeProvider;

    public PagerDependencies(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.stateProvider = provider;
        this.actionProvider = provider2;
        this.settingsProvider = provider3;
        this.scopeProvider = provider4;
    }
}
