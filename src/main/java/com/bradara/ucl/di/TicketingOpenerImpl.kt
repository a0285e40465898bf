/*
 * Opens the ticketing screen for a competition. It builds a fragment with
 * TicketingComposeFragmentBuilder for that competition id and has the Navigator attach it.
 */
package com.bradara.ucl.di

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.ucl.ui.ticketing.TicketingComposeFragmentBuilder

import javax.inject.Singleton

/**
 * One instance per singleton component, which reuses the injected Navigator.
 */
@Singleton
class TicketingOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : TicketingOpener {
    override fun openTicketing(competitionId: String) {
        navigator.attachFragment(TicketingComposeFragmentBuilder(competitionId).build())
    }
}
