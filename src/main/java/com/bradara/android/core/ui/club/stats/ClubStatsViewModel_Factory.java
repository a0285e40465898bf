/*
 * Dagger Factory implementation for ClubStatsViewModel, tagged with Dagger's scope and qualifier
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
public final class ClubStatsViewModel_Factory implements Factory<ClubStatsViewModel> {
    @Override
    public final ClubStatsViewModel get() {
        throw null;
    }
}
