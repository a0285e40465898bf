/*
 * A fan zone card for the all-time eleven feature that builds on FanZoneItemView, filling the
 * title, title colour, slogan, comment and button text from an EditorialContentFanzone. The
 * background image comes from the model's thumbnail URL, or from a bundled drawable when that URL
 * is null or empty.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;
import com.bradara.euro2016.fanzone.ui.FanZoneItemView;

public class EditorialContentAllTimeElevenView extends FanZoneItemView {

  private TextView mComment;
  private TextView mSlogan;

  public EditorialContentAllTimeElevenView(Context context) {
    super(context);
  }

  @Override protected void initialize(Context context, AttributeSet attrs) {
    super.initialize(context, attrs);
    // Shows the string resource title until setContent replaces it with the model's title.
    mTitle.setText(R.string.activity_fanzone_all_time_euro_11_title);
    mComment = (TextView) findViewById(R.id.fanzone_all_time_comment);
    mSlogan = (TextView) findViewById(R.id.fanzone_all_time_slogan);
  }

  @Override public void setContent(EditorialContentFanzone model) {
    super.setContent(model);
    mTitle.setText(model.getTitle());
    // getColor is passed straight to setBackgroundColor, so it must be a colour int, not a colour
    // resource id.
    mTitle.setBackgroundColor(model.getColor());
    mSlogan.setText(model.getSubtitle());
    mComment.setText(model.getComment());
    mButton.setText(model.getActionButton());

    // An empty URL is treated like null and falls back to the bundled background.
    if (!TextUtils.isEmpty(model.getThumbnailUrl())) {
      Picasso.with(getContext())
          .load(model.getThumbnailUrl())
          .fit()
          .centerInside()
          .into(mBackground);
    } else {
      Picasso.with(getContext())
          .load(R.drawable.ic_background_fanzone_alltimeeuro)
          .fit()
          .centerInside()
          .into(mBackground);
    }

    // Requests a redraw once all fields and the image request are set.
    invalidate();
  }

  @Override @LayoutRes protected int getContentLayout() {
    return R.layout.fanzone_all_time_euro_content_view;
  }
}
