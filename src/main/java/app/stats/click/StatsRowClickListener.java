/*
 * Forwards a view click to one of five static handlers on PlayerStatsRowAdapter, so one listener
 * class can serve several clickable parts of a stats row. The variant given at construction picks
 * the handler, and the stored adapter is passed back to it as the first argument together with the
 * clicked view.
 */
package app.stats.click;

import android.view.View;

import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.adapter.stats.PlayerStatsRowAdapter;

public final class StatsRowClickListener implements View.OnClickListener {
    // Selects which adapter click handler this listener forwards to.
    public final int variant;
    public final PlayerStatsRowAdapter adapter;

    public StatsRowClickListener(PlayerStatsRowAdapter playerStatsRowAdapter, int i) {
        this.variant = i;
        this.adapter = playerStatsRowAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                PlayerStatsRowAdapter.onStatsClick0(this.adapter, view);
                return;
            case 1:
                PlayerStatsRowAdapter.onStatsClick1(this.adapter, view);
                return;
            case 2:
                PlayerStatsRowAdapter.onStatsClick2(this.adapter, view);
                return;
            case 3:
                PlayerStatsRowAdapter.onStatsClick3(this.adapter, view);
                return;
            // Variant 4 and any value outside 0 to 3, including negatives, land here on the fifth
            // handler.
            default:
                PlayerStatsRowAdapter.onStatsClick4(this.adapter, view);
                return;
        }
    }
}
