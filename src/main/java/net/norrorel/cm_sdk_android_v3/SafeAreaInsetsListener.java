package net.norrorel.cm_sdk_android_v3;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Sends insets to one of three static ConsentLayerDialog handlers, chosen by kind, together with
 * the stored dialog and isFullScreen. Any kind other than 0 or 1 goes to the third.
 */
public final class SafeAreaInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final ConsentLayerDialog dialog;
    public final boolean isFullScreen;

    public SafeAreaInsetsListener(ConsentLayerDialog dialog, boolean isFullScreen, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.isFullScreen = isFullScreen;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        switch (kind) {
            case 0:
                return ConsentLayerDialog.c(dialog, isFullScreen, view, compat);
            case 1:
                return ConsentLayerDialog.d(dialog, isFullScreen, view, compat);
            default:
                return ConsentLayerDialog.a(dialog, isFullScreen, view, compat);
        }
    }
}
