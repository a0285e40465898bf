/*
 * Draws one leaderboard body row by handing its captured modifier, item, scroll state, index and
 * position to a row composable chosen by the selector: 0 picks invokeLeaderboardBodyRowItem, and
 * any other value picks invokeUserInfoBodyRow.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

// Composable row lambda; selector picks which row item is rendered.
public final class LeaderboardBodyRowFunction2 implements Function2 {
    public final int selector;
    public final Modifier modifier;
    public final ScrollState scrollState;
    public final LeaderboardBodyItemData.LeaderboardItem item;
    public final int position;
    public final int index;

    /**
     * Parameter order differs from field order: new LeaderboardBodyRowFunction2(m, item, s, 3, 7,
     * 0) stores index 3, position 7 and selector 0, and invoke passes index before position.
     */
    public LeaderboardBodyRowFunction2(Modifier modifier, LeaderboardBodyItemData.LeaderboardItem item,
            ScrollState scrollState, int index, int position, int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.item = item;
        this.scrollState = scrollState;
        this.index = index;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch(selector) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The second argument must be a non-null Integer: a null fails on unboxing, and
                // any other type fails on the cast.
                int changed = ((Integer) changedObject).intValue();
                return LeaderboardBodyRowItemKt.invokeLeaderboardBodyRowItem(
                        this.modifier, this.item, this.scrollState, this.index, this.position, composer, changed);
            default:
                composer = (Composer) composerObject;
                changed = ((Integer) changedObject).intValue();
                return LeaderboardBodyRowItemKt.invokeUserInfoBodyRow(
                        this.modifier, this.item, this.scrollState, this.index, this.position, composer, changed);
        }
    }
}
