/*
 * Dagger factory for a Boolean key binding of HistoryOverviewViewModel. Its get() returns
 * Boolean.TRUE on every call, and it carries an empty InstanceHolder nested class.
 */
package com.bradara.android.core.history.presentation.hub.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HistoryOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
