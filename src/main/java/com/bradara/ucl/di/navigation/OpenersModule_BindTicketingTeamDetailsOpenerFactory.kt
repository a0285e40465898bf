/*
 * Dagger Factory for the binding of TicketingTeamDetailsOpenerImpl to TicketingTeamDetailsOpener.
 * Its static bindTicketingTeamDetailsOpener receives the implementation as opener and returns
 * Preconditions.b applied to it, typed as the interface.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.navigation.TicketingTeamDetailsOpener
import com.bradara.ucl.di.TicketingTeamDetailsOpenerImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class OpenersModule_BindTicketingTeamDetailsOpenerFactory :
    Factory<TicketingTeamDetailsOpener> {
  override fun `get`(): TicketingTeamDetailsOpener = throw NullPointerException()


  companion object {
    // @JvmStatic lets Java callers reach this as a static method of the factory class, not only
    // through the companion.
    @JvmStatic
    fun bindTicketingTeamDetailsOpener(opener: TicketingTeamDetailsOpenerImpl):
        TicketingTeamDetailsOpener =
        Preconditions.b(opener)
  }
}
