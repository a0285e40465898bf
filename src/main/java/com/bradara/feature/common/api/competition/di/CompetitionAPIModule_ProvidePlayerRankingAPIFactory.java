/*
 * Dagger factory typed to supply the ICompetitionApi interface; its get() never yields an
 * instance, since throwing null raises a NullPointerException whenever it is called.
 */
package com.bradara.feature.common.api.competition.di;

import com.bradara.feature.common.api.competition.ICompetitionApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class CompetitionAPIModule_ProvidePlayerRankingAPIFactory implements Factory<ICompetitionApi> {
    @Override
    public final ICompetitionApi get() {
        throw null;
    }
}
