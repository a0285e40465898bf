/*
 * Groups two empty Hilt modules installed in the ViewModelComponent and tied, through
 * OriginatingElement, to HistoryOverviewViewModel. BindsModule is abstract and KeyModule is final,
 * and neither declares any bindings here.
 */
package com.bradara.android.core.history.presentation.hub.overview;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = HistoryOverviewViewModel.class)
public final class HistoryOverviewViewModel_HiltModules {

    @InstallIn({ViewModelComponent.class})
    @Module
    public static abstract class BindsModule {
    }

    @InstallIn({ViewModelComponent.class})
    @Module
    public static final class KeyModule {
    }
}
