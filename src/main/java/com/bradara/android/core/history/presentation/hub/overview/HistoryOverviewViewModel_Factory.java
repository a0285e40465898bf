/*
 * Dagger factory type for HistoryOverviewViewModel, annotated as generated and carrying empty
 * qualifier and scope metadata markers.
 */
package com.bradara.android.core.history.presentation.hub.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HistoryOverviewViewModel_Factory implements Factory<HistoryOverviewViewModel> {
    @Override
    public final HistoryOverviewViewModel get() {
        throw null;
    }
}
