/*
 * Groups the two Hilt modules tied to ClubStatsViewModel: BindsModule is installed in the
 * ViewModel component and KeyModule in the activity-retained component, and both are empty.
 */
package com.bradara.android.core.ui.club.stats;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ClubStatsViewModel.class
)
public final class ClubStatsViewModel_HiltModules {
    @Module
    @InstallIn({ViewModelComponent.class})
    public static abstract class BindsModule {
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
    }
}
