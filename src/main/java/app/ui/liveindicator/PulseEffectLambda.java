/*
 * Holds the arguments of one PulseEffect call so the call can be repeated with a new Composer.
 * invoke takes the composer and an Integer and always returns Unit.
 */
package app.ui.liveindicator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.android.core.component.ui.compose.liveindicator.PulseEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PulseEffectLambda implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final float startSize;
    public final float endSize;
    public final long color;
    public final int changed;
    public final int defaults;

    public PulseEffectLambda(Modifier modifier, int count, float startSize, float endSize, long color, int changed, int defaults) {
        this.modifier = modifier;
        this.count = count;
        this.startSize = startSize;
        this.endSize = endSize;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the saved flags before normalizing them, so a saved 6 goes in as
        // 7. defaults is passed through unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PulseEffectKt.PulseEffect(this.modifier, this.count, this.startSize, this.endSize, this.color, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
