/*
 * Captures every argument of a scoreColumns call so that invoke can run it again with a Composer.
 * The stored color, scores, text style, highlight flag and defaults go through unchanged, and only
 * the changed flags are adjusted.
 */
package compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import com.bradara.feature.match.ui.match.matchunit.vertical.score.ScoreBoundingBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScoreBoundingBoxContentLambda implements Function2 {
    public final long color;
    public final int firstScore;
    public final int secondScore;
    public final TextStyle textStyle;
    public final boolean highlighted;
    /**
     * Caller-supplied changed flags. They are adjusted on each invoke, while defaults below is
     * forwarded as is.
     */
    public final int changed;
    public final int defaults;

    public ScoreBoundingBoxContentLambda(long color, int firstScore, int secondScore, TextStyle textStyle, boolean highlighted, int changed, int defaults) {
        this.color = color;
        this.firstScore = firstScore;
        this.secondScore = secondScore;
        this.textStyle = textStyle;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        // Sets the low bit before calling updateChangedFlags, so changed 6 goes in as 7 and
        // changed 1 stays 1. The caller's p2 value plays no part.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ScoreBoundingBoxKt.scoreColumns(this.color, this.firstScore, this.secondScore, this.textStyle, this.highlighted, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
