/*
 * Dagger members injector that fills a PlayerMatchStatsFragment's fields from seventeen providers
 * passed in through create(). injectMembers() first routes eight values through
 * BaseFragment_MembersInjector's static setters for the inherited fields. It then assigns the
 * fragment's own nine fields through the static inject methods below, each of which is a single
 * field write. The providers are held for the injector's life, so every injectMembers call asks
 * them again and the fragment gets whatever each binding returns at that moment.
 */
package com.bradara.android.core.ui.player.matchstats;

import com.bradara.android.core.data.AppPreferences;
import com.bradara.android.core.data.PermissionPreferences;
import com.bradara.android.core.ui.base.BaseFragment_MembersInjector;
import com.bradara.android.core.ui.club.stats.StatsCreator;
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
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonTrackingHelper;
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
 * then PlayerMatchStatsFragment's own competitionThemeFactory, statsCreator, opener,
 * statsComparisonOpener, rsRepository, trackingHelper, contextHelper, themeProvider and
 * uiResourcesProvicer.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class PlayerMatchStatsFragment_MembersInjector implements MembersInjector<PlayerMatchStatsFragment> {
  // The first eight providers feed BaseFragment's inherited fields, and the remaining nine feed
  // fields declared on PlayerMatchStatsFragment.
  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  // Only used through DoubleCheck.lazy in injectMembers, so no ECLanguageService is requested
  // until the fragment's Lazy is first read.
  private final Provider<ECLanguageService> ecLanguageServiceLazyProvider;

  // Also wrapped in a Lazy at injection: the CoroutineScope is obtained on the first get() of that
  // Lazy and then cached for this fragment.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ProfileOpener> profileOpenerProvider;

  // Feeds BaseFragment's RSRepository field, while rsRepositoryProvider below feeds the fragment's
  // own field of the same type. The two are stored and asked separately even if they resolve to
  // one binding.
  private final Provider<RSRepository> rSRepositoryProvider;

  // Same pairing as the repositories: this provider targets BaseFragment's themeProviderBase, and
  // themeProviderProvider targets the fragment's themeProvider.
  private final Provider<ThemeProvider> themeProviderBaseProvider;

  private final Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider;

  private final Provider<StatsCreator> statsCreatorProvider;

  private final Provider<StatsHubOpener> openerProvider;

  private final Provider<StatsComparisonOpener> statsComparisonOpenerProvider;

  private final Provider<RSRepository> rsRepositoryProvider;

  private final Provider<StatsComparisonTrackingHelper> trackingHelperProvider;

  private final Provider<ContextStringsHelper> contextHelperProvider;

  private final Provider<ThemeProvider> themeProviderProvider;

  // Named after the fragment field uiResourcesProvicer, which injectUiResourcesProvicer writes and
  // its @InjectedFieldSignature string names. Renaming one means renaming all three.
  private final Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvicerProvider;

  // Private, so create() is the only way to build an injector. Each argument is stored unchanged
  // and none is checked for null.
  private PlayerMatchStatsFragment_MembersInjector(Provider<AppPreferences> preferencesProvider,
      Provider<PermissionPreferences> permissionPreferencesProvider,
      Provider<ECLanguageService> ecLanguageServiceLazyProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Navigator> navigatorProvider,
      Provider<ProfileOpener> profileOpenerProvider, Provider<RSRepository> rSRepositoryProvider,
      Provider<ThemeProvider> themeProviderBaseProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider,
      Provider<StatsCreator> statsCreatorProvider, Provider<StatsHubOpener> openerProvider,
      Provider<StatsComparisonOpener> statsComparisonOpenerProvider,
      Provider<RSRepository> rsRepositoryProvider,
      Provider<StatsComparisonTrackingHelper> trackingHelperProvider,
      Provider<ContextStringsHelper> contextHelperProvider,
      Provider<ThemeProvider> themeProviderProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvicerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
    this.ecLanguageServiceLazyProvider = ecLanguageServiceLazyProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.navigatorProvider = navigatorProvider;
    this.profileOpenerProvider = profileOpenerProvider;
    this.rSRepositoryProvider = rSRepositoryProvider;
    this.themeProviderBaseProvider = themeProviderBaseProvider;
    this.competitionThemeFactoryProvider = competitionThemeFactoryProvider;
    this.statsCreatorProvider = statsCreatorProvider;
    this.openerProvider = openerProvider;
    this.statsComparisonOpenerProvider = statsComparisonOpenerProvider;
    this.rsRepositoryProvider = rsRepositoryProvider;
    this.trackingHelperProvider = trackingHelperProvider;
    this.contextHelperProvider = contextHelperProvider;
    this.themeProviderProvider = themeProviderProvider;
    this.uiResourcesProvicerProvider = uiResourcesProvicerProvider;
  }

  // Arguments must follow the constructor's order exactly. The two RSRepository and the two
  // ThemeProvider parameters share types, so swapping a pair still compiles but injects the wrong
  // instance into the base or the fragment field.
  public static MembersInjector<PlayerMatchStatsFragment> create(
      Provider<AppPreferences> preferencesProvider,
      Provider<PermissionPreferences> permissionPreferencesProvider,
      Provider<ECLanguageService> ecLanguageServiceLazyProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<Navigator> navigatorProvider,
      Provider<ProfileOpener> profileOpenerProvider, Provider<RSRepository> rSRepositoryProvider,
      Provider<ThemeProvider> themeProviderBaseProvider,
      Provider<CompetitionTheme.Factory> competitionThemeFactoryProvider,
      Provider<StatsCreator> statsCreatorProvider, Provider<StatsHubOpener> openerProvider,
      Provider<StatsComparisonOpener> statsComparisonOpenerProvider,
      Provider<RSRepository> rsRepositoryProvider,
      Provider<StatsComparisonTrackingHelper> trackingHelperProvider,
      Provider<ContextStringsHelper> contextHelperProvider,
      Provider<ThemeProvider> themeProviderProvider,
      Provider<UefaUiResourcesProvider<CoreUiResources>> uiResourcesProvicerProvider) {
    // Passes all seventeen providers straight through, and create() keeps no reference of its own.
    return new PlayerMatchStatsFragment_MembersInjector(preferencesProvider, permissionPreferencesProvider, ecLanguageServiceLazyProvider, coroutineScopeProvider, navigatorProvider, profileOpenerProvider, rSRepositoryProvider, themeProviderBaseProvider, competitionThemeFactoryProvider, statsCreatorProvider, openerProvider, statsComparisonOpenerProvider, rsRepositoryProvider, trackingHelperProvider, contextHelperProvider, themeProviderProvider, uiResourcesProvicerProvider);
  }

  @Override
  public void injectMembers(PlayerMatchStatsFragment instance) {
    // Inherited fields are filled first, so they are already set when the fragment's own fields
    // are written. Of the seventeen providers, fifteen are asked with get() here and two are
    // wrapped in a Lazy.
    BaseFragment_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    BaseFragment_MembersInjector.injectPermissionPreferences(instance, permissionPreferencesProvider.get());
    // DoubleCheck.lazy builds a fresh Lazy on each call, so this cache belongs to one fragment
    // instance. Whether instances are shared across fragments depends on the binding's own scope.
    BaseFragment_MembersInjector.injectEcLanguageServiceLazy(instance, DoubleCheck.lazy(ecLanguageServiceLazyProvider));
    BaseFragment_MembersInjector.injectCoroutineScope(instance, DoubleCheck.lazy(coroutineScopeProvider));
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragment_MembersInjector.injectProfileOpener(instance, profileOpenerProvider.get());
    BaseFragment_MembersInjector.injectRSRepository(instance, rSRepositoryProvider.get());
    BaseFragment_MembersInjector.injectThemeProviderBase(instance, themeProviderBaseProvider.get());
    // Own fields follow in a fixed order. If a provider throws, the fields after it stay unset
    // while the earlier ones keep their values.
    injectCompetitionThemeFactory(instance, competitionThemeFactoryProvider.get());
    injectStatsCreator(instance, statsCreatorProvider.get());
    injectOpener(instance, openerProvider.get());
    injectStatsComparisonOpener(instance, statsComparisonOpenerProvider.get());
    injectRsRepository(instance, rsRepositoryProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
    injectContextHelper(instance, contextHelperProvider.get());
    injectThemeProvider(instance, themeProviderProvider.get());
    injectUiResourcesProvicer(instance, uiResourcesProvicerProvider.get());
  }

  // Each static setter is a plain field write with no null check, so the target field must be
  // visible from this package. The annotation records the exact field, which lets other injectors
  // reuse the setter, as this class does with BaseFragment_MembersInjector.
  @InjectedFieldSignature("com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragment.competitionThemeFactory")
  public static void injectCompetitionThemeFactory(PlayerMatchStatsFragment instance,
      CompetitionTheme.Factory competitionThemeFactory) {
    instance.competitionThemeFactory = competitionThemeFactory;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragment.statsCreator")
  public static void injectStatsCreator(PlayerMatchStatsFragment instance,
      StatsCreator statsCreator) {
    instance.statsCreator = statsCreator;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragment.opener")
  public static void injectOpener(PlayerMatchStatsFragment instance, StatsHubOpener opener) {
    instance.opener = opener;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragment.statsComparisonOpener")
  public static void injectStatsComparisonOpener(PlayerMatchStatsFragment instance,
      StatsComparisonOpener statsComparisonOpener) {
    instance.statsComparisonOpener = statsComparisonOpener;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragment.rsRepository")
  public static void injectRsRepository(PlayerMatchStatsFragment instance,
      RSRepository rsRepository) {
    // Writes only the fragment's own rsRepository; BaseFragment's copy was set earlier through
    // injectRSRepository.
    instance.rsRepository = rsRepository;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragment.trackingHelper")
  public static void injectTrackingHelper(PlayerMatchStatsFragment instance,
      StatsComparisonTrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragment.contextHelper")
  public static void injectContextHelper(PlayerMatchStatsFragment instance,
      ContextStringsHelper contextHelper) {
    instance.contextHelper = contextHelper;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragment.themeProvider")
  public static void injectThemeProvider(PlayerMatchStatsFragment instance,
      ThemeProvider themeProvider) {
    // Writes the fragment's themeProvider, which is distinct from BaseFragment's themeProviderBase
    // set earlier in injectMembers.
    instance.themeProvider = themeProvider;
  }

  @InjectedFieldSignature("com.bradara.android.core.ui.player.matchstats.PlayerMatchStatsFragment.uiResourcesProvicer")
  public static void injectUiResourcesProvicer(PlayerMatchStatsFragment instance,
      UefaUiResourcesProvider<CoreUiResources> uiResourcesProvicer) {
    instance.uiResourcesProvicer = uiResourcesProvicer;
  }
}
