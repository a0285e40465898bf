/*
 * Horizontal header row for a video category, with a name label and a see-more label. The name
 * comes either from a fixed category id mapped to a string resource or from free text with its
 * first letter capitalized. Tapping see-more reports the stored category id to
 * EditorialContentListener3. Every constructor inflates the layout and wires the click before any
 * setter can run.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;

public class VideoCategoryHeaderView extends LinearLayout implements View.OnClickListener {

  private TextView mName;
  private TextView mSeeMore;

  private long mCategoryId;

  private EditorialContentListener3 mListener;

  public VideoCategoryHeaderView(Context context) {
    super(context);
    init(context, null);
  }

  public VideoCategoryHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public VideoCategoryHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP) public VideoCategoryHeaderView(Context context,
      AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  public void setCategoryId(long categoryId) {
    mCategoryId = categoryId;
    // Only these four ids have names, and they are the same four categories
    // EditorialContentsVideosView lists. Any other id throws, although mCategoryId has already
    // been stored by then.
    if (mCategoryId == 4294967296L) {
      mName.setText(R.string.video_category_name_editor_pick);
    } else if (mCategoryId == 2147483648L) {
      mName.setText(R.string.video_category_name_all_goals);
    } else if (mCategoryId == 8589934592L) {
      mName.setText(R.string.video_category_name_matchday_live);
    } else if (mCategoryId == 17179869184L) {
      mName.setText(R.string.video_category_name_euro_news);
    } else {
      throw new IllegalArgumentException("invalid category id");
    }
  }

  public void setTitle(@NonNull CharSequence name) {
    // name must not be empty, because setCharAt(0) on an empty builder throws. "goals" becomes
    // "Goals"; only the first character changes, and mCategoryId is left as it was.
    StringBuilder sb = new StringBuilder(name);
    sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));
    mName.setText(sb.toString());
  }

  public void setListener(EditorialContentListener3 listener) {
    mListener = listener;
  }

  @Override public void onClick(View v) {
    // Only the see-more label is registered with this listener. If setCategoryId was never called,
    // the listener receives 0.
    if (mListener != null) {
      mListener.onSeeMoreVideoOfCategoryClick(mCategoryId);
    }
  }

  private void init(Context context, AttributeSet attrs) {
    LayoutInflater.from(context).inflate(R.layout.video_category_header_view, this);
    setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    setOrientation(HORIZONTAL);
    setBackgroundResource(R.color.grey_lightest);

    mName = (TextView) findViewById(R.id.video_category_header_view_name);
    mSeeMore = (TextView) findViewById(R.id.video_category_header_view_see_more);
    mSeeMore.setOnClickListener(this);
  }

  public void hideSeeMoreButton() {
    // GONE also frees the label's space in the row.
    mSeeMore.setVisibility(GONE);
  }
}
