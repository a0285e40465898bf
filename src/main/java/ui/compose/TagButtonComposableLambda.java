/*
 * Replays a TagButton call with the text, three colours and optional icon captured at
 * construction, when invoked with a Composer; the Integer argument is unboxed and ignored.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import com.bradara.android.core.component.ui.compose.tag.TagButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TagButtonComposableLambda implements Function2 {
    public final String text;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final Integer iconResId;
    public final Color iconColor;

    public TagButtonComposableLambda(String str, long j, long j2, long j3, Integer num, Color color, int i) {
        this.text = str;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.borderColor = j3;
        this.iconResId = num;
        this.iconColor = color;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The changed flags come from a fixed constant rather than a stored value, so every replay
        // sends the same flags.
        TagButtonKt.TagButton(this.text, this.backgroundColor, this.contentColor, this.borderColor, this.iconResId, this.iconColor, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(12607489));
        return Unit.INSTANCE;
    }
}
