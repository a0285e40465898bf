/*
 * Shows one editorial item as a card: a thumbnail held at a fixed width-to-height ratio plus a
 * bottom margin, a headline, a video badge for video items, and a share button that appears only
 * when the item has a sharing URL. setModel fills the inflated children from the model. A tap on
 * the share button, or a long press, asks the ShareListener to share. Other taps go to
 * EditorialContentListener2 with the model. As a ShareContent, the card builds a shareable bitmap
 * from the thumbnail with the headline painted over its bottom edge, and destroyThumbnail must
 * follow buildThumbnail to restore the drawing-cache flags it saved.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.BackgroundTransitions;
import com.bradara.euro2016.util.ShareContent;
import com.bradara.euro2016.util.ShareHelper;
import com.bradara.euro2016.util.ShareListener;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.editorialcontent.model.EditorialContent;

public class EditorialContentView extends FrameLayout
    implements View.OnClickListener, View.OnLongClickListener, ShareContent {

  /**
   * Dividing the width by this gives the thumbnail height, so a card 1080 px wide gets about 607
   * px before the bottom margin is added.
   */
  private static final float RATIO = 1.778F;
  /**
   * Pixel size of content_margin_bottom. It is added to the measured height and also set as bottom
   * padding in init, so the children still get the ratio-sized area.
   */
  private int mBottomMargin;

  private EditorialContent mModel;

  private EditorialContentListener2 mListener;

  private ImageView mThumbnail;
  private TextView mTitle;
  private ImageView mVideoIndicator;
  private View mShareButton;
  private ShareListener mShareListener;

  /**
   * Drawing-cache flags as they were before buildThumbnail forced them on; destroyThumbnail puts
   * them back.
   */
  private boolean mThumbnailWasDrawingCacheEnabled;
  private boolean mTitleWasDrawingCacheEnabled;

  public EditorialContentView(Context context) {
    this(context, null);
  }

  public EditorialContentView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EditorialContentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In the layout editor nothing is inflated, so the child fields stay null.
    if (!isInEditMode()) {
      init(context);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The parent's height spec is ignored and height comes from width alone. With width 1080 and a
    // 16 px margin, 1080 / 1.778 ≈ 607.4, plus 16 gives 623.4, which truncates to 623.
    final float width = View.MeasureSpec.getSize(widthMeasureSpec);
    final float height = (width / RATIO) + (float) mBottomMargin;
    super.onMeasure(View.MeasureSpec.makeMeasureSpec((int) width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec((int) height, View.MeasureSpec.EXACTLY));
  }

  @Override public void onClick(View v) {
    // Only the share button is matched by id; the title, the video badge and the card itself all
    // fall through to the detail request.
    if (v.getId() == R.id.editorial_content_view_share_button) {
      if (mShareListener != null) {
        mShareListener.onShareRequested(this);
      }
    } else if (mListener != null) {
      mListener.onEditorialContentDetailRequested(mModel);
    }
  }

  public void setModel(EditorialContent model) {
    mModel = model;

    // A null model leaves whatever the previous model put into the children.
    if (mModel != null) {
      Picasso.with(getContext())
          .load(mModel.getThumbnailUrl())
          .placeholder(R.drawable.editorial_content_view_placeholder)
          .fit()
          .centerCrop()
          .into(mThumbnail);
      mTitle.setText(mModel.getHeadLine());
      if (mModel.getContentType() == BaseEditorialContent.CONTENT_TYPE_VIDEO) {
        mVideoIndicator.setVisibility(View.VISIBLE);
        Picasso.with(getContext())
            .load(R.drawable.ic_editorial_content_view_video_media)
            .fit()
            .centerInside()
            .into(mVideoIndicator);
      } else {
        // INVISIBLE keeps the badge's space in the layout, and clearing the drawable stops a card
        // reused for a non-video item from showing the old icon.
        mVideoIndicator.setVisibility(View.INVISIBLE);
        mVideoIndicator.setImageDrawable(null);
      }

      // With no sharing URL there is nothing to share, so both the button and the long-press share
      // are removed; a later model with a URL turns them back on.
      if (StringUtils.isEmpty(mModel.getSharingUrl(getContext()))) {
        mShareButton.setVisibility(View.GONE);
        setOnLongClickListener(null);
      } else {
        mShareButton.setVisibility(View.VISIBLE);
        setOnLongClickListener(this);
      }
    }
  }

  public void setListener(EditorialContentListener2 listener) {
    mListener = listener;
  }

  @Override public int getShareMimeType() {
    return 5;
  }

  @Override
  public String getShareExtraSubject() {
    return mModel.getHeadLine();
  }

  @Override
  public Bitmap buildThumbnail() {
    // The thumbnail's drawing cache is the bitmap that gets returned, and the headline is painted
    // straight into it.
    mThumbnailWasDrawingCacheEnabled = mThumbnail.isDrawingCacheEnabled();
    mThumbnail.setDrawingCacheEnabled(true);
    mThumbnail.buildDrawingCache();
    Bitmap bitmap = mThumbnail.getDrawingCache();

    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    mTitleWasDrawingCacheEnabled = mTitle.isDrawingCacheEnabled();
    mTitle.setDrawingCacheEnabled(true);
    mTitle.buildDrawingCache();
    Bitmap title = mTitle.getDrawingCache();
    // Places the headline's cached bitmap at the left edge, flush with the bottom of the thumbnail
    // bitmap.
    canvas.drawBitmap(title, 0f, canvas.getHeight() - title.getHeight(), paint);
    // Video items get a specific logo drawable and all others get the default one.
    if (mModel.getContentType() == BaseEditorialContent.CONTENT_TYPE_VIDEO) {
      return ShareHelper.withLogo(getContext(), bitmap, R.drawable.ic_hisense);
    }
    return ShareHelper.withDefaultLogo(getContext(), bitmap);
  }

  @Override
  public void destroyThumbnail() {
    // Must run after buildThumbnail. Calling buildThumbnail twice with no call here in between
    // would replace the saved flags with true.
    mThumbnail.destroyDrawingCache();
    mThumbnail.setDrawingCacheEnabled(mThumbnailWasDrawingCacheEnabled);

    mTitle.destroyDrawingCache();
    mTitle.setDrawingCacheEnabled(mTitleWasDrawingCacheEnabled);
  }

  @Override
  public String getShareExtraText() {
    // The text is the sharing URL, a newline, then the share_from string and the app name joined
    // by a space; mModel must already be set.
    return mModel.getSharingUrl(getContext()) + "\n" +
        getContext().getString(R.string.share_from) + " " + ShareHelper.getAppName(getContext());
  }

  private void init(Context ctx) {
    LayoutInflater.from(ctx).inflate(R.layout.editorial_content_view, this);
    mThumbnail = (ImageView) findViewById(R.id.editorial_content_view_thumbnail);
    mTitle = (TextView) findViewById(R.id.editorial_content_view_title);
    mVideoIndicator = (ImageView) findViewById(R.id.editorial_content_view_media_video_indicator);
    mShareButton = findViewById(R.id.editorial_content_view_share_button);

    // The title and the badge are wired here and the card itself further down, and onClick sends
    // all three to the detail request.
    mTitle.setOnClickListener(this);
    mVideoIndicator.setOnClickListener(this);

    mShareButton.setOnClickListener(this);
    mShareButton.setBackground(BackgroundTransitions.createSelector(Color.TRANSPARENT, ContextCompat.getColor(ctx,
        R.color.editorial_content_view_sharing_background_pressed)));

    mBottomMargin =
        ctx.getResources().getDimensionPixelSize(com.bradara.euro2016.R.dimen.content_margin_bottom);
    setPadding(0, 0, 0, mBottomMargin);

    setForeground(ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content));
    setOnClickListener(this);
    mShareButton.setDrawingCacheEnabled(false);

    setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));

    // Long press starts enabled; setModel turns it off for items without a sharing URL.
    setOnLongClickListener(this);
  }

  @Override
  public boolean onLongClick(View v) {
    // The event counts as handled only when a ShareListener took it, so without one the long press
    // is left to default handling.
    boolean eventHandled = false;
    if (mShareListener != null) {
      mShareListener.onShareRequested(this);
      eventHandled = true;
    }
    return eventHandled;
  }

  public void setShareListener(ShareListener listener) {
    mShareListener = listener;
  }
}
