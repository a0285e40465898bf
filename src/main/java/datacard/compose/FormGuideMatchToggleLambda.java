/*
 * Adapts a one-Boolean callback into a call to a five-argument callback for one form guide match,
 * forwarding the match id, home and away team names, a variant flag and the received Boolean.
 */
package datacard.compose;

import com.bradara.features.datacard.components.formguide.data.FormGuideComponentMatchData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

public final class FormGuideMatchToggleLambda implements Function1 {
    /**
     * Unboxing the argument first means a null Boolean throws before onResult is reached.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // the fourth argument tells which of the two variants fired
        switch (this.kind) {
            // Only kind 0 sends TRUE; every other kind value, not just 1, sends FALSE.
            case 0:
                this.onResult.invoke(this.matchData.matchId, this.matchData.homeTeam.name, this.matchData.awayTeam.name, Boolean.TRUE, (Boolean) obj);
                return Unit.INSTANCE;
            default:
                this.onResult.invoke(this.matchData.matchId, this.matchData.homeTeam.name, this.matchData.awayTeam.name, Boolean.FALSE, (Boolean) obj);
                return Unit.INSTANCE;
        }
    }

    public final int kind;
    public final Function5 onResult;
    public final FormGuideComponentMatchData matchData;

    /**
     * matchData is read on each invoke, so the id and team names sent are whatever that object
     * holds at that moment.
     */
    public FormGuideMatchToggleLambda(Function5 function5, FormGuideComponentMatchData formGuideComponentMatchData, int i) {
            this.kind = i;
            this.onResult = function5;
            this.matchData = formGuideComponentMatchData;
        }
}
