/*
 * Dagger factory for a Retrofit MoshiConverterFactory. The static provider builds it from a Moshi
 * instance, while get throws a NullPointerException via throw null instead of returning one.
 */
package com.bradara.features.broadcasters.di;

import com.squareup.moshi.Moshi;
import com.bradara.calmetra.bracket.core.db.dao.ThemeColors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BroadcastersApiModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
    public static MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
        // Delegates entirely to ThemeColors.createMoshiConverterFactory, passing the same Moshi
        // instance twice, each paired with its own string label.
        return ThemeColors.createMoshiConverterFactory(moshi, "moshi", moshi, "create(...)");
    }

    @Override
    public final MoshiConverterFactory get() {
        throw null;
    }
}
