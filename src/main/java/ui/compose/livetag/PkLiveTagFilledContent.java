/*
 * Replays a PkLiveTagFilled call with the modifier, horizontal and vertical padding, two flags,
 * optional count, text style and filled colors captured at construction. invoke casts its first
 * argument to Composer, leaves the second unread, and returns Unit.
 */
package ui.compose.livetag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.feature.common.components.paneka.tag.live.PkLiveTagFilledColors;
import com.bradara.feature.common.components.paneka.tag.live.PkLiveTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PkLiveTagFilledContent implements Function2 {

    public final Modifier modifier;

    public final float paddingHorizontal;

    public final float paddingVertical;

    /**
     * Forwarded positionally before outlined; both are plain booleans, so swapped arguments
     * compile but change the look.
     */
    public final boolean filled;

    public final boolean outlined;

    /**
     * May be null; it is forwarded as is.
     */
    public final Integer count;

    public final TextStyle textStyle;

    public final PkLiveTagFilledColors colors;

    /**
     * Padding values are kept in horizontal then vertical order and passed on in that same order,
     * so swapping arguments here swaps the rendered padding.
     */
    public PkLiveTagFilledContent(Modifier modifier, float paddingHorizontal, float paddingVertical, boolean filled, boolean outlined, Integer count, TextStyle textStyle, PkLiveTagFilledColors colors, int changedFlags) {
        this.modifier = modifier;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.filled = filled;
        this.outlined = outlined;
        this.count = count;
        this.textStyle = textStyle;
        this.colors = colors;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Uses fixed changed flags rather than the constructor's value.
        int changed = RecomposeScopeImplKt.a(196609);
        PkLiveTagKt.PkLiveTagFilled(modifier, paddingHorizontal, this.paddingVertical, filled, outlined, count, textStyle, colors, composer, changed);
        return Unit.a;
    }
}
