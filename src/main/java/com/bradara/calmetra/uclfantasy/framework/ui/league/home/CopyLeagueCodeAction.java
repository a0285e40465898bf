/*
 * Zero-argument callback that bundles a LeagueNoMember item, a view, a Compose clipboard manager
 * and a follow-up action, then hands all four to one of two NoMemeberCardKt copy functions when
 * invoked.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import android.view.View;

import androidx.compose.ui.platform.ClipboardManager;

import kotlin.jvm.functions.Function0;

public final class CopyLeagueCodeAction implements Function0 {
    public final View view;
    public final Function0 action;
    public final ClipboardManager clipboardManager;
    public final LeagueUiItem.LeagueNoMember member;
    public final int variant;

    public CopyLeagueCodeAction(LeagueUiItem.LeagueNoMember leagueNoMember, View view, ClipboardManager clipboardManager, Function0 function0, int i) {
        // Variant 0 routes to copyLeagueCodeWithFeedback; any other value, not just 1, routes to
        // copyLeagueCode.
        this.variant = i;
        this.member = leagueNoMember;
        this.view = view;
        this.clipboardManager = clipboardManager;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both branches pass the same four fields in the same order, so only the chosen
                // target differs.
                return NoMemeberCardKt.copyLeagueCodeWithFeedback(this.member, this.view, this.clipboardManager, this.action);
            default:
                return NoMemeberCardKt.copyLeagueCode(this.member, this.view, this.clipboardManager, this.action);
        }
    }
}
