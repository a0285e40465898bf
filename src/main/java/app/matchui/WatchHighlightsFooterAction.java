/*
 * Binds a highlights footer's onClick function to one Context so the click can be fired later as a
 * no-argument function returning Unit.
 */
package app.matchui;

import android.content.Context;

import com.bradara.feature.match.ui.data.WatchHighlightsFooterData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WatchHighlightsFooterAction implements Function0 {
    public final int kind;
    public final WatchHighlightsFooterData data;
    public final Context context;

    public WatchHighlightsFooterAction(WatchHighlightsFooterData data, Context context, int kind) {
        this.kind = kind;
        this.data = data;
        this.context = context;
    }

    // every kind runs the same click handler with the stored context
    @Override
    public final Object invoke() {
        // The Context is whatever the constructor received; nothing here checks it before handing
        // it on.
        this.data.onClick.invoke(this.context);
        return Unit.INSTANCE;
    }
}
