/*
 * Zero-argument callback that carries three untyped values and, on invoke, casts them to the
 * parameter types of one of three targets chosen by the variant. What first, second and third hold
 * depends entirely on the variant: for example, variant 0 reads them as a Track, a Bundle and a
 * follow-up Function0, while variant 2 reads a LeagueHomeViewModel, a SpannableString and a
 * deeplink payload.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home;

import android.os.Bundle;
import android.text.SpannableString;

import androidx.compose.runtime.MutableState;

import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track;
import com.bradara.calmetra.uclfantasy.business.domain.deeplink.JoinLeagueDeeplinkDataPayload;
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LeagueHomeActionDispatcher implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int variant;

    public LeagueHomeActionDispatcher(int i, Object obj, Object obj2, Object obj3) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return LeagueCardKt.trackAndInvoke((Track) this.first, (Bundle) this.second, (Function0) this.third);
            case 1:
                return LeagueHomeKt.onMenuItemSelected((SpinnerItem) this.first, (Function1) this.second, (MutableState) this.third);
            // Reached by 2 and by any other unlisted variant.
            default:
                return LeagueHomeViewModel.joinDeeplinkPopupEffect((LeagueHomeViewModel) this.first, (SpannableString) this.second, (JoinLeagueDeeplinkDataPayload) this.third);
        }
    }
}
