package com.torsano.ui.pager.pages;

/**
 * Exposes one PagesModule through PagesComponentProvider, fixed at construction.
 */
public final class PagesModuleHolder implements PagesComponentProvider {
    public final PagesModule module;

    public PagesModuleHolder(PagesModule pagesModule) {
        this.module = pagesModule;
    }
}
