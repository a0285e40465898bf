/*
 * Dagger factory for the MoshiConverterFactory binding of the SelriTia API module; its static
 * provide method hands the given Moshi instance twice, along with the labels "moshi" and
 * "create(...)", to ThemeColors.createConverterFactory and returns what that call builds.
 */
package com.bradara.android.core.rest.selritia.di;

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
public final class SelriTiaAPIModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
  @Override
  public final MoshiConverterFactory get() {
    throw null;
  }

  public static MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
    return ThemeColors.createConverterFactory(moshi, "moshi", moshi, "create(...)");
  }
}
