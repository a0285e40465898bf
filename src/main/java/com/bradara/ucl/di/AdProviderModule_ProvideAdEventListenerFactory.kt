/*
 * A Dagger Factory for AdEventListener whose companion offers a static provideAdEventListener that
 * builds a new listener, bound to the given coroutine scope, on each call.
 */
package com.bradara.ucl.di

import com.bradara.android.videoplayer.ad.AdEventListener

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import kotlinx.coroutines.CoroutineScope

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
public class AdProviderModule_ProvideAdEventListenerFactory : Factory<AdEventListener> {
  override fun `get`(): AdEventListener {
    throw NullPointerException()
  }

  public companion object {
    /**
     * JvmStatic lets Java callers use this as a static method on the factory class; it reads no
     * instance state.
     */
    @JvmStatic
    public fun provideAdEventListener(coroutineScope: CoroutineScope): AdEventListener =
        AdEventListener(coroutineScope)
  }
}
