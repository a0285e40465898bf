/*
 * Long-click listener that, for any view it is set on, calls b on the stored overlay component's
 * field b and reports the press as unhandled.
 */
package app.ui.clicks;

import android.view.View;

import com.alletec.doris.custom.ui.view.components.mobile.error.DorisErrorOverlayComponent;

public final class ErrorOverlayLongClickListener implements View.OnLongClickListener {

    private final DorisErrorOverlayComponent component;

    public ErrorOverlayLongClickListener(DorisErrorOverlayComponent component) {
        this.component = component;
    }

    @Override
    public boolean onLongClick(View view) {
        int ignored = DorisErrorOverlayComponent.d;
        component.b.b();
        return false;
    }

}
