/*
 * Adapts the shared easy-in-easy-out curve to the platform Interpolator interface, passing each
 * input fraction straight to its transform.
 */
package ui.compose.animation;

import android.view.animation.Interpolator;

import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOutKt;

public final class EasyInEasyOutInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float v) {
        return EasyInEasyOutKt.getEasyInEasyOut().transform(v);
    }
}
