/*
 * Dagger factory that builds a new CardVideoVisibilityViewModel on each get(). It needs no
 * dependencies and keeps no state.
 */
package com.torsano.ui.compose.components.cards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardVideoVisibilityViewModel_Factory implements Factory<CardVideoVisibilityViewModel> {
    @Override
    public final CardVideoVisibilityViewModel get() {
        return new CardVideoVisibilityViewModel();
    }

    public static final class InstanceHolder {
    }
}
