/*
 * Computes the top-left Offset of the mini player inside its BoxWithConstraints. It uses the
 * snapshot position state, the box's maximum width and height, the insets and paddings, the player
 * height and the video's format. Every invoke reads the states again, so the result follows
 * position changes and dragging. An INVALID position returns null and notifies the optional
 * callbacks.
 */
package com.bradara.android.videoplayer.ui.compose;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import com.bradara.android.videoplayer.MiniPlayerCallbacks;
import com.bradara.android.videoplayer.VideoAsset;
import com.bradara.android.videoplayer.VideoFormat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class MiniPlayerOffsetCalculator implements Function0 {
    public final MiniPlayerCallbacks callbacks;
    public final float horizontalInset;
    public final float playerHeight;
    public final MutableFloatState dragOffsetState;
    public final State dragOffsetEnabledState;
    public final BoxWithConstraintsScope this_BoxWithConstraints;
    public final float trailingPadding;
    public final MutableState positionState;
    public final float bottomPadding;
    public final float verticalInset;
    public final VideoAsset videoAsset;

    public MiniPlayerOffsetCalculator(float horizontalInset, float verticalInset, BoxWithConstraintsScope this_BoxWithConstraints,
            float trailingPadding, float playerHeight, State dragOffsetEnabledState, float bottomPadding, VideoAsset videoAsset,
            MutableState positionState, MutableFloatState dragOffsetState, MiniPlayerCallbacks callbacks) {
        this.horizontalInset = horizontalInset;
        this.verticalInset = verticalInset;
        this.this_BoxWithConstraints = this_BoxWithConstraints;
        this.trailingPadding = trailingPadding;
        this.playerHeight = playerHeight;
        this.dragOffsetEnabledState = dragOffsetEnabledState;
        this.bottomPadding = bottomPadding;
        this.videoAsset = videoAsset;
        this.positionState = positionState;
        this.dragOffsetState = dragOffsetState;
        this.callbacks = callbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MiniPlayerPosition position = (MiniPlayerPosition) this.positionState.getValue();
        BoxWithConstraintsScope boxScope = this.this_BoxWithConstraints;
        float maxWidth = boxScope.f();
        float maxHeight = boxScope.h();
        // The drag offset moves only bottom placements, and counts as 0 while the enabled state
        // holds false.
        float dragOffset = ((Boolean) dragOffsetEnabledState.getValue()).booleanValue() ? dragOffsetState.a() : 0.0F;
        VideoFormat format = this.videoAsset.getFormat();
        Offset offset;
        // An invalid position yields no offset
        if (position == MiniPlayerPosition.INVALID) {
            offset = null;
        } else {
            // Both the horizontal and the vertical choice index this table by ordinal. Cases 1 and
            // 2 keep x at the leading inset, and cases 1 and 3 place y from the top.
            int[] switchMap = MiniPlayerComponentKt.WhenMappings.$SwitchMap$com$uefa$android$videoplayer$ui$compose$MiniPlayerPosition;
            int horizontalCase = switchMap[position.ordinal()];
            float x = this.horizontalInset;
            switch (horizontalCase) {
                case 1:
                case 2:
                    break;
                default:
                    // Right-aligned placement: with maxWidth 400, trailingPadding 160 and inset
                    // 16, x = 400 - (160 + 16) = 224.
                    x = maxWidth - (trailingPadding + x);
                    break;
            }
            int verticalCase = switchMap[position.ordinal()];
            float inset = this.verticalInset;
            float height = this.playerHeight;
            float y;
            switch (verticalCase) {
                case 1:
                case 3:
                    switch (format) {
                        case Wide:
                            break;
                        case Square:
                        case Portrait:
                            // Square and Portrait videos halve the height used for top placement.
                            // With height 200 and inset 16, y is 116, against 216 for Wide.
                            height /= (float) 2;
                            break;
                        default:
                            // A format outside the three handled values throws instead of
                            // producing a position.
                            throw new NoWhenBranchMatchedException();
                    }
                    y = height + inset;
                    break;
                default:
                    // Bottom placement: with maxHeight 800, height 200, bottomPadding 56, inset 16
                    // and drag 30, y = 800 - 302 = 498. A larger drag moves the player up.
                    y = maxHeight - (height + bottomPadding + inset + dragOffset);
                    break;
            }
            // Packs x into the high and y into the low 32 bits of the offset
            long xBits = Float.floatToRawIntBits(x);
            // The mask stops a negative y's sign extension from overwriting x. For example, x 1.0f
            // and y 2.0f pack to 0x3F80000040000000.
            long packed = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
            offset = new Offset(packed);
        }
        // Callbacks are optional; when present, they are told on every invoke that yields no
        // offset.
        if (offset == null) {
            MiniPlayerCallbacks callbacks = this.callbacks;
            if (callbacks != null) {
                callbacks.onPositionInvalid();
            }
        }
        return offset;
    }
}
