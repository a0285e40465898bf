package com.bradara.feature.eidos.selritia.multimatch;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory holder for MultiMatchSelritiaScreenViewModel; it declares no members.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiMatchSelritiaScreenViewModel_Factory {
}
