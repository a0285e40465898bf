/*
 * Declares a Dagger Factory for DefaultTicketingPreferences, carrying the DaggerGenerated, scope
 * and qualifier metadata annotations that Dagger's processing reads, and suppressing raw-type,
 * unchecked and cast warnings.
 */
package com.bradara.feature.ticketing.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DefaultTicketingPreferences_Factory implements Factory<DefaultTicketingPreferences> {
  @Override
  public DefaultTicketingPreferences get() {
    throw null;
  }
}
