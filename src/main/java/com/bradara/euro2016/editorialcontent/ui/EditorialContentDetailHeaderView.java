/*
 * A detail header for a news item that always sizes itself to the offered width and a height
 * derived from RATIO, shows the thumbnail with a fading-in HTML comment as its title, and marks
 * video items with a play icon and clickability. buildThumbnail and destroyThumbnail snapshot the
 * image view's current content as a bitmap and then restore its drawing-cache setting, so they are
 * meant to be called as a pair.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentNews;

public class EditorialContentDetailHeaderView extends FrameLayout {

  private static final float RATIO = 1.778F;
  private ImageView mImageView;
  private TextView mTitle;
  private EditorialContentNews mModel;
  private View mPlayIcon;
  /**
   * Holds the image view's drawing-cache flag as it was before buildThumbnail, so destroyThumbnail
   * can put it back.
   */
  private boolean mThumbnailWasDrawingCacheEnabled;

  public EditorialContentDetailHeaderView(Context context) {
    this(context, null);
  }

  public EditorialContentDetailHeaderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EditorialContentDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      init(context);
    }
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The offered width is used whatever the spec mode, and the height follows it: a width of 1080
    // gives (int) (1080 / 1.778) = 607, and both dimensions are then passed down as EXACTLY.
    int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
    int height = (int) ((float) maxWidth / RATIO);
    int heightMs = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    int widthMs = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY);
    super.onMeasure(widthMs, heightMs);
  }

  public void setModel(EditorialContentNews model) {
    // A null model is ignored and the header keeps showing whatever it showed before.
    if (model == null) {
      return;
    }

    mModel = model;
    // Clickable only when the news has a non-empty video URL; INVISIBLE rather than GONE keeps the
    // play icon's space in the layout.
    setClickable(mModel.hasVideoUrl());
    mPlayIcon.setVisibility(mModel.hasVideoUrl() ? VISIBLE : INVISIBLE);
    String commentAsHtml = mModel.getComment();
    // When the comment is null or empty the title text is left as it was.
    if (!TextUtils.isEmpty(commentAsHtml)) {
      mTitle.setText(Html.fromHtml(commentAsHtml));
    }

    // The title starts at alpha 0 from init, so it appears 500 ms after setModel and takes another
    // 500 ms to fade in.
    mTitle.animate().alpha(1.f).setStartDelay(500L).setDuration(500L);

    // With no URL the placeholder drawable itself is loaded; otherwise it only shows while the
    // remote image loads.
    if (mModel.getThumbnailUrl() == null) {
      Picasso.with(getContext())
          .load(R.drawable.editorial_content_view_placeholder)
          .fit()
          .centerCrop()
          .into(mImageView);
    } else {
      Picasso.with(getContext())
          .load(mModel.getThumbnailUrl())
          .placeholder(R.drawable.editorial_content_view_placeholder)
          .fit()
          .centerCrop()
          .into(mImageView);
    }
  }

  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.editorial_content_detail_header_view, this);
    mImageView = (ImageView) findViewById(R.id.editorial_content_detail_view_thumbnail);
    mTitle = (TextView) findViewById(R.id.editorial_content_detail_view_title);
    mPlayIcon = findViewById(R.id.play_icon);
    mTitle.setAlpha(0f);
  }

  /**
   * Create a bitmap with the ImageView's current content.
   * Make sure to call {@link #destroyThumbnail} to clean memory.
   *
   * @return ImageView's bitmap
   */
  public Bitmap buildThumbnail() {
    // Saved before forcing the cache on; calling buildThumbnail twice without destroyThumbnail in
    // between would save true and lose the earlier setting.
    mThumbnailWasDrawingCacheEnabled = mImageView.isDrawingCacheEnabled();
    mImageView.setDrawingCacheEnabled(true);
    mImageView.buildDrawingCache();
    return mImageView.getDrawingCache();
  }

  /**
   * Free the memory used by the temporary created bitmap with {@link #buildThumbnail()}
   */
  public void destroyThumbnail() {
    mImageView.destroyDrawingCache();
    mImageView.setDrawingCacheEnabled(mThumbnailWasDrawingCacheEnabled);
  }
}
