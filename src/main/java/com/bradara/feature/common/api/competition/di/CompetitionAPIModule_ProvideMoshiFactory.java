/*
 * Dagger factory typed to supply a Moshi instance; get() builds none, since throwing null raises a
 * NullPointerException each time it runs.
 */
package com.bradara.feature.common.api.competition.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CompetitionAPIModule_ProvideMoshiFactory implements Factory<Moshi> {
    @Override
    public final Moshi get() {
        throw null;
    }
}
