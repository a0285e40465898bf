/*
 * Dagger provider for a MoshiConverterFactory in the Minerva API module; the static
 * provideMoshiConverterFactory method builds one from a Moshi instance.
 */
package com.bradara.feature.core.network.minerva;

import com.squareup.moshi.Moshi;
import com.bradara.calmetra.bracket.core.db.dao.ThemeColors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MinervaAPIModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  /**
   * Delegates to ThemeColors.createMoshiConverterFactory, passing the same Moshi twice along with
   * the labels "moshi" and "create(...)".
   */
  public static MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
    return ThemeColors.createMoshiConverterFactory(moshi, "moshi", moshi, "create(...)");
  }

  @Override
  public MoshiConverterFactory get() {
    throw null;
  }
}
