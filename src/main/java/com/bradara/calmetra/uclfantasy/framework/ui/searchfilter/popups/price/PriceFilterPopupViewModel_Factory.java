/*
 * Builds PriceFilterPopupViewModel instances for Dagger from five providers: saved state, store,
 * local player count, paging query builder and text formatter. get resolves every provider on each
 * call and passes the values to newInstance in the constructor's order, so each call yields a new
 * view model.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price;

import androidx.lifecycle.SavedStateHandle;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.interactor.GetLocalPlayerCount;
import com.bradara.calmetra.uclfantasy.framework.ui.PlayerPagingQueryBuilder;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PriceFilterPopupViewModel_Factory implements Factory<PriceFilterPopupViewModel> {
    /**
     * Field order differs from the constructor parameters; the constructor assigns each field by
     * name, so this order carries no meaning.
     */
    private final Provider<GetLocalPlayerCount> getLocalPlayerCountProvider;

    private final Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider;

    private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<Store> storeProvider;

    /**
     * Private, so instances come only from create; the parameter order here matches create and
     * newInstance.
     */
    private PriceFilterPopupViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<Store> storeProvider,
            Provider<GetLocalPlayerCount> getLocalPlayerCountProvider,
            Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider,
            Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.storeProvider = storeProvider;
        this.getLocalPlayerCountProvider = getLocalPlayerCountProvider;
        this.playerPagingQueryBuilderProvider = playerPagingQueryBuilderProvider;
        this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
    }

    @Override
    public PriceFilterPopupViewModel get() {
        // Arguments are evaluated left to right, so a provider that throws stops the providers
        // after it from being asked.
        return newInstance(savedStateHandleProvider.get(), storeProvider.get(), getLocalPlayerCountProvider.get(), playerPagingQueryBuilderProvider.get(), playerViewTextFormatterProvider.get());
    }

    public static PriceFilterPopupViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
                                              Provider<Store> storeProvider, Provider<GetLocalPlayerCount> getLocalPlayerCountProvider,
                                              Provider<PlayerPagingQueryBuilder> playerPagingQueryBuilderProvider, Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider) {
        return new PriceFilterPopupViewModel_Factory(savedStateHandleProvider, storeProvider, getLocalPlayerCountProvider, playerPagingQueryBuilderProvider, playerViewTextFormatterProvider);
    }

    /**
     * Static so callers already holding the dependencies can build the view model without
     * providers; a new constructor parameter must be added here, in create and in get.
     */
    public static PriceFilterPopupViewModel newInstance(SavedStateHandle savedStateHandle, Store store, GetLocalPlayerCount getLocalPlayerCount, PlayerPagingQueryBuilder playerPagingQueryBuilder, PlayerViewTextFormatter playerViewTextFormatter) {
        return new PriceFilterPopupViewModel(savedStateHandle, store, getLocalPlayerCount, playerPagingQueryBuilder, playerViewTextFormatter);
    }
}
