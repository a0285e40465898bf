/*
 * One-argument callback that dispatches, by label, to one of three static methods, handing over
 * the captured owner, a captured second object and the invoke argument, each cast to the type its
 * target expects.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import android.view.View;

import com.skydoves.balloon.Balloon;
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState;

import kotlin.jvm.functions.Function1;

public final class PlayerViewCallback implements Function1 {
    public final int label;
    public final Object this$0;
    public final Object playerUiState;

    public PlayerViewCallback(int i2, Object obj, Object obj2) {
        this.label = i2;
        this.this$0 = obj;
        this.playerUiState = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.label) {
            case 0:
                return PlayerNameItemViewHolder.onAvatarInfoClick((PlayerNameItemViewHolder) this.this$0, (PlayerUiState) this.playerUiState, (View) obj);
            case 1:
                return PlayerNameItemViewHolder.onStatusInfoClick((PlayerNameItemViewHolder) this.this$0, (PlayerUiState) this.playerUiState, (View) obj);
            default:
                // For labels 2 and up, the playerUiState field carries a View and the invoke
                // argument a Balloon, and both are cast that way.
                return PlayerListingPOTeamFilterToolTipHelper$showPoTipBalloon$2.positionBalloon((PlayerListingPOTeamFilterToolTipHelper) this.this$0, (View) this.playerUiState, (Balloon) obj);
        }
    }
}
