package com.bradara.ucl.di

import com.bradara.feature.homefeed.presentation.config.ConsentManagerStateCallback
import com.bradara.ucl.ui.onboarding.gdpr.ConsentManagerStateObserver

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
public class ConsentManagerModule_ProvideConsentManagerStateCallbackFactory :
    Factory<ConsentManagerStateCallback> {
  override fun `get`(): ConsentManagerStateCallback {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Provides the implementation for a [ConsentManagerStateCallback], for checking the state of the
     * consent manager.
     *
     * @param consentManagerStateObserver [ConsentManagerStateObserver] that provides the state of the
     * consent manager.
     * @return [ConsentManagerStateCallback] that provides the state of the consent manager.
     */
    @JvmStatic
    public fun provideConsentManagerStateCallback(consentManagerStateObserver:
        ConsentManagerStateObserver): ConsentManagerStateCallback {
      // The observer is returned unchanged as the callback, so both names refer to the same
      // object. checkNotNullFromProvides throws NullPointerException on null, which the non-null
      // parameter type already excludes for Kotlin callers.
      return Preconditions.checkNotNullFromProvides(consentManagerStateObserver)
    }
  }
}
