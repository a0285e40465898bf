/*
 * Turns a single incoming value into a call on one of eighteen static handlers, passing the stored
 * fragment along with the value cast to the type that handler needs. The kind fixed at
 * construction decides both the expected value type and the handler. Kinds 0 and 1 go to a nested
 * fragment class with a String and a HomeTab, and the rest go to MyTeamFragment itself.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue;
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam;
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState;
import com.bradara.calmetra.uclfantasy.framework.Event;
import com.bradara.calmetra.uclfantasy.framework.ui.home.HomeTab;
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MyTeamObserverDispatcher implements Function1 {
    // Selects which MyTeamFragment callback invoke() forwards to.
    public final int kind;
    public final MyTeamFragment fragment;

    /**
     * Nothing ties kind to the values later delivered, so whoever creates an instance must pair
     * each kind with a source of the matching type, e.g. kind 12 with GamePlayState values.
     */
    public MyTeamObserverDispatcher(int i, MyTeamFragment myTeamFragment) {
        this.kind = i;
        this.fragment = myTeamFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        MyTeamFragment myTeamFragment = this.fragment;
        // Several kinds share a value type and differ only in handler: kinds 3, 5, 6, 15, 16 and
        // the default all take an Event, 7 and 9 a TogglerValue, 8 and 11 a List, and 0 and 14 a
        // String, so kind alone decides how such a value is handled.
        switch (i) {
            case 0:
                return MyTeamFragment$refreshMenuItems$1$1$1.handleMenuAction(myTeamFragment, (String) obj);
            case 1:
                return MyTeamFragment$refreshMenuItems$1$1$1.onHomeTabSelected(myTeamFragment, (HomeTab) obj);
            case 2:
                return MyTeamFragment.updateUserTeamData(myTeamFragment, (UserTeam) obj);
            case 3:
                return MyTeamFragment.onUpdateTeamNameResult(myTeamFragment, (Event) obj);
            case 4:
                return MyTeamFragment.onTotalPointClick(myTeamFragment, (View) obj);
            case 5:
                return MyTeamFragment.handleCaptainSaved(myTeamFragment, (Event) obj);
            case 6:
                return MyTeamFragment.onCaptainChangeFailed(myTeamFragment, (Event) obj);
            case 7:
                return MyTeamFragment.onBottomToggleChanged(myTeamFragment, (TogglerValue) obj);
            case 8:
                return MyTeamFragment.setFilterPopupItems(myTeamFragment, (List) obj);
            case 9:
                return MyTeamFragment.updateFilterIcon(myTeamFragment, (TogglerValue) obj);
            case 10:
                return MyTeamFragment.onViewLifecycleOwnerReady(myTeamFragment, (LifecycleOwner) obj);
            case 11:
                return MyTeamFragment.submitMatchDays(myTeamFragment, (List) obj);
            case 12:
                return MyTeamFragment.onGamePlayStateChanged(myTeamFragment, (GamePlayState) obj);
            case 13:
                return MyTeamFragment.onSelectedMatchDayChanged(myTeamFragment, (MatchDayUiModel) obj);
            case 14:
                return MyTeamFragment.onShareTeamSuccess(myTeamFragment, (String) obj);
            case 15:
                return MyTeamFragment.onPlayerClicked(myTeamFragment, (Event) obj);
            case 16:
                return MyTeamFragment.onTransferResult(myTeamFragment, (Event) obj);
            // Covers kind 17 and every other unlisted value; a non-Event argument here throws
            // ClassCastException.
            default:
                return MyTeamFragment.onSubstitutionResult(myTeamFragment, (Event) obj);
        }
    }
}
