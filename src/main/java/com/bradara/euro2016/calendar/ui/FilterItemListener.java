package com.bradara.euro2016.calendar.ui;

import android.support.annotation.NonNull;

/**
 * Told by FilterItemView when the filter is tapped (FilterLayout listens).
 */
public interface FilterItemListener {
    void onFilterClicked(@NonNull FilterItemView filterItemView);
}
