/*
 * Stores a bracket connector's offsets and position so that invoke can call the connector's
 * restart function again with the same values, a new composer and the int flag it receives.
 */
package app.ui.bracket;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.bracket.core.ui.bracket.components.BracketConnectorKt;

import kotlin.jvm.functions.Function2;

public final class BracketConnectorComposable implements Function2 {
    public final float startOffset;
    public final float endOffset;
    public final int position;

    /**
     * Position sits between the two offsets here but last in the call below, so call sites must
     * keep this argument order.
     */
    public BracketConnectorComposable(final float startOffset, final int position, final float endOffset) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.position = position;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // Unboxing throws if the argument is null or not an Integer; the value goes on unchanged.
        final int intValue = (int) changedArg;
        return BracketConnectorKt.restartBracketConnector(this.startOffset, this.endOffset, this.position, composer, intValue);

    }
}
