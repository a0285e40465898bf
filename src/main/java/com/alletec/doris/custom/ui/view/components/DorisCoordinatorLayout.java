/*
 * A CoordinatorLayout that can widen child hit-testing to a second view in landscape and can
 * switch off touch interception. The landscape flag starts from the context's orientation when the
 * layout is built and is updated on each configuration change. isPointInChildBounds reads that
 * flag together with proxyView, so both must be set before hit-testing for the wider area to
 * apply.
 */
package com.alletec.doris.custom.ui.view.components;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.alletec.doris.custom.utils.ScreenUtils;

public class DorisCoordinatorLayout extends CoordinatorLayout {
    public @Nullable View proxyView;
    public boolean landscape;
    // When set, touch events are never intercepted by this layout.
    public boolean interceptDisabled;

    public DorisCoordinatorLayout(Context context) {
        // Passing null attributes means no XML attributes are applied to this layout.
        super(context, null);
        landscape = ScreenUtils.isLandscape(getContext());
    }

    // In landscape, a point inside the proxy view also counts as inside the child.
    @Override
    public final boolean isPointInChildBounds(View child,
                                              int x,
                                              int y) {
        if (super.isPointInChildBounds(child, x, y)) {
            return true;
        } else if (proxyView != null && landscape) {
            // The proxy's rectangle is tested with the same coordinates whichever child was asked
            // about, so a touch on the proxy counts as a hit on every child.
            return super.isPointInChildBounds(proxyView, x, y);
        }
        return false;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation other than landscape, including undefined, counts as portrait and turns
        // the proxy hit-testing off.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptDisabled) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setProxyView(@Nullable View proxyView) {
        this.proxyView = proxyView;
    }

}
