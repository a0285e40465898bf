/*
 * Dagger factory declared for StorytellerStoriesEntryPointViewModel, carrying Dagger's generated,
 * qualifier and scope metadata annotations.
 */
package com.torsano.ui.compose.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StorytellerStoriesEntryPointViewModel_Factory implements Factory<StorytellerStoriesEntryPointViewModel> {
    @Override
    public final StorytellerStoriesEntryPointViewModel get() {
        throw null;
    }
}
