/*
 * Click callback for a transfer in/out player entry: invoke casts its argument to the clicked View
 * and routes it, with the captured player, fragment and entry, to one of four fragment handlers
 * chosen by label.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter;

import android.view.View;

import com.bradara.calmetra.uclfantasy.business.domain.player.Player;

import kotlin.jvm.functions.Function1;

public final class TransInOutClickCallback implements Function1 {
    public final int label;
    public final Player player;
    public final TransferSearchFilterFragment this$0;
    public final TransInOutPlayer position;

    /**
     * The label comes last in the parameter list: 0 is the in-click, 1 the out-click, 2 the
     * in-remove, and any other value the out-remove.
     */
    public TransInOutClickCallback(Player player2, TransferSearchFilterFragment obj, TransInOutPlayer transInOutPlayer, int i2) {
        this.label = i2;
        this.player = player2;
        this.this$0 = obj;
        this.position = transInOutPlayer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.label) {
            case 0:
                return TransferSearchFilterFragment.onTransInPlayerClick(this.player, this.this$0, this.position, (View) obj);
            case 1:
                return TransferSearchFilterFragment.onTransOutPlayerClick(this.player, this.this$0, this.position, (View) obj);
            case 2:
                return TransferSearchFilterFragment.onTransInPlayerRemoveClick(this.player, this.this$0, this.position, (View) obj);
            // Every label from 3 upward, and any negative one, ends here.
            default:
                return TransferSearchFilterFragment.onTransOutPlayerRemoveClick(this.player, this.this$0, this.position, (View) obj);
        }
    }
}
