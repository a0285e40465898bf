/*
 * Supplies LiveScoreEntityMapper instances built from three mappers: a point mapper and a stat
 * mapper of the types imported from player_stats, and a ScoreLineEntityMapper from this package.
 * create() captures the three providers, get() resolves them in the constructor's parameter order,
 * and newInstance() constructs a fresh mapper from the results.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score;

import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.PointEntityMapper;
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats.StatEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveScoreEntityMapper_Factory implements Factory<LiveScoreEntityMapper> {
  // Typed as a provider of the player_stats PointEntityMapper, not of PPointEntityMapper from this
  // package.
  private final Provider<PointEntityMapper> pPointEntityMapperProvider;

  // Likewise typed as the player_stats StatEntityMapper, not PStatEntityMapper.
  private final Provider<StatEntityMapper> pStatEntityMapperProvider;

  private final Provider<ScoreLineEntityMapper> scoreEntityMapperProvider;

  private LiveScoreEntityMapper_Factory(Provider<PointEntityMapper> pPointEntityMapperProvider,
      Provider<StatEntityMapper> pStatEntityMapperProvider,
      Provider<ScoreLineEntityMapper> scoreEntityMapperProvider) {
    this.pPointEntityMapperProvider = pPointEntityMapperProvider;
    this.pStatEntityMapperProvider = pStatEntityMapperProvider;
    this.scoreEntityMapperProvider = scoreEntityMapperProvider;
  }

  @Override
  public LiveScoreEntityMapper get() {
    // Providers are queried point, stat, then score line, matching newInstance's parameters;
    // because the three types differ, an argument placed in the wrong slot fails to compile
    // instead of mixing up mappers.
    return newInstance(pPointEntityMapperProvider.get(), pStatEntityMapperProvider.get(), scoreEntityMapperProvider.get());
  }

  public static LiveScoreEntityMapper_Factory create(
      Provider<PointEntityMapper> pPointEntityMapperProvider,
      Provider<StatEntityMapper> pStatEntityMapperProvider,
      Provider<ScoreLineEntityMapper> scoreEntityMapperProvider) {
    // Only stores the providers; none of them is resolved until get() is called.
    return new LiveScoreEntityMapper_Factory(pPointEntityMapperProvider, pStatEntityMapperProvider, scoreEntityMapperProvider);
  }

  public static LiveScoreEntityMapper newInstance(PointEntityMapper pPointEntityMapper,
      StatEntityMapper pStatEntityMapper, ScoreLineEntityMapper scoreEntityMapper) {
    return new LiveScoreEntityMapper(pPointEntityMapper, pStatEntityMapper, scoreEntityMapper);
  }
}
