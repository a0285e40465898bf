/*
 * Provides composable content for referee data in two forms chosen at construction. Kind 0 renders
 * the otherReferees list after a check on the changed flags, while kind 1 renders the whole
 * referees object through Referees with flags computed from the constant 1.
 */
package app.compose.dispatch2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentData;
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatchInfoRefereesContentLambda implements Function2 {
    public final int kind;
    public final MatchInfoComponentData.MatchInfoReferees referees;

    /**
     * The int argument is not read; this constructor always yields kind 1, which reaches the
     * default branch.
     */
    public MatchInfoRefereesContentLambda(MatchInfoComponentData.MatchInfoReferees matchInfoReferees, int i) {
        this.kind = 1;
        this.referees = matchInfoReferees;
    }

    public MatchInfoRefereesContentLambda(MatchInfoComponentData.MatchInfoReferees matchInfoReferees) {
        this.kind = 0;
        this.referees = matchInfoReferees;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        // changedArg is cast to Integer before the switch, so a non-Integer value throws even in
        // the default branch, which never uses it.
        Integer changed = (Integer) changedArg;
        switch (i) {
            case 0:
                int intValue = changed.intValue();
                // composer.A gets bit 0 and whether the low two bits differ from 2; when it
                // returns false, composer.l() runs and nothing is rendered.
                if (composer.A(intValue & 1, (intValue & 3) != 2)) {
                    MatchInfoComponentData.MatchInfoReferees matchInfoReferees = this.referees;
                    MatchInfoComponentKt.OtherReferees(matchInfoReferees.otherReferees, composer, 0);
                } else {
                    composer.l();
                }
                return Unit.INSTANCE;
            default:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                MatchInfoComponentKt.Referees(this.referees, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
