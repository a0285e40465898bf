/*
 * One row of the filter menu: a label and a floating action button that show a CalendarFilter's
 * name and icon. Clicks on the button alone go to the FilterItemListener, with this row as the
 * argument. The row reports itself disabled while it holds no filter.
 */
package com.bradara.euro2016.calendar.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.calendar.filter.CalendarFilter;

public class FilterItemView extends LinearLayout implements View.OnClickListener {

    private final TextView mTextView;
    private FloatingActionButton mFabButton;

    @Nullable
    private FilterItemListener mListener;

    @Nullable
    private CalendarFilter mFilter;

    public FilterItemView(Context context, @NonNull CalendarFilter filter) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.filter_item_view, this, true);
        this.setOrientation(LinearLayout.HORIZONTAL);
        mTextView = (TextView) findViewById(R.id.filter_item_view_name);
        mFabButton = (FloatingActionButton) findViewById(R.id.filter_item_view_fab);
        // Only the FAB gets the click listener, so taps on the label never reach onClick.
        mFabButton.setOnClickListener(this);
        setModel(filter);
    }

    @Override
    public boolean isEnabled() {
        // FilterLayout animates only enabled rows in open and close, so a row whose model was set
        // to null is skipped there.
        return mFilter != null && super.isEnabled();
    }

    public void setModel(@Nullable CalendarFilter filter) {
        this.mFilter = filter;
        // With null, the old text and icon stay on screen; only the stored filter is cleared,
        // which is enough to make isEnabled false.
        if (mFilter != null) {
            mTextView.setText(mFilter.getName());
            mFabButton.setImageResource(mFilter.getIconResId());
        }
    }

    public void setListener(@Nullable FilterItemListener listener) {
        this.mListener = listener;
    }

    @Nullable
    public CalendarFilter getFilter() {
        return mFilter;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onFilterClicked(this);
        }
    }
}
