/*
 * Captures one league result card's data, the notification permission view model and two click
 * callbacks, and when called with a composer renders DrawLeagueResultCard with them again. The
 * incoming changed value is only cast, and a fixed flag value goes through updateChangedFlags
 * instead.
 */
package com.bradara.feature.draw.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseDrawLeagueResultCardData;
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawResultCardComposeLambda implements Function2 {
    public final BaseDrawLeagueResultCardData cardData;
    public final INotificationPermissionViewModel permissionViewModel;
    public final Function1 onCardClick;
    public final Function1 onActionClick;

    public DrawResultCardComposeLambda(BaseDrawLeagueResultCardData baseDrawLeagueResultCardData, INotificationPermissionViewModel iNotificationPermissionViewModel, Function1 onCardClick, Function1 onActionClick, int changed) {
        this.cardData = baseDrawLeagueResultCardData;
        this.permissionViewModel = iNotificationPermissionViewModel;
        this.onCardClick = onCardClick;
        this.onActionClick = onActionClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The captured references are passed on each call, so repeated invocations render from the
        // same four objects.
        DrawResultScreenKt.DrawLeagueResultCard(this.cardData, this.permissionViewModel, this.onCardClick, this.onActionClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
