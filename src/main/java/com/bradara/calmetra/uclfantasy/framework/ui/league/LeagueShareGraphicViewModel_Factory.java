/*
 * Builds league share-graphic view models from three providers: the graphic generator, the store,
 * and the achievement poster. create keeps the providers, and each get pulls one value from every
 * provider in declaration order and passes them to newInstance. newInstance then calls the view
 * model constructor with the arguments in the same order. No instance is cached, so each get
 * yields a new view model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.league.GenerateLeagueShareGraphic;
import com.bradara.calmetra.uclfantasy.business.interactor.league.PostLeagueShareAchievement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeagueShareGraphicViewModel_Factory implements Factory<LeagueShareGraphicViewModel> {

    /**
     * Supplies the interactor that produces the share graphic; it is the constructor's first
     * argument.
     */
    private final Provider<GenerateLeagueShareGraphic> generateLeagueShareGraphicProvider;

    /**
     * Supplies the store; it is the constructor's second argument.
     */
    private final Provider<Store> storeProvider;

    /**
     * Supplies the interactor that posts the share achievement; it is the constructor's third
     * argument.
     */
    private final Provider<PostLeagueShareAchievement> postLeagueShareAchievementProvider;

    /**
     * Private, so the only way to obtain a factory is through create.
     */
    private LeagueShareGraphicViewModel_Factory(
            Provider<GenerateLeagueShareGraphic> generateLeagueShareGraphicProvider,
            Provider<Store> storeProvider,
            Provider<PostLeagueShareAchievement> postLeagueShareAchievementProvider) {
        this.generateLeagueShareGraphicProvider = generateLeagueShareGraphicProvider;
        this.storeProvider = storeProvider;
        this.postLeagueShareAchievementProvider = postLeagueShareAchievementProvider;
    }

    public static LeagueShareGraphicViewModel_Factory create(
            Provider<GenerateLeagueShareGraphic> generateLeagueShareGraphicProvider,
            Provider<Store> storeProvider,
            Provider<PostLeagueShareAchievement> postLeagueShareAchievementProvider) {
        return new LeagueShareGraphicViewModel_Factory(
                generateLeagueShareGraphicProvider,
                storeProvider,
                postLeagueShareAchievementProvider);
    }

    /**
     * Takes ready values instead of providers, for callers that already hold the three
     * dependencies. The parameter order must match the constructor's.
     */
    public static LeagueShareGraphicViewModel newInstance(
            GenerateLeagueShareGraphic generateLeagueShareGraphic,
            Store store,
            PostLeagueShareAchievement postLeagueShareAchievement) {
        return new LeagueShareGraphicViewModel(
                generateLeagueShareGraphic, store, postLeagueShareAchievement);
    }

    @Override
    public LeagueShareGraphicViewModel get() {
        // Each provider is called exactly once per get; whether the results are shared across view
        // models depends on the provider bindings.
        return newInstance(
                generateLeagueShareGraphicProvider.get(),
                storeProvider.get(),
                postLeagueShareAchievementProvider.get());
    }
}
