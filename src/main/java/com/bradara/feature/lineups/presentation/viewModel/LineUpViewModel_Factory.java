/*
 * Carries only Dagger's QualifierMetadata, DaggerGenerated and ScopeMetadata annotations; the
 * class itself declares no members.
 */
package com.bradara.feature.lineups.presentation.viewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class LineUpViewModel_Factory {
}
