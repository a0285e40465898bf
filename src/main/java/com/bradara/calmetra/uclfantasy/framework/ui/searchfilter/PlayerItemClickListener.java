/*
 * Click listener that forwards each click to one of two static handlers, chosen by the label fixed
 * at construction, passing its two captured objects and the clicked view.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import android.view.View;

import com.bradara.calmetra.uclfantasy.business.domain.player.Player;
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState;

public final class PlayerItemClickListener implements View.OnClickListener {
    public final int label;
    public final Object view;
    public final Object player;

    public PlayerItemClickListener(int i2, Object obj, Object obj2) {
        this.label = i2;
        this.view = obj;
        this.player = obj2;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.label) {
            case 0:
                PlayerNameItemViewHolder.onRowClick((PlayerNameItemViewHolder) this.view, (PlayerUiState) this.player, view2);
                return;
            // Every label other than 0 lands here, so view must then hold a
            // TransferSearchFilterFragment and player a Player, or the casts fail on click.
            default:
                TransferSearchFilterFragment.onPlayerClick((TransferSearchFilterFragment) this.view, (Player) this.player, view2);
                return;
        }
    }
}
