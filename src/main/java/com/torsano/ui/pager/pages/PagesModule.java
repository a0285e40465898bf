package com.torsano.ui.pager.pages;

import dagger.internal.Provider;

/**
 * Holds three dagger Providers in final fields. Each field is resolved only when a consumer calls
 * get on it.
 */
public final class PagesModule {
    public final Provider shouldShowYourStoryRailProvider;
    public final Provider seekbarProvider;
    public final Provider actionProvider;

    public PagesModule(Provider shouldShowYourStoryRailProvider, Provider seekbarProvider, Provider actionProvider) {
        this.shouldShowYourStoryRailProvider = shouldShowYourStoryRailProvider;
        this.seekbarProvider = seekbarProvider;
        this.actionProvider = actionProvider;
    }
}
