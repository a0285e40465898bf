/*
 * Replays a PkLiveTag call with the modifier, three style flags, optional count, text style and
 * colors captured at construction, letting Compose redraw the tag when its scope restarts. The
 * first invoke argument must be a Composer; the second is not read.
 */
package ui.compose.livetag;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.bradara.feature.common.components.paneka.tag.live.PkLiveTagColors;
import com.bradara.feature.common.components.paneka.tag.live.PkLiveTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PkLiveTagColorsContent implements Function2 {

    public final Modifier modifier;

    public final boolean filled;

    public final boolean outlined;

    public final boolean inverted;

    /**
     * Nullable and passed through as is, so a null count reaches PkLiveTag unchanged.
     */
    public final Integer count;

    public final TextStyle textStyle;

    public final PkLiveTagColors colors;

    public final int changedFlags;

    public PkLiveTagColorsContent(Modifier modifier, boolean filled, boolean outlined, boolean inverted, Integer count, TextStyle textStyle, PkLiveTagColors colors, int changedFlags) {
        this.modifier = modifier;
        this.filled = filled;
        this.outlined = outlined;
        this.inverted = inverted;
        this.count = count;
        this.textStyle = textStyle;
        this.colors = colors;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // For instance, stored flags 4 become 5 before RecomposeScopeImplKt.a sees them.
        int changed = RecomposeScopeImplKt.a(changedFlags | 1);
        PkLiveTagKt.PkLiveTag(modifier, filled, outlined, inverted, count, textStyle, colors, composer, changed);
        return Unit.a;
    }
}
