/*
 * Supplies a Moshi-based Retrofit converter factory for dependency injection. The static helper
 * builds it by handing the given Moshi instance, paired with label strings, to
 * ThemeColors.createMoshiConverterFactory.
 */
package com.bradara.feature.uefatv.api.di;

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
public final class UefaTvApiModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {

    public static MoshiConverterFactory createMoshiConverterFactory(Moshi moshi) {
        // Passes the same Moshi instance twice, each followed by a label string, and returns
        // whatever converter factory ThemeColors builds from them.
        return ThemeColors.createMoshiConverterFactory(moshi, "moshi", moshi, "create(...)");
    }

    @Override
    public MoshiConverterFactory get() {
        throw null;
    }
}
