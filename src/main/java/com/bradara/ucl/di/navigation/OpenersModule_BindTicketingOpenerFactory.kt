/*
 * Dagger Factory for the binding of TicketingOpenerImpl to TicketingOpener. Its static
 * bindTicketingOpener receives the implementation and returns Preconditions.b applied to it, typed
 * as the interface.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.ucl.di.TicketingOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindTicketingOpenerFactory : Factory<TicketingOpener> {
  override fun `get`(): TicketingOpener = throw NullPointerException()


  companion object {
    // @JvmStatic lets Java callers reach this as a static method of the factory class, not only
    // through the companion.
    @JvmStatic
    fun bindTicketingOpener(ticketingOpenerImpl: TicketingOpenerImpl): TicketingOpener =
        Preconditions.b(ticketingOpenerImpl)
  }
}
