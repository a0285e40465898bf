/*
 * Factory<String> whose get returns ClubStatsViewModel's fully qualified class name as a fixed
 * literal, which Hilt uses as that view model's key.
 */
package com.bradara.android.core.ui.club.stats;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClubStatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public final String get() {
        return "com.bradara.android.core.ui.club.stats.ClubStatsViewModel";
    }

    public static final class InstanceHolder {
    }
}
