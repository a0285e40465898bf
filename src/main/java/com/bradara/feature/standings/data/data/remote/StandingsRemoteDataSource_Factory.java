/*
 * Dagger factory for StandingsRemoteDataSource. It implements Factory so a generated component can
 * ask for the remote data source through get(), and it has no qualifier or scope values.
 */
package com.bradara.feature.standings.data.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class StandingsRemoteDataSource_Factory implements Factory<StandingsRemoteDataSource> {
        @Override
        public StandingsRemoteDataSource get() {
                throw null;
        }
}
