/*
 * Restart call for a match card: kind 0 re-runs MatchKt.recomposeMatchDetails and any other kind
 * re-runs MatchKt.recomposeMatch, each with the captured card, its flags, the Composer and the int
 * from the second argument, returning the callee's result.
 */
package app.predictor.card;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.predictor.core.model.CardMatch;
import com.bradara.calmetra.predictor.core.ui.card.MatchKt;

import kotlin.jvm.functions.Function2;

public final class CardMatchLambda implements Function2 {
    public final int kind;
    public final CardMatch cardMatch;
    public final int flags;

    public CardMatchLambda(CardMatch cardMatch, int flags, int kind) {
        this.kind = kind;
        this.cardMatch = cardMatch;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is unboxed, so a null there throws NullPointerException.
        int intValue = (Integer) obj2;
        switch (kind) {
            case 0:
                return MatchKt.recomposeMatchDetails(cardMatch, flags, composer, intValue);
            default:
                return MatchKt.recomposeMatch(cardMatch, flags, composer, intValue);
        }
    }
}
