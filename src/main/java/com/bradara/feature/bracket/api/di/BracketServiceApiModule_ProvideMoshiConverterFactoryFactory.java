/*
 * Dagger factory for a Retrofit MoshiConverterFactory. The static provideMoshiConverterFactory
 * builds it from the given Moshi instance by delegating to ThemeColors.createConverterFactory,
 * which receives the Moshi object twice along with the labels "moshi" and "create(...)".
 */
package com.bradara.feature.bracket.api.di;

import com.squareup.moshi.Moshi;
import com.bradara.calmetra.bracket.core.db.dao.ThemeColors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class BracketServiceApiModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
    @Override
    public MoshiConverterFactory get() {
        throw null;
    }

    public static MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
        return ThemeColors.createConverterFactory(moshi, "moshi", moshi, "create(...)");
    }
}
