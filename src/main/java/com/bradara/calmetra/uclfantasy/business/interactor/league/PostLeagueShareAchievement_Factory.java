/*
 * Supplies PostLeagueShareAchievement objects to Dagger, which need both a LeagueRepository and a
 * PreferenceManager. create stores one provider for each dependency. get resolves both providers
 * and passes the results to newInstance, and a new object is built on every call.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.league;

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager;
import com.bradara.calmetra.uclfantasy.business.data.repository.LeagueRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostLeagueShareAchievement_Factory implements Factory<PostLeagueShareAchievement> {
  private final Provider<LeagueRepository> leagueRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private PostLeagueShareAchievement_Factory(
      Provider<LeagueRepository> leagueRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.leagueRepositoryProvider = leagueRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public PostLeagueShareAchievement get() {
    // The repository is fetched before the preference manager. The argument order must match the
    // order that newInstance and the PostLeagueShareAchievement constructor expect.
    return newInstance(
        leagueRepositoryProvider.get(), preferenceManagerProvider.get());
  }

  public static PostLeagueShareAchievement_Factory create(
      Provider<LeagueRepository> leagueRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new PostLeagueShareAchievement_Factory(
        leagueRepositoryProvider, preferenceManagerProvider);
  }

  /**
   * This builds the object straight from concrete dependencies with no provider involved. Its
   * parameters must stay in the same order as the constructor's.
   */
  public static PostLeagueShareAchievement newInstance(
      LeagueRepository leagueRepository, PreferenceManager preferenceManager) {
    return new PostLeagueShareAchievement(leagueRepository, preferenceManager);
  }
}
