/*
 * Dagger factory type for HistoryFinalsViewModel, annotated as generated and carrying empty
 * qualifier and scope metadata markers.
 */
package com.bradara.android.core.history.presentation.hub.finals;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HistoryFinalsViewModel_Factory implements Factory<HistoryFinalsViewModel> {
    @Override
    public final HistoryFinalsViewModel get() {
        throw null;
    }
}
