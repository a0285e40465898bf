/*
 * Exposes one PagerDependencies2 bundle through ComponentProvider, fixed once at construction.
 */
package com.torsano.ui.pager;

public final class PagerDependencyHolder implements ComponentProvider {
    public final PagerDependencies2 dependencies;

    public PagerDependencyHolder(PagerDependencies2 dependencies2) {
        this.dependencies = dependencies2;
    }
}
