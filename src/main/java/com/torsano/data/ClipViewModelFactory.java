/*
 * Dagger factory that builds a StoriesDataModel from ten providers. Each get call asks every
 * provider once, casts each result to the argument it feeds and returns a new model. Whether
 * dependencies are shared between models depends on how each provider is bound.
 */
package com.torsano.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import com.torsano.data.platform.BaseLogger;
import com.torsano.domain.audio.GlobalMuteStateManager;
import com.torsano.domain.usecases.data.InitialPageResolver;
import com.torsano.domain.usecases.data.OrderStoriesUseCase;
import com.torsano.domain.usecases.interactions.MarkPageAsReadUseCase;
import com.torsano.domain.usecases.interactions.PollInteractionUseCases;
import com.torsano.domain.usecases.interactions.QuizInteractionUseCases;
import com.torsano.ui.common.LoadingManager;

public final class ClipViewModelFactory implements Factory {

   /**
    * Each provider feeds one model argument: commonProvider the LoadingManager,
    * interactionsProvider the MarkPageAsReadUseCase, queryProvider the InitialPageResolver,
    * dataProvider the OrderStoriesUseCase, interactionProvider the PollInteractionUseCases,
    * interactionsXProvider the QuizInteractionUseCases, repositoryProvider the ClipDataSource,
    * scopeProvider the CoroutineScope, platformProvider the BaseLogger and audioProvider the
    * GlobalMuteStateManager.
    */
   public final Provider commonProvider;
   public final dagger.internal.Provider interactionsProvider;
   public final dagger.internal.Provider queryProvider;
   public final dagger.internal.Provider dataProvider;
   public final dagger.internal.Provider interactionProvider;
   public final dagger.internal.Provider interactionsXProvider;
   public final Provider repositoryProvider;
   public final Provider scopeProvider;
   public final Provider platformProvider;
   public final Provider audioProvider;
   public ClipViewModelFactory(
        dagger.internal.Provider commonProvider,
        dagger.internal.Provider interactionsProvider,
        dagger.internal.Provider queryProvider,
        dagger.internal.Provider dataProvider,
        dagger.internal.Provider interactionProvider,
        dagger.internal.Provider interactionsXProvider,
        dagger.internal.Provider repositoryProvide,
        dagger.internal.Provider scopeProvider,
        dagger.internal.Provider platformProvider,
        dagger.internal.Provider audioProvider
    ) {
        this.commonProvider = commonProvider;
        this.interactionsProvider = interactionsProvider;
        this.queryProvider = queryProvider;
        this.dataProvider = dataProvider;
        this.interactionProvider = interactionProvider;
        this.interactionsXProvider = interactionsXProvider;
        // The repositoryProvide parameter is stored as repositoryProvider.
        this.repositoryProvider = repositoryProvide;
        this.scopeProvider = scopeProvider;
        this.platformProvider = platformProvider;
        this.audioProvider = audioProvider;
    }

    @Override
    public Object get() {
       // A provider bound to any other type makes its cast throw ClassCastException before the
       // model is built.
       LoadingManager manager = (LoadingManager)this.commonProvider.get();
       MarkPageAsReadUseCase useCase = (MarkPageAsReadUseCase)this.interactionsProvider.get();
       InitialPageResolver resolver = (InitialPageResolver)this.queryProvider.get();
       OrderStoriesUseCase orderStoriesUseCase = (OrderStoriesUseCase)this.dataProvider.get();
       PollInteractionUseCases interactionsUseCase = (PollInteractionUseCases)this.interactionProvider.get();
       QuizInteractionUseCases quizInteractionsUseCase = (QuizInteractionUseCases)this.interactionsXProvider.get();
       ClipDataSource repository = (ClipDataSource)this.repositoryProvider.get();
       CoroutineScope scope = (CoroutineScope)this.scopeProvider.get();
       BaseLogger logger = (BaseLogger)this.platformProvider.get();
       GlobalMuteStateManager muteStateManager = (GlobalMuteStateManager)this.audioProvider.get();
       // Arguments follow the order in which the providers are declared.
       return (Object)(new StoriesDataModel(
         manager,
         useCase,
         resolver,
         orderStoriesUseCase,
         interactionsUseCase,
         quizInteractionsUseCase,
         repository,
         scope,
         logger,
         muteStateManager
       ));
    }
}
