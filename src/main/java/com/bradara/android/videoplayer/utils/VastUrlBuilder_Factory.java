/*
 * Declares Dagger's Factory for VastUrlBuilder, marked as Dagger-generated and carrying scope and
 * qualifier metadata annotations.
 */
package com.bradara.android.videoplayer.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VastUrlBuilder_Factory implements Factory<VastUrlBuilder> {
  @Override
  public final VastUrlBuilder get() {
    throw null;
  }
}
