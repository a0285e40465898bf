/*
 * A playlist card showing a poster thumbnail, a title and a duration. Child views are looked up
 * only in initViews, which the one-argument constructor does not call. Callers of that
 * constructor, such as the playlist adapter, must call initViews before bind or setSelected.
 * Selection is drawn by changing the inner layout's padding, which acts as the border width.
 */
package com.alletec.doris.custom.ui.view.components.mobile.playlist;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.alletec.doris.entity.QueueItem;
import com.bradara.euro2016.R;

public class DorisPlaylistItemView extends RelativeLayout {
  public ImageView thumbnail;
  public TextView titleView;
  public TextView timeView;
  public ProgressBar skipProgress;
  public RelativeLayout rootLayout;

  /**
   * This constructor does not inflate, so the fields stay null until initViews runs.
   */
  public DorisPlaylistItemView(Context context) {
    super(context);
  }

  public DorisPlaylistItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public final void bind(QueueItem queueItem) {
    // A null item returns early and leaves the previous contents, so a recycled card keeps its old
    // poster and text.
    if (queueItem == null) {
      return;
    }
    // Glide loads the poster into the thumbnail, cross-fading it in as it arrives.
    RequestBuilder builder = Glide.with(getContext())
        .load(queueItem.getPosterUrl());
    DrawableTransitionOptions options = new DrawableTransitionOptions();
    options.crossFade(new DrawableCrossFadeFactory.Builder().build());
    builder.transition(options).into(thumbnail);

    titleView.setText(queueItem.getTitle());

    // A missing duration shows as zero. formatElapsedTime takes seconds, so 125 gives "02:05" and
    // 0 gives "00:00".
    long duration = queueItem.getDuration() != null ? queueItem.getDuration() : 0;
    timeView.setText(DateUtils.formatElapsedTime(duration));
  }

  public final void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.component_playlist_item, this);
    thumbnail = (ImageView) findViewById(R.id.image_playlist_item);
    titleView = (TextView) findViewById(R.id.text_playlist_item_title);
    timeView = (TextView) findViewById(R.id.text_playlist_item_time);
    ImageView skip = (ImageView) findViewById(R.id.image_skip);
    skipProgress = (ProgressBar) findViewById(R.id.progress_bar_skip);
    rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
  }

  @Override
  public void setSelected(boolean selected) {
    super.setSelected(selected);
    int borderWidth;
    if (selected) {
      borderWidth = getResources().getDimensionPixelSize(R.dimen.playlist_selected_border_size);
    } else {
      borderWidth = getResources().getDimensionPixelSize(R.dimen.playlist_border_size);
    }
    rootLayout.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
  }
}
