/*
 * Dagger-annotated class with no members, so it contributes no factory method of its own.
 */
package com.bradara.feature.landeLia;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LandeLiaViewModel_Factory {

}
