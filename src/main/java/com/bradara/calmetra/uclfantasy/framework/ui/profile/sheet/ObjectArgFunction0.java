/*
 * Passes its captured object, by a fixed id, to one of three static view model functions and
 * returns the result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture;

import kotlin.jvm.functions.Function0;

public final class ObjectArgFunction0 implements Function0 {
    public final int lambdaId;
    public final Object captured;

    public ObjectArgFunction0(Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            // Id 0 expects an ActionButtonClick event and id 1 the view model itself. Any other id
            // casts the capture to Fixture, and a wrong type throws ClassCastException.
            case 0:
                return MVIPlayerProfileViewModel.toActionButtonEffect((PlayerPopupUiEvent.ActionButtonClick) this.captured);
            case 1:
                return MVIPlayerProfileViewModel.openDomesticArticle((MVIPlayerProfileViewModel) this.captured);
            default:
                return MVIPlayerProfileViewModel.getFixturePhase((Fixture) this.captured);
        }
    }
}
