/*
 * A Dagger Factory whose get() asks the IMA SDK factory singleton for a new ImaSdkSettings object
 * on each call.
 */
package com.bradara.ucl.di

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class AdProviderModule_ProvideImaSdkSettingsFactory : Factory<ImaSdkSettings> {
  override fun `get`(): ImaSdkSettings {
    // checkNotNullFromProvides throws if the SDK returns null, so consumers never receive a null
    // settings object.
    return Preconditions.checkNotNullFromProvides(ImaSdkFactory.getInstance().createImaSdkSettings())
  }

  public class InstanceHolder
}
