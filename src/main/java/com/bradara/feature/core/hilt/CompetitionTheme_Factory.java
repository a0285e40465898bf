/*
 * Class with no members that carries only Dagger metadata annotations.
 */
package com.bradara.feature.core.hilt;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CompetitionTheme_Factory {
}
