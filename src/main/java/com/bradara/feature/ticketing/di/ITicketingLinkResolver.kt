package com.bradara.feature.ticketing.di

import android.content.Context

/**
 * Opens a ticketing link; a null competitionId means the selected competition.
 */
interface ITicketingLinkResolver {
    fun resolveLink(context: Context, competitionId: String?, url: String)
}
