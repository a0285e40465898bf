package com.bradara.euro2016.ui.recycler;

import android.view.View;

/**
 * Told by RecyclerItemClickListener when an item of the list is tapped or long-pressed.
 */
public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongPress(View view, int position);
}
