/*
 * Dagger factory for StandingsConstants. It implements Factory so a generated component can
 * request the constants object through get(), with empty qualifier and scope metadata.
 */
package com.bradara.feature.standings.data.data.remote.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class StandingsConstants_Factory implements Factory<StandingsConstants> {
        @Override
        public StandingsConstants get() {
                throw null;
        }
}
