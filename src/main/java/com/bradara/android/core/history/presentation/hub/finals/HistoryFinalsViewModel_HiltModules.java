/*
 * Groups two empty Hilt modules installed in the ViewModelComponent and tied, through
 * OriginatingElement, to HistoryFinalsViewModel. BindsModule is abstract and KeyModule is final,
 * and neither declares any bindings here.
 */
package com.bradara.android.core.history.presentation.hub.finals;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = HistoryFinalsViewModel.class)
public final class HistoryFinalsViewModel_HiltModules {

    @InstallIn({ViewModelComponent.class})
    @Module
    public static abstract class BindsModule {
    }

    @InstallIn({ViewModelComponent.class})
    @Module
    public static final class KeyModule {
    }
}
