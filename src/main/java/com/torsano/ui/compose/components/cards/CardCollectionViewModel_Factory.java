/*
 * Dagger factory declared for CardCollectionViewModel, carrying Dagger's generated, qualifier and
 * scope metadata annotations.
 */
package com.torsano.ui.compose.components.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardCollectionViewModel_Factory implements Factory<CardCollectionViewModel> {
    @Override
    public final CardCollectionViewModel get() {
        throw null;
    }
}
