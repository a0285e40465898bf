/*
 * Wraps a composable call as a Kotlin function of a Composer and an Integer so Compose can store
 * it and run it again. The constructor used fixes kind, and invoke then draws either the article
 * list or the squad player list with the captured items, flags and click callback.
 */
package com.bradara.feature.playerranking.subscreens.articles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.teamdetail.presentation.subscreens.squad.SquadScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArticlesScreenLambda implements Function2 {
    // Selects which composable body this lambda runs.
    public final int kind;
    public final List items;
    public final int flags;
    public final Function1 onItemClick;

    /**
     * Kind 0: flags holds the caller's changed bits, and invoke forwards them with bit 1 forced
     * on.
     */
    public ArticlesScreenLambda(Function1 function1, List list, int i) {
        this.kind = 0;
        this.items = list;
        this.onItemClick = function1;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (kind) {
            case 0:
                // Unboxing checks the second argument, so a null Integer throws
                // NullPointerException; its value is not otherwise used.
                num.intValue();
                PlayerRankingArticlesScreenKt.ArticleList(this.items, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                num.getClass();
                // For kind 1, flags is the second argument to PlayerList rather than a changed-bit
                // mask, and the mask is always built from 7.
                SquadScreenKt.PlayerList(this.items, this.flags, this.onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }

    public ArticlesScreenLambda(List list, int i, Function1 function1, int i2) {
        this.kind = 1;
        this.items = list;
        this.flags = i;
        this.onItemClick = function1;
    }
}
