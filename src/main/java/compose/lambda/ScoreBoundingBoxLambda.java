/*
 * Draws the score columns for the two stored scores when the composer gate allows. The column
 * color is first derived from the stored float through surfaceColor.
 */
package compose.lambda;

import androidx.compose.runtime.Composer;

import com.bradara.feature.match.ui.match.matchunit.vertical.score.ScoreBoundingBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScoreBoundingBoxLambda implements Function2 {
    public final float surfaceValue;
    public final int firstScore;
    public final int secondScore;

    public ScoreBoundingBoxLambda(float surfaceValue, int firstScore, int secondScore) {
        this.surfaceValue = surfaceValue;
        this.firstScore = firstScore;
        this.secondScore = secondScore;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        int flags = ((Number)p2).intValue();
        Unit unit = Unit.INSTANCE;
        // Same flag gate as the switch lambdas: flags 2 gives (0, false) and flags 3 gives (1,
        // true). On false, composer.l runs and neither surfaceColor nor scoreColumns is called.
        if(composer.A(flags & 1, (flags & 3) != 2)) {
            // Passes a null text style, false, changed flags 0 and a fixed 24 as the last
            // argument.
            ScoreBoundingBoxKt.scoreColumns(ScoreBoundingBoxKt.surfaceColor(this.surfaceValue, composer, 0), this.firstScore, this.secondScore, null, false, composer, 0, 24);
            return unit;
        }
        composer.l();
        return unit;
    }
}
