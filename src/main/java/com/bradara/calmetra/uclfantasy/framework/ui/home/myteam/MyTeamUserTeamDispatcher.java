/*
 * Forwards a two-argument call, together with a stored UserTeam and fragment, to one of four
 * static MyTeamFragment helpers chosen by kind. The same UserTeam reference set at construction
 * goes to the helper on every invoke. There are two constructors: one takes kind explicitly and
 * one hard-wires it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam;
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding;

import kotlin.jvm.functions.Function2;

public final class MyTeamUserTeamDispatcher implements Function2 {
    // Selects which MyTeamFragment callback invoke() forwards to.
    public final int kind;
    public final UserTeam userTeam;
    public final MyTeamFragment fragment;

    /**
     * This constructor fixes kind at 3, which no case matches, so instances built here run the
     * default branch, bindCaptainChangeSection.
     */
    public MyTeamUserTeamDispatcher(MyTeamFragment myTeamFragment, UserTeam userTeam) {
        this.kind = 3;
        this.fragment = myTeamFragment;
        this.userTeam = userTeam;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Every branch passes userTeam and fragment ahead of the two invoke arguments, which are
        // cast to the view binding type.
        switch (this.kind) {
            case 0:
                return MyTeamFragment.bindTransferHistoryView(this.userTeam, this.fragment, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 1:
                return MyTeamFragment.updateBottomViewVisibility(this.userTeam, this.fragment, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            case 2:
                return MyTeamFragment.bindAutoSubsView(this.userTeam, this.fragment, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
            default:
                return MyTeamFragment.bindCaptainChangeSection(this.userTeam, this.fragment, (UclfantasyFragmentMyTeamBinding) first, (UclfantasyFragmentMyTeamBinding) second);
        }
    }

    /**
     * General constructor: kinds 0 to 2 select their own helper, and any other value behaves like
     * the two-argument constructor above.
     */
    public MyTeamUserTeamDispatcher(UserTeam userTeam, MyTeamFragment myTeamFragment, int i) {
        this.kind = i;
        this.userTeam = userTeam;
        this.fragment = myTeamFragment;
    }
}
