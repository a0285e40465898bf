/*
 * Draws one bullet for a CustomBulletSpan onto an Android Canvas, as a deferred Function0 whose
 * invoke does the drawing and returns Unit. invoke gets an Outline from the span's shape at the
 * captured size, with a layout direction taken from the sign of direction. It then draws that
 * outline with the captured paint, starting at x position left and placed around centerY. Generic
 * path outlines, rounded rectangles and plain rectangles each take their own drawing route.
 */
package m;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.BuilderHelpers;

public final class BulletShapeDrawer implements Function0 {
    /**
     * Supplies the shape through bulletSpan.a and the third argument of the outline call through
     * bulletSpan.d.
     */
    public final CustomBulletSpan bulletSpan;
    /**
     * Passed unchanged as the first argument of the outline call.
     */
    public final long size;
    /**
     * Its sign picks Ltr when positive and Rtl otherwise, and the rounded branch also multiplies
     * roundRect.b() by it.
     */
    public final int direction;
    public final Canvas canvas;
    public final Paint paint;
    public final int left;
    public final float centerY;

    public BulletShapeDrawer(CustomBulletSpan bulletSpan, long size, int direction, Canvas canvas, Paint paint, int left, float centerY) {
        this.bulletSpan = bulletSpan;
        this.size = size;
        this.direction = direction;
        this.canvas = canvas;
        this.paint = paint;
        this.left = left;
        this.centerY = centerY;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Outline outline = this.bulletSpan.a.a(this.size, this.direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl, this.bulletSpan.d);
        int left = this.left;
        boolean isGeneric = outline instanceof Outline.Generic;
        Canvas canvas = this.canvas;
        Paint paint = this.paint;
        float centerY = this.centerY;
        if (isGeneric) {
            // The canvas state is saved so that restore can undo the translation once the path is
            // drawn.
            canvas.save();
            Path path = ((Outline.Generic) outline).a;
            Rect bounds = path.getBounds();
            // e.g. with centerY 20 and bounds.d - bounds.b equal to 8, the y shift is 20 - 4 = 16,
            // and the x shift is left.
            canvas.translate(left, centerY - ((bounds.d - bounds.b) / 2.0f));
            // The native path comes from AndroidPath.a; any other Path implementation ends in
            // UnsupportedOperationException instead of drawing.
            if (path instanceof AndroidPath) {
                canvas.drawPath(((AndroidPath) path).a, paint);
                canvas.restore();
            } else {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
        } else {
            if (outline instanceof Outline.Rounded) {
                RoundRect roundRect = ((Outline.Rounded) outline).a;
                // When RoundRectKt.c returns false, the shape goes through a path under save,
                // translate and restore; otherwise drawRoundRect draws it directly.
                if (!RoundRectKt.c(roundRect)) {
                    AndroidPath androidPath = AndroidPath_androidKt.a();
                    // A new AndroidPath is built and handed with the rounded rect to Path.l before
                    // it is drawn.
                    Path.l(androidPath, roundRect);
                    canvas.save();
                    canvas.translate(left, centerY - (roundRect.a() / 2.0f));
                    canvas.drawPath(androidPath.a, paint);
                    canvas.restore();
                } else {
                    // the corner radius is packed in the upper 32 bits
                    float cornerRadius = Float.intBitsToFloat((int) (roundRect.e >> 32));
                    // Top and bottom are centerY minus and plus half of roundRect.a(), and the
                    // right edge is left plus roundRect.b() times direction; e.g. b() of 10,
                    // direction -1 and left 50 give 40.
                    canvas.drawRoundRect(left, centerY - (roundRect.a() / 2.0f), (roundRect.b() * this.direction) + left, (roundRect.a() / 2.0f) + centerY, cornerRadius, cornerRadius, paint);
                }
            } else {
                if (!(outline instanceof Outline.Rectangle)) {
                    // Outline kinds other than Generic, Rounded and Rectangle have no drawing
                    // route and throw here.
                    throw new NoWhenBranchMatchedException();
                }
                Rect rect = ((Outline.Rectangle) outline).a;
                // e.g. rect.d 12 and rect.b 4 give halfHeight 4, so the rectangle spans centerY -
                // 4 to centerY + 4.
                float halfHeight = (rect.d - rect.b) / 2.0f;
                // The right edge comes from BuilderHelpers.scaleAndOffset, given rect.c, rect.a,
                // the direction and left.
                canvas.drawRect(left, centerY - halfHeight, BuilderHelpers.scaleAndOffset(rect.c, rect.a, this.direction, left), halfHeight + centerY, paint);
            }
        }
        return Unit.INSTANCE;
    }
}
