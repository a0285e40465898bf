/*
 * Forwards a single value to one of three static MyTeamFragment helpers, together with a stored
 * target whose type depends on kind: a view binding for kinds 0 and 1, and a View otherwise.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import android.view.View;

import com.skydoves.balloon.Balloon;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding;

import kotlin.jvm.functions.Function1;

public final class MyTeamPitchBindingHandler implements Function1 {
    // Selects which MyTeamFragment callback invoke() forwards to.
    public final int kind;
    /**
     * Typed Object because its real type varies by branch; a target of the wrong type fails only
     * when invoke casts it.
     */
    public final Object target;

    public MyTeamPitchBindingHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MyTeamFragment.updateShareButtonVisibility((UclfantasyFragmentMyTeamBinding) this.target, (MyTeamPitchButtonView) obj);
            case 1:
                return MyTeamFragment.toggleLoader((UclfantasyFragmentMyTeamBinding) this.target, (Boolean) obj);
            // Any kind except 0 and 1 ends here, where target must be a View and obj a Balloon.
            default:
                return MyTeamFragment.showSubsLockBalloon((View) this.target, (Balloon) obj);
        }
    }
}
