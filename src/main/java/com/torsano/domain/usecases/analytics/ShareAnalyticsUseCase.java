/*
 * Analytics use case that also implements ShareAwareTracker. It adds a static filter that drops a
 * clip id when the page's action is a share.
 */
package com.torsano.domain.usecases.analytics;

import com.torsano.data.interactions.InteractionService;
import com.torsano.data.interactions.daemons.ActivityDaemons;
import com.torsano.data.storage.UserService;
import com.torsano.domain.entities.Action;
import com.torsano.domain.entities.pages.Page;
import com.torsano.domain.settings.entities.ActionType;

public final class ShareAnalyticsUseCase extends AnalyticsUseCase implements ShareAwareTracker {
    /**
     * Returns clipId unless it is null or the page's action type is SHARE. For example, clipId
     * "c1" with a null page gives "c1", while "c1" on a page whose action is SHARE gives null.
     */
    public static String excludeShareAction(String clipId, Page page) {
        if (clipId != null) {
            Action action = page != null ? page.getAction() : null;
            ActionType actionType = action != null ? action.getType() : null;
            // A missing page, action or type leaves actionType null, which counts as not SHARE.
            if (actionType != ActionType.SHARE) {
                return clipId;
            }
        }
        return null;
    }

    public ShareAnalyticsUseCase(InteractionService interactionService, UserService userService, ActivityDaemons activityDaemons) {
        super(interactionService, userService, activityDaemons);
    }
}
