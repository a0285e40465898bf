/*
 * Runs the playlist bottom sheet. Choosing an item collapses an expanded sheet. Showing restores
 * an 80 px peek, and hiding drops the peek to zero and makes the view invisible. Insets reach the
 * list as padding through updateState.
 */
package com.alletec.doris.custom.ui.view.components.mobile.playlist;

import android.view.View;

import com.alletec.doris.custom.ui.view.components.mobile.playlist.base.PlaylistComponent;
import com.alletec.doris.entity.QueueItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class DorisPlaylistComponent extends PlaylistComponent<DorisPlaylistView> {
  public DorisPlaylistComponent(DorisPlaylistView view) {
    super(view);
    // setOutput also writes to the view's adapter, so the view must have run loadQueue before this
    // component is built.
    view.setOutput(new DorisPlaylistView.Output() {
      @Override
      public void onOffsetChanged(float slideOffset, int direction) {
      }

      @Override
      public void onDragStarted() {
      }

      @Override
      public void onCollapsed() {
      }

      @Override
      public void onItemSelected(QueueItem item) {
        // Selecting an item only collapses an expanded sheet; this code does nothing else with the
        // item.
        reset();
      }
    });
  }

  @Override
  public final void setInteractive(boolean interactive) {
    if (!interactive) {
      if (view.bottomSheet != null) {
        int state = view.bottomSheet.getState();
        if (state != BottomSheetBehavior.STATE_HIDDEN || state != BottomSheetBehavior.STATE_COLLAPSED) {
          hide();
          view.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public final void show() {
    // The peek is set before the base show runs; it is in pixels, and it does nothing while the
    // view has no sheet behaviour.
    view.setPeekHeight(80);
    super.show();
  }

  @Override
  public final void hide() {
    if (view.bottomSheet != null) {
      if (view.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
        view.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
    }
    // A zero peek keeps a collapsed sheet from showing a strip. INVISIBLE still keeps the view's
    // layout space.
    view.setPeekHeight(0);
    view.setVisibility(View.INVISIBLE);
  }

  @Override
  public final void reset() {
    if (view.bottomSheet != null) {
      if (view.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
        view.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
      }
    }
  }

  @Override
  public final void updateState(int left, int right, int bottom) {
    // Top padding is always zero; only the left, right and bottom insets reach the list.
    view.recyclerView.setPadding(left, 0, right, bottom);
  }
}
