/*
 * Inflates the stats layout into this view and keeps its single text field, which the stats
 * component overwrites with each new snapshot.
 */
package com.alletec.doris.custom.ui.view.components.mobile.nerdstats;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisNerdStatsView extends BaseView {
    public TextView statsText;

    public DorisNerdStatsView(ViewGroup parent, MainViewModel model) {
        super(parent, model);
    }

    @Override
    public final void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.component_nerdstats, this);

        // The stats component writes to this field, so inflation must happen before the first
        // stats arrive.
        this.statsText = findViewById(R.id.text_view_stats);
    }
}
