/*
 * Holds the captured values of a copy-row interaction. When invoked as a no-argument function, it
 * forwards all nine of them to one of two static functions in InviteYourFriendKt, chosen by the
 * action id given at construction, and returns that function's result unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.invite;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;

import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class InviteActionCallback implements Function0 {
    public final int actionId;
    public final String firstText;
    public final Track track;
    public final ClipboardManager clipboardManager;
    public final Bundle bundle;
    public final CoroutineScope scope;
    public final String secondText;
    public final MutableState state;
    public final View view;
    public final Function0 callback;

    /**
     * actionId is the last parameter. Passing 0 selects the copy-row action path, and any other
     * int selects the click path.
     */
    public InviteActionCallback(Track track, String str, Bundle bundle, Function0 function0, View view, String str2, ClipboardManager clipboardManager, CoroutineScope coroutineScope, MutableState mutableState, int i) {
        this.actionId = i;
        this.track = track;
        this.firstText = str;
        this.bundle = bundle;
        this.callback = function0;
        this.view = view;
        this.secondText = str2;
        this.clipboardManager = clipboardManager;
        this.scope = coroutineScope;
        this.state = mutableState;
    }

    public final Object invoke() {
        // Both targets take the same nine values in the same order, so a change to either target's
        // parameter list must be mirrored in both calls below.
        switch (this.actionId) {
            case 0:
                return InviteYourFriendKt.onCopyRowAction$lambda$42$lambda$38(this.track, this.firstText, this.bundle, this.callback, this.view, this.secondText, this.clipboardManager, this.scope, this.state);
            default:
                return InviteYourFriendKt.onCopyRowClick$lambda$42$lambda$37$lambda$36(this.track, this.firstText, this.bundle, this.callback, this.view, this.secondText, this.clipboardManager, this.scope, this.state);
        }
    }
}
