/*
 * Holds nine pager dependencies in public final fields, all set once in the constructor. Five of
 * them are dagger Providers, whose instances exist only when a consumer calls get. The other four
 * arrive already built and are stored as they are. No value is checked or transformed, so a null
 * argument stays null in its field.
 */
package com.torsano.ui.pager;

import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleRepositoryFactory;
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleUseCaseFactory;
import com.torsano.domain.usecases.settings.SettingsUseCase;
import com.torsano.ui.compose.components.cards.ActionManager_Factory;

import dagger.internal.Provider;

public final class PagerDependencies2 {

    public final Provider closeUseCaseProvider;
    public final Provider factoryProvider;
    public final Provider actionManagerFactoryProvider;
    public final Provider settingsUseCaseProvider;
    public final SubtitleRepositoryFactory subtitleRepositoryFactory;
    public final SubtitleUseCaseFactory subtitleUseCaseFactory;
    public final Provider cacheProvider;
    public final ActionManager_Factory actionManagerFactory;
    public final SettingsUseCase settingsUseCase;

    /**
     * The parameters are taken in the same order as the fields. Providers and direct instances are
     * mixed, so callers must match each argument to its position.
     */
    public PagerDependencies2(Provider closeUseCaseProvider, Provider factoryProvider, Provider actionManagerFactoryProvider, Provider settingsUseCaseProvider, SubtitleRepositoryFactory subtitleRepositoryFactory, SubtitleUseCaseFactory subtitleUseCaseFactory, Provider cacheProvider, ActionManager_Factory actionManagerFactory, SettingsUseCase settingsUseCase) {
        this.closeUseCaseProvider = closeUseCaseProvider;
        this.factoryProvider = factoryProvider;
        this.actionManagerFactoryProvider = actionManagerFactoryProvider;
        this.settingsUseCaseProvider = settingsUseCaseProvider;
        this.subtitleRepositoryFactory = subtitleRepositoryFactory;
        this.subtitleUseCaseFactory = subtitleUseCaseFactory;
        this.cacheProvider = cacheProvider;
        this.actionManagerFactory = actionManagerFactory;
        this.settingsUseCase = settingsUseCase;
    }
}
