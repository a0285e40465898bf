/*
 * Binds one ArrayList of match ids to a Function1 over MOLGameContractor.State. On each call the
 * list and the cast state go to one of four static methods chosen by variant, and that method's
 * result is returned. The same list reference is passed on every invoke, so the instance holds no
 * copy of its own.
 */
package com.bradara.calmetra.quizcore.gamemol.presentation.game;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListStateMapper implements Function1 {
    public final int variant;
    public final ArrayList matchIds;

    public ListStateMapper(final ArrayList matchIds, final int variant) {
        this.variant = variant;
        this.matchIds = matchIds;
    }

    public final Object invoke(Object p0) {
        switch (variant) {
            case 2: {
                return MOLGameViewModel$handleEvent$5.setMatchIds(this.matchIds, (MOLGameContractor.State)p0);
            }
            case 1: {
                return MOLGameViewModel$fetchMOLNextGameQuestion$1.addMatchIds(this.matchIds, (MOLGameContractor.State)p0);
            }
            // Any variant other than 0, 1 or 2 uses MOLGameViewModel.setMatchIds; case 0 appearing
            // after default does not change matching.
            default: {
                return MOLGameViewModel.setMatchIds(this.matchIds, (MOLGameContractor.State)p0);
            }
            case 0: {
                return MOLGameViewModel$fetchMOLNextGameQuestion$1.setMatchIds(this.matchIds, (MOLGameContractor.State)p0);
            }
        }
    }
}
