/*
 * Defers a copy action until invoked with no arguments. It then passes the stored callback and
 * InviteYourFriendData to the copy-code handler when the action id is 0, or to the copy-auto-link
 * handler for any other id, and returns that handler's result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.invite;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InviteDataAction implements Function0 {
    public final int actionId;
    public final Function1 callback;
    public final InviteYourFriendData data;

    public InviteDataAction(Function1 function1, InviteYourFriendData inviteYourFriendData, int i) {
        this.actionId = i;
        this.callback = function1;
        this.data = inviteYourFriendData;
    }

    public final Object invoke() {
        int i = this.actionId;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                return InviteYourFriendKt.onCopyCodeClick$lambda$19$lambda$15(function1, this.data);
            default:
                return InviteYourFriendKt.onCopyAutoLinkClick$lambda$25$lambda$21(function1, this.data);
        }
    }
}
