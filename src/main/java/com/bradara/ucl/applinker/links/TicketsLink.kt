package com.bradara.ucl.applinker.links

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Holds mutable state for each activity. The flag starts false, so nothing opens until something
 * sets it.
 */
@InstallIn(ActivityComponent::class)
@Module
class TicketsLink {
    // Whether the ticketing browser should open once the user is logged in.
    var autoLoginPending: Boolean = false
}
