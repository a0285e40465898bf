/*
 * Dagger members injector for PlayerSeasonStatsFragment, built once from seventeen providers
 * through create(). Each injectMembers() call sets the eight BaseFragment fields through
 * BaseFragment_MembersInjector. It then writes the fragment's nine own fields, including its
 * viewModel, through the single-assignment static methods below. Because the providers are kept
 * rather than their values, every injection asks each binding again.
 */
package com.bradara.android.core.ui.player.seasonstats;

import com.bradara.android.core.data.AppPreferences;
import com.bradara.android.core.data.PermissionPreferences;
import com.bradara.android.core.ui.base.BaseFragment_MembersInjector;
import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.core.hilt.CoreUiResources;
import com.bradara.feature.core.language.ContextStringsHelper;
import com.bradara.feature.core.navigation.Navigator;
import com.bradara.feature.core.navigation.ProfileOpener;
import com.bradara.feature.core.navigation.StatsComparisonOpener;
import com.bradara.feature.core.panenka.compose.ThemeProvider;
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider;
import com.bradara.feature.core.remotesettings.api.RSRepository;
import com.bradara.feature.eventcompanion.utils.ECLanguageService;
import com.bradara.feature.playerranking.PlayerRankingOpener;
import com.bradara.feature.stats.hub.StatsHubOpener;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * Injects the eight fields inherited from BaseFragment (through BaseFragment_MembersInjector),
 * then PlayerSeasonStatsFragment's own themeProvider, competitionThemeFactory,
 * uiResourcesProvider, rsRepository, contextHelper, statsComparisonOpener, viewModel,
 * playerRankingOpener and opener.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PlayerSeasonStatsFragment_MembersInjector implements MembersInjector<PlayerSeasonStatsFragment> {
  // The first eight providers serve BaseFragment's fields, and the last nine serve
  // PlayerSeasonStatsFragment's own fields.
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  // Used only inside DoubleCheck.lazy, so the ECLanguageService is first requested when the
  // fragment reads its Lazy.
  private final Provider<ECLanguageService> ecLanguageServiceLazyProvider;

  // Likewise deferred: the CoroutineScope is fetched on the Lazy's first get() and cached for this
  // fragment afterwards.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ProfileOpener> profileOpenerProvider;

  // Serves BaseFragment's repository field. rsRepositoryProvider serves the fragment's own field,
  // and each is queried on its own even if both resolve to one binding.
  private final Provider<RSRepository> rSRepositoryProvider;

  private final Provider<ThemeProvider> themeProviderBaseProvider;

  // Feeds the fragment's own themeProvider. themeProviderBaseProvider, declared just above with
  // the same type, feeds BaseFragment's themeProviderBase.
  private final Provider<ThemeProvider> themeProviderProvider;

  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  // Feeds the fragment field uiResourcesProvider; the extra Provider suffix comes from naming the
  // provider after that field.
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProviderProvider;

  private final Provider<RSRepository> rsRepositoryProvider;

  private final Provider<ContextStringsHelper> contextHelperProvider;

  private final Provider<StatsComparisonOpener> statsComparisonOpenerProvider;

  // The view model comes straight from this provider as a plain field value, once per
  // injectMembers call.
  private final Provider<PlayerSeasonStatsViewModel> viewModelProvider;

  private final Provider<PlayerRankingOpener> playerRankingOpenerProvider;

  private final Provider<StatsHubOpener> openerProvider;

  // Private, so instances come only from create(). Arguments are stored unchecked, and a null
  // provider fails only when injectMembers calls it.
  private PlayerSeasonStatsFragment_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<PermissionPreferences> permissionPreferencesProvider,
      Provider<ECLanguageService> ecLanguageServiceLazyProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Navigator> navigatorProvider,
      Provider<ProfileOpener> profileOpenerProvider, Provider<RSRepository> rSRepositoryProvider,
      Provider<ThemeProvider> themeProviderBaseProvider,
      Provider<ThemeProvider> themeProviderProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProviderProvider,
      Provider<RSRepository> rsRepositoryProvider,
      Provider<ContextStringsHelper> contextHelperProvider,
      Provider<StatsComparisonOpener> statsComparisonOpenerProvider,
      Provider<PlayerSeasonStatsViewModel> viewModelProvider,
      Provider<PlayerRankingOpener> playerRankingOpenerProvider,
      Provider<StatsHubOpener> openerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
    this.ecLanguageServiceLazyProvider = ecLanguageServiceLazyProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.navigatorProvider = navigatorProvider;
    this.profileOpenerProvider = profileOpenerProvider;
    this.rSRepositoryProvider = rSRepositoryProvider;
    this.themeProviderBaseProvider = themeProviderBaseProvider;
    this.themeProviderProvider = themeProviderProvider;
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
    this.uiResourcesProviderProvider = uiResourcesProviderProvider;
    this.rsRepositoryProvider = rsRepositoryProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.statsComparisonOpenerProvider = statsComparisonOpenerProvider;
    this.viewModelProvider = viewModelProvider;
    this.playerRankingOpenerProvider = playerRankingOpenerProvider;
    this.openerProvider = openerProvider;
  }

  // Parameter order must mirror the constructor's. Both ThemeProvider and both RSRepository
  // parameters share a type, so a swapped pair compiles but lands the values in the wrong fields.
  public static MembersInjector<PlayerSeasonStatsFragment> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<PermissionPreferences> permissionPreferencesProvider,
      Provider<ECLanguageService> ecLanguageServiceLazyProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Navigator> navigatorProvider,
      Provider<ProfileOpener> profileOpenerProvider, Provider<RSRepository> rSRepositoryProvider,
      Provider<ThemeProvider> themeProviderBaseProvider,
      Provider<ThemeProvider> themeProviderProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProviderProvider,
      Provider<RSRepository> rsRepositoryProvider,
      Provider<ContextStringsHelper> contextHelperProvider,
      Provider<StatsComparisonOpener> statsComparisonOpenerProvider,
      Provider<PlayerSeasonStatsViewModel> viewModelProvider,
      Provider<PlayerRankingOpener> playerRankingOpenerProvider,
      Provider<StatsHubOpener> openerProvider) {
    // Forwards the seventeen providers unchanged to the private constructor.
    return new PlayerSeasonStatsFragment_MembersInjector(preferencesProvider, permissionPreferencesProvider, ecLanguageServiceLazyProvider, coroutineScopeProvider, navigatorProvider, profileOpenerProvider, rSRepositoryProvider, themeProviderBaseProvider, themeProviderProvider, competitionThemeFactoryProvider, uiResourcesProviderProvider, rsRepositoryProvider, contextHelperProvider, statsComparisonOpenerProvider, viewModelProvider, playerRankingOpenerProvider, openerProvider);
  }

  @Override
  public void injectMembers(PlayerSeasonStatsFragment instance) {
    // BaseFragment's fields are set before any field of this class. Fifteen providers are called
    // directly and two are wrapped in a Lazy.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectPermissionPreferences(instance, permissionPreferencesProvider.get());
    // A new Lazy per injection gives each fragment its own cache; sharing beyond that depends on
    // how the binding is scoped.
    BaseFragment_MembersInjector.injectEcLanguageServiceLazy(instance, DoubleCheck.lazy(ecLanguageServiceLazyProvider));
    BaseFragment_MembersInjector.injectCoroutineScope(instance, DoubleCheck.lazy(coroutineScopeProvider));
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectProfileOpener(instance, profileOpenerProvider.get());
    BaseFragment_MembersInjector.injectRSRepository(instance, rSRepositoryProvider.get());
    BaseFragment_MembersInjector.injectThemeProviderBase(instance, themeProviderBaseProvider.get());
    // Own fields are written in this fixed sequence, and an exception from one provider leaves all
    // later fields unassigned.
    injectThemeProvider(instance, themeProviderProvider.get());
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
    injectUiResourcesProvider(instance, uiResourcesProviderProvider.get());
    injectRsRepository(instance, rsRepositoryProvider.get());
    injectContextHelper(instance, contextHelperProvider.get());
    injectStatsComparisonOpener(instance, statsComparisonOpenerProvider.get());
    // The view model is injected before playerRankingOpener and opener, so it is already set if
    // either of those providers throws.
    injectViewModel(instance, viewModelProvider.get());
    injectPlayerRankingOpener(instance, playerRankingOpenerProvider.get());
    injectOpener(instance, openerProvider.get());
  }

  // Every static setter below assigns one field without checks, so that field must be accessible
  // from this package. @InjectedFieldSignature names the exact field, so other injectors can call
  // these setters directly.
  @InjectedFieldSignature("com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragment.themeProvider")
  public static void injectThemeProvider(PlayerSeasonStatsFragment instance,
      ThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(PlayerSeasonStatsFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragment.uiResourcesProvider")
  public static void injectUiResourcesProvider(PlayerSeasonStatsFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResourcesProvider) {
    instance.uiResourcesProvider = uiResourcesProvider;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragment.rsRepository")
  public static void injectRsRepository(PlayerSeasonStatsFragment instance,
      RSRepository rsRepository) {
    // Sets only the fragment's rsRepository; BaseFragment's RSRepository field was assigned
    // earlier by injectRSRepository.
    instance.rsRepository = rsRepository;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragment.contextHelper")
  public static void injectContextHelper(PlayerSeasonStatsFragment instance,
      ContextStringsHelper contextHelper) {
    instance.contextHelper = contextHelper;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragment.statsComparisonOpener")
  public static void injectStatsComparisonOpener(PlayerSeasonStatsFragment instance,
      StatsComparisonOpener statsComparisonOpener) {
    instance.statsComparisonOpener = statsComparisonOpener;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragment.viewModel")
  public static void injectViewModel(PlayerSeasonStatsFragment instance,
      PlayerSeasonStatsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragment.playerRankingOpener")
  public static void injectPlayerRankingOpener(PlayerSeasonStatsFragment instance,
      PlayerRankingOpener playerRankingOpener) {
    instance.playerRankingOpener = playerRankingOpener;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.seasonstats.PlayerSeasonStatsFragment.opener")
  public static void injectOpener(PlayerSeasonStatsFragment instance, StatsHubOpener opener) {
    // The field opener takes the StatsHubOpener, separate from playerRankingOpener and
    // statsComparisonOpener.
    instance.opener = opener;
  }
}
