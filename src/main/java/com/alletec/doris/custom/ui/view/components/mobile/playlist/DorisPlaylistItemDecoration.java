package com.alletec.doris.custom.ui.view.components.mobile.playlist;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DorisPlaylistItemDecoration extends RecyclerView.ItemDecoration {
  public final int spacing;

  public DorisPlaylistItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    if (parent.getAdapter() == null) {
      return;
    }
    int position = parent.getChildAdapterPosition(view);
    if (position == 0) {
      // Add space on the right side for the first element
      outRect.right = spacing;
    } else if (position == parent.getAdapter().getItemCount() - 1) {
      // Add space on the left side for the last element
      outRect.left = spacing;
    } else {
      // Add space on both sides for other items
      outRect.right = spacing;
      outRect.left = spacing;
    }
  }
}
