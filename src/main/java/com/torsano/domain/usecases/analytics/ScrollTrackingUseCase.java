/*
 * Adds no behaviour to AnalyticsUseCase; its constructor forwards the interaction service, user
 * service and activity daemons unchanged to the base.
 */
package com.torsano.domain.usecases.analytics;

import com.torsano.data.interactions.InteractionService;
import com.torsano.data.interactions.daemons.ActivityDaemons;
import com.torsano.data.storage.UserService;

public final class ScrollTrackingUseCase extends AnalyticsUseCase {

    public ScrollTrackingUseCase(InteractionService interactionService, UserService userService, ActivityDaemons activityDaemons) {
        super(interactionService, userService, activityDaemons);
    }
}
