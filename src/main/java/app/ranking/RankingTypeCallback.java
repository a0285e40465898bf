/*
 * Binds one ranking type to a one-argument callback so it can be triggered later with no
 * arguments. Invoke passes the stored type to the callback and returns Unit.
 */
package app.ranking;

import com.bradara.feature.playerranking.ui.custom.CustomPlayerRankingType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RankingTypeCallback implements Function0 {
    public final int kind;
    /**
     * Called once per invoke call, and its own return value is discarded.
     */
    public final Function1 callback;
    public final CustomPlayerRankingType type;

    public RankingTypeCallback(Function1 callback, CustomPlayerRankingType playerRankingType, int kind) {
        this.type = playerRankingType;
        this.kind = kind;
        this.callback = callback;
    }

    public final Object invoke() {
        // Every kind forwards the same ranking type to the callback.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.type);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.type);
                return Unit.INSTANCE;
        }
    }
}
