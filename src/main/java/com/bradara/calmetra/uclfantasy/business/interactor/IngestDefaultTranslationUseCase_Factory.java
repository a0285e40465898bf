/*
 * Assembles IngestDefaultTranslationUseCase from three collaborators: a
 * DefaultTranslationDataSource, a TranslationsCacheDataSource and a PreferenceManager. create()
 * stores one provider for each, get() resolves all three, and newInstance() passes them to the
 * constructor in that fixed order. Every get() builds a new use case and calls each provider once.
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.cache.TranslationsCacheDataSource;
import com.bradara.calmetra.uclfantasy.business.data.source.DefaultTranslationDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IngestDefaultTranslationUseCase_Factory implements Factory<IngestDefaultTranslationUseCase> {
    /**
     * The three provider fields mirror the use case's constructor parameters one to one. Adding a
     * dependency means changing the fields, this class's constructor, create(), get() and
     * newInstance() together.
     */
    private final Provider<DefaultTranslationDataSource> defaultTranslationDataSourceProvider;

    private final Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private IngestDefaultTranslationUseCase_Factory(Provider<DefaultTranslationDataSource> defaultTranslationDataSourceProvider,
                                                   Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider,
                                                   Provider<PreferenceManager> preferenceManagerProvider) {
        this.defaultTranslationDataSourceProvider = defaultTranslationDataSourceProvider;
        this.translationsCacheDataSourceProvider = translationsCacheDataSourceProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
    }

    @Override
    public IngestDefaultTranslationUseCase get() {
        // Java evaluates arguments left to right, so the providers are called in order: default
        // source, then cache, then preferences. If one throws, the later ones are not called and
        // no use case is built.
        return newInstance(defaultTranslationDataSourceProvider.get(), translationsCacheDataSourceProvider.get(), preferenceManagerProvider.get());
    }

    public static IngestDefaultTranslationUseCase_Factory create(Provider<DefaultTranslationDataSource> defaultTranslationDataSourceProvider,
                                                                 Provider<TranslationsCacheDataSource> translationsCacheDataSourceProvider,
                                                                 Provider<PreferenceManager> preferenceManagerProvider) {
        return new IngestDefaultTranslationUseCase_Factory(defaultTranslationDataSourceProvider, translationsCacheDataSourceProvider, preferenceManagerProvider);
    }

    /**
     * Parameter order must match the IngestDefaultTranslationUseCase constructor. All three types
     * differ, so a swap fails to compile instead of silently miswiring.
     */
    public static IngestDefaultTranslationUseCase newInstance(DefaultTranslationDataSource defaultTranslationDataSource,
                                                              TranslationsCacheDataSource translationsCacheDataSource,
                                                              PreferenceManager preferenceManager) {
        return new IngestDefaultTranslationUseCase(defaultTranslationDataSource, translationsCacheDataSource, preferenceManager);
    }
}
