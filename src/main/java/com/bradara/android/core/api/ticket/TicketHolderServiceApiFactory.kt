/*
 * Binds the generic ApiFactory to TicketHolderServiceApi and adds no members of its own.
 */
package com.bradara.android.core.api.ticket

import com.bradara.android.core.api.ApiFactory

class TicketHolderServiceApiFactory : ApiFactory<TicketHolderServiceApi>()
