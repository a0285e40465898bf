/*
 * Supplies PollLivePlayerScoring objects built around a LiveScoreRepository taken from the stored
 * provider on each get().
 */
package com.bradara.calmetra.uclfantasy.business.interactor;

import com.bradara.calmetra.uclfantasy.business.data.repository.LiveScoreRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PollLivePlayerScoring_Factory implements Factory<PollLivePlayerScoring> {
  /**
   * Final and set only in the constructor; this is the single dependency this factory ever
   * resolves.
   */
  private final Provider<LiveScoreRepository> liveScoringRepositoryProvider;

  private PollLivePlayerScoring_Factory(
      Provider<LiveScoreRepository> liveScoringRepositoryProvider) {
    this.liveScoringRepositoryProvider = liveScoringRepositoryProvider;
  }

  @Override
  public PollLivePlayerScoring get() {
    // Resolved on demand, so one factory instance produces a new PollLivePlayerScoring per call,
    // each holding whatever repository the provider returns then.
    return newInstance(liveScoringRepositoryProvider.get());
  }

  public static PollLivePlayerScoring_Factory create(
      Provider<LiveScoreRepository> liveScoringRepositoryProvider) {
    return new PollLivePlayerScoring_Factory(liveScoringRepositoryProvider);
  }

  /**
   * Used by get(), and can also be called directly to build the use case without a provider.
   */
  public static PollLivePlayerScoring newInstance(LiveScoreRepository liveScoringRepository) {
    return new PollLivePlayerScoring(liveScoringRepository);
  }
}
