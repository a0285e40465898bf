/*
 * Dagger factory that builds a new ActionManager on each get() from three dependencies. These are
 * a ContextHolder from ContextFactory (itself a fresh holder per call), a BaseLogger and a
 * HasClipContentUseCase. The class carries Dagger's generated, qualifier and scope metadata
 * annotations.
 */
package com.torsano.ui.compose.components.cards;

import com.torsano.cliprefactoring.domain.usecase.clip.ClipLoadUseCaseFactory;
import com.torsano.cliprefactoring.domain.usecase.clip.HasClipContentUseCase;
import com.torsano.data.platform.BaseLogger;
import com.torsano.ui.common.ContextFactory;
import com.torsano.ui.common.ContextHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActionManager_Factory implements Factory<ActionManager> {
    public final ContextFactory contextFactory;
    public final Provider clipPreferencesProvider;
    public final ClipLoadUseCaseFactory clipUseCaseProvider;

    public ActionManager_Factory(ContextFactory contextFactory, Provider clipPreferencesProvider, ClipLoadUseCaseFactory clipUseCaseProvider) {
        this.contextFactory = contextFactory;
        this.clipPreferencesProvider = clipPreferencesProvider;
        this.clipUseCaseProvider = clipUseCaseProvider;
    }

    @Override
    public final ActionManager get() {
        ContextHolder contextHolder = (ContextHolder) contextFactory.get();
        // This provider's value is passed as the BaseLogger argument; a value of another type
        // fails the cast with ClassCastException.
        BaseLogger baseLogger = (BaseLogger) clipPreferencesProvider.get();
        // The value from ClipLoadUseCaseFactory is passed as the HasClipContentUseCase argument.
        HasClipContentUseCase hasClipContentUseCase = (HasClipContentUseCase) clipUseCaseProvider.get();
        return new ActionManager(contextHolder, baseLogger, hasClipContentUseCase);
    }
}
