/*
 * Forwards one incoming value, together with a stored fragment and view binding, to one of five
 * static MyTeamFragment update methods selected by kind. Two constructors take the same three
 * values in different orders and fill the same fields, so both build identical instances. The
 * argument order passed on differs by branch: kinds 0 and 3 give the fragment first, the others
 * give the binding first.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding;
import com.bradara.calmetra.uclfantasy.framework.Event;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class MyTeamEventHandler implements Function1 {
    // Selects which MyTeamFragment callback invoke() forwards to.
    public final int kind;
    public final UclfantasyFragmentMyTeamBinding binding;
    public final MyTeamFragment fragment;

    /**
     * Fragment-first overload; it yields the same state as the binding-first constructor further
     * down.
     */
    public MyTeamEventHandler(MyTeamFragment myTeamFragment, UclfantasyFragmentMyTeamBinding uclfantasyFragmentMyTeamBinding, int i) {
        this.kind = i;
        this.fragment = myTeamFragment;
        this.binding = uclfantasyFragmentMyTeamBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        UclfantasyFragmentMyTeamBinding uclfantasyFragmentMyTeamBinding = this.binding;
        MyTeamFragment myTeamFragment = this.fragment;
        // Each branch casts obj to the type its helper needs, e.g. Event for kind 0, Mode for 1,
        // Pair for 2 and Boolean for 3; a value of another type throws ClassCastException.
        switch (i) {
            case 0:
                return MyTeamFragment.onBurstEvent(myTeamFragment, uclfantasyFragmentMyTeamBinding, (Event) obj);
            case 1:
                return MyTeamFragment.updateTransferButtons(uclfantasyFragmentMyTeamBinding, myTeamFragment, (Mode) obj);
            case 2:
                return MyTeamFragment.updateTotalPoints(uclfantasyFragmentMyTeamBinding, myTeamFragment, (Pair) obj);
            case 3:
                return MyTeamFragment.updateFilterPopupVisibility(myTeamFragment, uclfantasyFragmentMyTeamBinding, (Boolean) obj);
            // Any kind other than 0 to 3 lands here and expects a MyTeamPitchButtonView.
            default:
                return MyTeamFragment.updateFilterVisibility(uclfantasyFragmentMyTeamBinding, myTeamFragment, (MyTeamPitchButtonView) obj);
        }
    }

    /**
     * Binding-first overload with the same effect as the constructor above; only the parameter
     * order differs.
     */
    public MyTeamEventHandler(UclfantasyFragmentMyTeamBinding uclfantasyFragmentMyTeamBinding, MyTeamFragment myTeamFragment, int i) {
        this.kind = i;
        this.binding = uclfantasyFragmentMyTeamBinding;
        this.fragment = myTeamFragment;
    }
}
