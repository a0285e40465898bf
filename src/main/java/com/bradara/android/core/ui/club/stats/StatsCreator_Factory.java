/*
 * Dagger Factory implementation for StatsCreator, tagged with Dagger's scope and qualifier
 * metadata annotations, both given no arguments.
 */
package com.bradara.android.core.ui.club.stats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatsCreator_Factory implements Factory<StatsCreator> {
    @Override
    public final StatsCreator get() {
        throw null;
    }
}
