/*
 * Dagger MembersInjector that fills a TransferSummaryFragment's injectable fields from six
 * providers. create() builds the injector, and injectMembers() takes one value from each provider
 * and stores it through a static setter for each field. prefManager is set through
 * SystemInsetAwareFragment_MembersInjector. The other five are written directly into
 * package-visible fields of the fragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfersummary;

import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.framework.helper.date.FantasyRelativeTimeFormatter;
import com.bradara.calmetra.uclfantasy.framework.ui.common.SystemInsetAwareFragment_MembersInjector;
import com.bradara.calmetra.uclfantasy.framework.ui.team.BottomPopupMessage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TransferSummaryFragment_MembersInjector implements MembersInjector<TransferSummaryFragment> {
  /**
   * This provider and preferenceManagerProvider have the same type but feed different fields.
   * Whether they supply the same instance depends on how PreferenceManager is bound and scoped.
   */
  private final Provider<PreferenceManager> prefManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<Track> trackProvider;

  private final Provider<BottomPopupMessage> bottomPopupMessageProvider;

  private final Provider<FantasyRelativeTimeFormatter> fantasyRelativeTimeFormatterProvider;

  private final Provider<Store> storeProvider;

  /**
   * Private, so callers use create(). Two parameters share the PreferenceManager type, so swapping
   * them in create() or here would compile and quietly fill the wrong fields.
   */
  private TransferSummaryFragment_MembersInjector(
      Provider<PreferenceManager> prefManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<FantasyRelativeTimeFormatter> fantasyRelativeTimeFormatterProvider,
      Provider<Store> storeProvider) {
    this.prefManagerProvider = prefManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackProvider = trackProvider;
    this.bottomPopupMessageProvider = bottomPopupMessageProvider;
    this.fantasyRelativeTimeFormatterProvider = fantasyRelativeTimeFormatterProvider;
    this.storeProvider = storeProvider;
  }

  public static MembersInjector<TransferSummaryFragment> create(
      Provider<PreferenceManager> prefManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider, Provider<Track> trackProvider,
      Provider<BottomPopupMessage> bottomPopupMessageProvider,
      Provider<FantasyRelativeTimeFormatter> fantasyRelativeTimeFormatterProvider,
      Provider<Store> storeProvider) {
    return new TransferSummaryFragment_MembersInjector(prefManagerProvider, preferenceManagerProvider, trackProvider, bottomPopupMessageProvider, fantasyRelativeTimeFormatterProvider, storeProvider);
  }

  @Override
  public void injectMembers(TransferSummaryFragment instance) {
    // Each provider's get() is called once per injectMembers call, so an unscoped binding gives a
    // new object on every injection. The inherited prefManager field is written first, then this
    // fragment's own fields in declaration order.
    SystemInsetAwareFragment_MembersInjector.injectPrefManager(instance, prefManagerProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectTrack(instance, trackProvider.get());
    injectBottomPopupMessage(instance, bottomPopupMessageProvider.get());
    injectFantasyRelativeTimeFormatter(instance, fantasyRelativeTimeFormatterProvider.get());
    injectStore(instance, storeProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. Whatever value it receives, null
   * included, is stored without a check.
   */
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment.preferenceManager")
  public static void injectPreferenceManager(TransferSummaryFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  /**
   * Can be called on its own to set just the track field, leaving the other fields as they are.
   */
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment.track")
  public static void injectTrack(TransferSummaryFragment instance, Track track) {
    instance.track = track;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment.bottomPopupMessage")
  public static void injectBottomPopupMessage(TransferSummaryFragment instance,
      BottomPopupMessage bottomPopupMessage) {
    instance.bottomPopupMessage = bottomPopupMessage;
  }

  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment.fantasyRelativeTimeFormatter")
  public static void injectFantasyRelativeTimeFormatter(TransferSummaryFragment instance,
      FantasyRelativeTimeFormatter fantasyRelativeTimeFormatter) {
    instance.fantasyRelativeTimeFormatter = fantasyRelativeTimeFormatter;
  }

  /**
   * store is assigned last, so code in the fragment that reads it must not run until injectMembers
   * has returned.
   */
  @InjectedFieldSignature("com.bradara.calmetra.uclfantasy.framework.ui.transfersummary.TransferSummaryFragment.store")
  public static void injectStore(TransferSummaryFragment instance, Store store) {
    instance.store = store;
  }
}
