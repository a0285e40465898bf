/*
 * Supplies LeaderBoardApiService for Dagger through provideLeaderBoardApiService on
 * NetworkModule.INSTANCE, with no dependencies and no module argument.
 */
package com.bradara.calmetra.quizcore.core.di.modules;

import com.bradara.calmetra.quizcore.leaderboard.data.remote.service.LeaderBoardApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideLeaderBoardApiServiceFactory implements Factory<LeaderBoardApiService> {
  @Override
  public LeaderBoardApiService get() {
    return provideLeaderBoardApiService();
  }

  public static NetworkModule_ProvideLeaderBoardApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LeaderBoardApiService provideLeaderBoardApiService() {
    // Throws a NullPointerException when the module method returns null, instead of passing null
    // on to whatever injects the service.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLeaderBoardApiService());
  }

  // INSTANCE is created once, when this holder class is first initialized, and create() hands out
  // that same object.
  public static final class InstanceHolder {
    static final NetworkModule_ProvideLeaderBoardApiServiceFactory INSTANCE = new NetworkModule_ProvideLeaderBoardApiServiceFactory();

    private InstanceHolder() {}
  }
}
