package net.norrorel.cm_sdk_android_v3;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Sends insets to one of three static ConsentLayerDialog handlers, chosen by a, together with the
 * stored dialog and flag. Any a other than 0 or 1 goes to the third.
 */
public final class b_2 implements OnApplyWindowInsetsListener {
    public final int a;
    public final ConsentLayerDialog b;
    public final boolean c;

    public b_2(ConsentLayerDialog dialog, boolean flag, int i) {
        a = i;
        b = dialog;
        c = flag;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        switch (a) {
            case 0:
                return ConsentLayerDialog.c(b, c, view, compat);
            case 1:
                return ConsentLayerDialog.d(b, c, view, compat);
            default:
                return ConsentLayerDialog.a(b, c, view, compat);
        }
    }
}
