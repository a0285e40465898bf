/*
 * Dagger factory for a String binding that calls IdpHelper.getProfilePhoto() on every get()
 * request, with no caching.
 */
package com.bradara.ucl.di;

import com.bradara.ucl.helper.idp.IdpHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideProfilePhotoFactory implements Factory<String> {
  @Override
  public final String get() {
    String result = IdpHelper.getProfilePhoto();
    // A null from the helper becomes an empty string, so callers never receive null.
    return result == null ? "" : result;
  }

  public static final class InstanceHolder {
  }
}
