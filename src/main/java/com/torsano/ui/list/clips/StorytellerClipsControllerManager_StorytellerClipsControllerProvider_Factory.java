/*
 * Dagger factory that assembles a
 * StorytellerClipsControllerManager.StorytellerClipsControllerProvider from sixteen dependencies.
 * The constructor stores each dependency in a field. Then get reads every field once, in
 * constructor order, and casts each result to the type the provider constructor expects. Nothing
 * is cached here, so each get call builds a new provider object. Whether the dependencies are
 * shared depends only on how the supplied providers are scoped.
 */
package com.torsano.ui.list.clips;

import com.torsano.data.stories.StatusRepository;
import com.torsano.domain.clips.ClipCache;
import com.torsano.domain.clips.ClipCollector;
import com.torsano.domain.clips.ClipCounter;
import com.torsano.domain.clips.ClipIndex;
import com.torsano.domain.clips.ClipIndexFactory;
import com.torsano.domain.clips.ClipOpener;
import com.torsano.domain.clips.ClipSource;
import com.torsano.domain.clips.ClipsHolder;
import com.torsano.domain.clips.ClipsRepositoryHolder;
import com.torsano.domain.clips.ClipsRepositoryHolderB;
import com.torsano.domain.usecases.data.OrderClipsUseCase;
import com.torsano.domain.usecases.interactions.MarkClipAsViewedUseCase;
import com.torsano.domain.usecases.interactions.ReadStatusUseCases;
import com.torsano.ui.common.LoadingManager;
import com.torsano.ui.list.delegate.ClipDelegateController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StorytellerClipsControllerManager_StorytellerClipsControllerProvider_Factory implements Factory<StorytellerClipsControllerManager.StorytellerClipsControllerProvider> {
    /**
     * The field names do not describe what each provider yields. For example, clipsStateProvider
     * feeds the ClipsRepositoryHolder argument, clipsRepositoryProvider feeds the ClipOpener,
     * clipsSourceProvider feeds the ClipCounter and storiesProvider feeds the StatusRepository.
     * Only a field's position in the constructor and in get decides where its value goes.
     */
    public final Provider clipsStateProvider;
    public final Provider storyUseCaseProvider;
    public final Provider clipsRepositoryProvider;
    public final Provider delegateControllerProvider;
    public final Provider clipsNavigatorProvider;
    /**
     * This field is declared as javax.inject.Provider but is filled from a dagger Provider
     * argument. The assignment compiles because the dagger type is a subtype of it, and only get
     * is ever called on the field.
     */
    public final javax.inject.Provider scopeProvider;
    public final Provider clipsSourceProvider;
    public final Provider eventsProvider;
    public final Provider clipsInteractionProvider;
    public final javax.inject.Provider storiesProvider;
    public final Provider actionsProvider;
    public final Provider clipCacheProvider;
    public final javax.inject.Provider loaderProvider;
    public final javax.inject.Provider interactionUseCaseProvider;
    /**
     * Unlike the other dependencies, this one is a ClipIndexFactory rather than a Provider. get
     * still calls its get method and casts the result to ClipIndex.
     */
    public final ClipIndexFactory eventHandlerProvider;
    public final Provider clipSourceProvider;

    /**
     * The argument order must match both the field assignments below and the casts in get.
     * Swapping two Provider arguments still compiles. It then fails with a ClassCastException, or
     * passes the wrong dependency without any error when the types happen to fit.
     */
    public StorytellerClipsControllerManager_StorytellerClipsControllerProvider_Factory(Provider clipsStateProvider, Provider storyUseCaseProvider, Provider clipsRepositoryProvider, Provider delegateControllerProvider, Provider clipsNavigatorProvider, Provider scopeProvider, Provider clipsSourceProvider, Provider clipsEventsProvider, Provider clipsInteractionProvider, Provider storiesProvider, Provider actionUseCasesProvider, Provider clipCacheProvider, Provider loaderProvider, javax.inject.Provider interactionUseCaseProvider, ClipIndexFactory eventHandlingProvider, Provider clipSourceProvider) {
        this.clipsStateProvider = clipsStateProvider;
        this.storyUseCaseProvider = storyUseCaseProvider;
        this.clipsRepositoryProvider = clipsRepositoryProvider;
        this.delegateControllerProvider = delegateControllerProvider;
        this.clipsNavigatorProvider = clipsNavigatorProvider;
        this.scopeProvider = scopeProvider;
        this.clipsSourceProvider = clipsSourceProvider;
        this.eventsProvider = clipsEventsProvider;
        this.clipsInteractionProvider = clipsInteractionProvider;
        this.storiesProvider = storiesProvider;
        this.actionsProvider = actionUseCasesProvider;
        this.clipCacheProvider = clipCacheProvider;
        this.loaderProvider = loaderProvider;
        this.interactionUseCaseProvider = interactionUseCaseProvider;
        this.eventHandlerProvider = eventHandlingProvider;
        this.clipSourceProvider = clipSourceProvider;
    }

    @Override
    public StorytellerClipsControllerManager.StorytellerClipsControllerProvider get() {
        // Each provider is called once per get call, in constructor order, and the results go by
        // position into the provider constructor. A provider that returns the wrong type throws a
        // ClassCastException here, before anything is built.
        return new StorytellerClipsControllerManager.StorytellerClipsControllerProvider((ClipsRepositoryHolder) this.clipsStateProvider.get(), (OrderClipsUseCase) this.storyUseCaseProvider.get(), (ClipOpener) this.clipsRepositoryProvider.get(), (ClipDelegateController) this.delegateControllerProvider.get(), (ClipsHolder) this.clipsNavigatorProvider.get(), (CoroutineScope) this.scopeProvider.get(), (ClipCounter) this.clipsSourceProvider.get(), (ClipCollector) this.eventsProvider.get(), (ClipsRepositoryHolderB) this.clipsInteractionProvider.get(), (StatusRepository) this.storiesProvider.get(), (MarkClipAsViewedUseCase) this.actionsProvider.get(), (ClipCache) this.clipCacheProvider.get(), (LoadingManager) this.loaderProvider.get(), (ReadStatusUseCases) this.interactionUseCaseProvider.get(), (ClipIndex) this.eventHandlerProvider.get(), (ClipSource) this.clipSourceProvider.get());
    }
}
