/*
 * Builds TeamFilterDropDownLabelHelper objects from a store and a player text formatter. get takes
 * one value from each provider, store first, and passes both to newInstance, which calls the
 * constructor. Nothing is cached, so every get call produces a new helper.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamFilterDropDownLabelHelper_Factory implements Factory<TeamFilterDropDownLabelHelper> {
  private final Provider<Store> storeProvider;

  private final Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider;

  // Private; factories are made only through create.
  private TeamFilterDropDownLabelHelper_Factory(Provider<Store> storeProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider) {
    this.storeProvider = storeProvider;
    this.playerViewTextFormatterProvider = playerViewTextFormatterProvider;
  }

  @Override
  public TeamFilterDropDownLabelHelper get() {
    // Both providers are queried anew on every call, so the helper sees their current values.
    return newInstance(storeProvider.get(), playerViewTextFormatterProvider.get());
  }

  public static TeamFilterDropDownLabelHelper_Factory create(Provider<Store> storeProvider,
      Provider<PlayerViewTextFormatter> playerViewTextFormatterProvider) {
    return new TeamFilterDropDownLabelHelper_Factory(storeProvider, playerViewTextFormatterProvider);
  }

  public static TeamFilterDropDownLabelHelper newInstance(Store store,
      PlayerViewTextFormatter playerViewTextFormatter) {
    // Can also be called directly by code that already holds a store and a formatter.
    return new TeamFilterDropDownLabelHelper(store, playerViewTextFormatter);
  }
}
