/*
 * Builds a Retrofit MoshiConverterFactory from an injected Moshi instance through a static helper.
 */
package com.bradara.feature.draw.api.di;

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
public final class DrawAPIModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
    /**
     * The moshi instance goes to ThemeColors.createMoshiConverterFactory twice, next to the labels
     * "moshi" and "create(...)", and the result is returned as is.
     */
    public static MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
        return ThemeColors.createMoshiConverterFactory(moshi, "moshi", moshi, "create(...)");
    }

    @Override // javax.inject.Provider
    public final MoshiConverterFactory get() {
        throw null;
    }
}
