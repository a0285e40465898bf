/*
 * Pairs AnalyticsUseCase with the AnalyticsTracker interface without declaring any members.
 * Whatever AnalyticsTracker requires must therefore come from inherited or default methods.
 */
package com.torsano.domain.usecases.analytics;

import com.torsano.data.interactions.InteractionService;
import com.torsano.data.interactions.daemons.ActivityDaemons;
import com.torsano.data.storage.UserService;

public final class InteractionTrackingUseCase extends AnalyticsUseCase implements AnalyticsTracker {

    public InteractionTrackingUseCase(InteractionService interactionService, UserService userService, ActivityDaemons activityDaemons) {
        super(interactionService, userService, activityDaemons);
    }
}
