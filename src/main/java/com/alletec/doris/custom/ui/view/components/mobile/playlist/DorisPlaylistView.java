/*
 * A bottom sheet holding a horizontal list of queue items. inflateLayout builds the list through
 * loadQueue, which must run before setOutput because setOutput writes to the adapter. When the
 * view is attached, it takes the sheet behaviour from its CoordinatorLayout parameters and
 * registers a callback. That callback reports slide offset, direction, drag start and collapse to
 * Output. Item taps reach the same Output through the adapter. The head item's position is saved
 * and scrolled to once, at the next attach.
 */
package com.alletec.doris.custom.ui.view.components.mobile.playlist;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.components.mobile.playlist.bottomsheet.DorisBottomSheetBehavior;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.alletec.doris.entity.Queue;
import com.alletec.doris.entity.QueueItem;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bradara.euro2016.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class DorisPlaylistView extends BaseView {

  public PlaylistAdapter adapter;
  public Output output;
  public DorisBottomSheetBehavior bottomSheet;
  public RecyclerView recyclerView;
  public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

    // The offset from the last report, used to tell slide direction. It is not updated while
    // output is null.
    private float lastOffset = 0;

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
      if (output == null) {
        return;
      }
      // Direction is 1 when the offset grows or stays the same, and -1 when it shrinks. A move
      // from 0.6 to 0.4 gives -0.2, so the direction is -1.
      int direction = slideOffset - lastOffset >= 0 ? 1 : -1;
      lastOffset = slideOffset;
      output.onOffsetChanged(slideOffset, direction);
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
      if (output == null) {
        return;
      }
      // Only dragging and collapsed states are reported; expanded, settling and other states are
      // ignored.
      if (newState == BottomSheetBehavior.STATE_DRAGGING) {
        output.onDragStarted();
      } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
        output.onCollapsed();
      }
    }
  };
  /**
   * The adapter position to scroll to at the next attach, or -1 for none.
   */
  public int pendingPosition;

  public DorisPlaylistView(ViewGroup container, MainViewModel viewModel) {
    super(container, viewModel);
  }

  @Override
  public final void inflateLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.component_playlist, this);
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view_playlist);
    loadQueue();
  }

  public final void loadQueue() {
    Queue queue = viewModel.playlistViewModel.queue;
    // With no queue the list is empty and the selected index stays -1, so no card is marked and
    // nothing is scrolled.
    List<QueueItem> items = queue != null ? queue.getItems() : new ArrayList<>();
    int selectedIndex = -1;
    if (queue != null) {
      selectedIndex = queue.getHeadIndex();
    }
    // The scroll is deferred to attach. A reload while the view is already attached therefore
    // waits for the next attach.
    pendingPosition = selectedIndex;
    // Each load builds a new adapter, because the adapter's selected index is fixed once it is
    // created.
    adapter = new PlaylistAdapter(items, selectedIndex);
    // The current output is copied to the new adapter, so taps keep working after a reload.
    adapter.listener = output;
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    // The count check keeps repeated reloads from stacking the spacing decoration.
    if (recyclerView.getItemDecorationCount() == 0) {
      recyclerView.addItemDecoration(new DorisPlaylistItemDecoration(getResources().getDimensionPixelSize(R.dimen.playlist_item_decoration_space_width)));
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    ViewGroup.LayoutParams layoutParams = getLayoutParams();
    if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
      CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
      if (behavior instanceof BottomSheetBehavior) {
        // Hiding is turned off, so the sheet can collapse but never hide.
        bottomSheet = (DorisBottomSheetBehavior) behavior;
        bottomSheet.setHideable(false);
        bottomSheet.addBottomSheetCallback(bottomSheetCallback);
      } else {
        // The view must sit in a CoordinatorLayout with a bottom sheet behaviour; otherwise
        // attaching fails at once.
        throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
      }
    } else {
      throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
    }
    if (pendingPosition != -1) {
      recyclerView.scrollToPosition(pendingPosition);
      // The scroll is cleared after use so later attaches do not jump back to it.
      pendingPosition = -1;
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // bottomSheet is set on every successful attach, and the callback is removed here so a
    // detached view gets no more sheet events.
    bottomSheet.removeBottomSheetCallback(bottomSheetCallback);
  }

  public void setOutput(@Nullable Output output) {
    this.output = output;
    // adapter must already exist, which holds after inflateLayout has run loadQueue.
    adapter.listener = output;
  }

  public void setPeekHeight(int peekHeight) {
    if (bottomSheet != null) {
      // false applies the new peek height without animation. Before the first attach, bottomSheet
      // is null and the call does nothing.
      bottomSheet.setPeekHeight(peekHeight, false);
    }
  }

  @Override
  public final void onPlaylistChanged() {
    // A playlist change rebuilds the whole adapter, which also refreshes the selected card.
    loadQueue();
  }

  public interface Output {
    void onOffsetChanged(float slideOffset, int direction);

    void onDragStarted();

    void onCollapsed();

    void onItemSelected(QueueItem item);
  }

  /**
   * Binds queue items to cards and marks the item at selectedIndex. A selectedIndex of -1 marks
   * none.
   */
  public static class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.ViewHolder> {
    public final List<QueueItem> items;
    public Output listener;
    public final int selectedIndex;

    public PlaylistAdapter(List<QueueItem> items, int selectedIndex) {
      this.items = items;
      this.selectedIndex = selectedIndex;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      DorisPlaylistItemView view = new DorisPlaylistItemView(parent.getContext());
      // The one-argument constructor does not inflate, so the views are inflated here before
      // binding.
      view.initViews();
      return new ViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, final int position) {
      final QueueItem item = items.get(position);

      holder.view.bind(item);
      // Selection is reapplied on every bind, so a recycled card does not keep another position's
      // border.
      holder.view.setSelected(position == selectedIndex);
      // A new click listener replaces the old one on each bind and captures this position's item.
      // listener is read at click time, so a later setOutput still takes effect.
      holder.view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (listener != null) {
            listener.onItemSelected(item);
          }
        }
      });
    }

    @Override
    public final int getItemCount() {
      // A null list is treated as empty.
      return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
      public final DorisPlaylistItemView view;

      public ViewHolder(DorisPlaylistItemView v) {
        super(v);
        view = v;
      }
    }
  }
}
