/*
 * Picks one of twenty-three composable content functions by an integer kind and calls it with a
 * stored Bundle, two int ids, and the Composer and changed value it receives. A caller fixes the
 * kind and arguments at construction, and the Compose runtime later calls invoke with its two
 * arguments. Kinds 0 through 21 each map to one function, and every other value falls to the
 * default branch. The callee's return value is passed back unchanged.
 */
package app.calmetra;

import android.os.Bundle;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.uelpredictor.GameCardKt;
import com.bradara.calmetra.uelpredictor.GameKt;
import com.bradara.calmetra.uelpredictor.ShowcaseKt;
import com.bradara.calmetra.weurobracket.CardKt;

import kotlin.jvm.functions.Function2;

/**
 * Every field is final, so an instance holds no mutable state and can be invoked again on later
 * passes with a different Composer.
 */
public final class CalmeTraContentLambda implements Function2 {
    /**
     * Selects the branch in invoke and is read on every call, so showing different content means
     * building a new instance.
     */
    public final int kind;
    /**
     * Passed through untouched as the first argument of whichever function the kind selects; this
     * class never reads it.
     */
    public final Bundle bundle;
    public final int primaryId;
    public final int secondaryId;

    /**
     * The kind comes last here even though it is the first field, so positional callers must keep
     * the order bundle, primaryId, secondaryId, kind.
     */
    public CalmeTraContentLambda(Bundle bundle, int primaryId, int secondaryId, int kind) {
        this.kind = kind;
        this.bundle = bundle;
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            // Kinds 0 to 2 use the imported classes, while later kinds name their packages in full
            // because several packages reuse the same class and function names.
            case 0:
                return GameCardKt.GameCard(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 1:
                return GameKt.Game(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 2:
                return ShowcaseKt.Showcase(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 3:
                return CardKt.Card(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 4:
                return com.bradara.calmetra.weurobracket.GameKt.Game(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 5:
                return com.bradara.calmetra.weurobracket.ShowcaseKt.Showcase(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 6:
                return com.bradara.calmetra.weuropredictor.CardKt.Card(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 7:
                return com.bradara.calmetra.weuropredictor.GameCardKt.GameCard(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 8:
                return com.bradara.calmetra.weuropredictor.GameKt.Game(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 9:
                return com.bradara.calmetra.weuropredictor.ShowcaseKt.Showcase(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 10:
                return com.bradara.calmetra.totw.CardKt.Card(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 11:
                return com.bradara.calmetra.totw.GameKt.Game(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 12:
                return com.bradara.calmetra.weuroquiz.CardKt.Card(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 13:
                return com.bradara.calmetra.weuroquiz.GameKt.Game(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 14:
                return com.bradara.calmetra.uclbracket.CardKt.Card(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 15:
                return com.bradara.calmetra.uclbracket.GameKt.Game(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 16:
                return com.bradara.calmetra.uclbracket.ShowcaseKt.Showcase(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 17:
                return com.bradara.calmetra.weurotournamentbracket.CardKt.Card(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 18:
                return com.bradara.calmetra.weurotournamentbracket.GameKt.Game(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 19:
                return com.bradara.calmetra.weurotournamentbracket.ShowcaseKt.Showcase(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 20:
                return com.bradara.calmetra.eurobracket.CardKt.Card(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            case 21:
                return com.bradara.calmetra.eurobracket.GameKt.Game(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
            // Reached for kind 22 and for any value outside 0 to 21, including negatives, so an
            // out-of-range kind shows the eurobracket Showcase content instead of failing.
            default:
                return com.bradara.calmetra.eurobracket.ShowcaseKt.Showcase(this.bundle, this.primaryId, this.secondaryId, (Composer) composerArg, ((Number) changedArg).intValue());
        }
    }
}
