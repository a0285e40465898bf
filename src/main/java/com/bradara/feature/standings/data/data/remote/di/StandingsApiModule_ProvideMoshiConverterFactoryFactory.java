/*
 * Dagger factory for the standings API's MoshiConverterFactory; the static provider builds the
 * converter from a given Moshi through ThemeColors.createMoshiConverterFactory.
 */
package com.bradara.feature.standings.data.data.remote.di;

import com.squareup.moshi.Moshi;
import com.bradara.calmetra.bracket.core.db.dao.ThemeColors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.converter.moshi.MoshiConverterFactory;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class StandingsApiModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {
        @Override
        public MoshiConverterFactory get() {
                throw null;
        }

        public static MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
                // The Moshi instance is passed twice, each time followed by a string label, and
                // the helper's result is returned as it comes back.
                return ThemeColors.createMoshiConverterFactory(moshi, "moshi", moshi, "create(...)");
        }
}
