/*
 * Dagger factory type for HistoryHubViewModel, annotated as generated and carrying empty qualifier
 * and scope metadata markers.
 */
package com.bradara.android.core.history.presentation.hub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HistoryHubViewModel_Factory implements Factory<HistoryHubViewModel> {
    @Override
    public final HistoryHubViewModel get() {
        throw null;
    }
}
