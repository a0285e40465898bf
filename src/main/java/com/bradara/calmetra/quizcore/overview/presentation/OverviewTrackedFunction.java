/*
 * Holds three untyped captured values and a kind, and on invoke casts the values to the types the
 * selected OverviewKt lambda expects before calling it. Callers must pair each kind with values of
 * the right types, because a mismatch surfaces only as a ClassCastException at invoke time.
 */
package com.bradara.calmetra.quizcore.overview.presentation;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.quizcore.core.business.model.DropDownItem;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OverviewTrackedFunction implements Function0 {
    public final int kind;
    /**
     * Its meaning depends on kind: a DropDownItem for kind 0, otherwise a Track.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return OverviewKt.createTabItems$lambda$8((DropDownItem) this.first, (Function1) this.second, (MutableState) this.third);
        }
        if (i == 1) {
            return OverviewKt.FloatingLayout$lambda$18$lambda$17((Track) this.first, (SharedNotificationViewModel) this.second, (MutableState) this.third);
        }
        if (i == 2) {
            return OverviewKt.OverviewScreen$lambda$13$lambda$12$lambda$11((Track) this.first, (SharedNotificationViewModel) this.second, (String) this.third);
        }
        // Kind 3 and any other unmatched value land here, reading second as a Bundle and third as
        // a Function0.
        return OverviewKt.FloatingLayout$lambda$26$lambda$25((Track) this.first, (Bundle) this.second, (Function0) this.third);
    }

    public OverviewTrackedFunction(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
