/*
 * Dagger-generated Factory for the TicketHolderServiceApi binding of the ticket holder network
 * module, with empty scope and qualifier metadata, so no scope or qualifier is named.
 */
package com.bradara.android.core.service.ticketholder.modules;

import com.bradara.android.core.api.ticket.TicketHolderServiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideTicketHolderServiceApiFactory implements Factory<TicketHolderServiceApi> {
  @Override
  public final TicketHolderServiceApi get() {
    throw null;
  }
}
