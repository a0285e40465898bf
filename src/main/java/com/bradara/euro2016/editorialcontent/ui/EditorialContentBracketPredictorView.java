/*
 * A fan zone card for the bracket predictor that builds on FanZoneItemView: it binds comment and
 * slogan views and, in setContent, fills title, title colour, slogan, comment and button text from
 * an EditorialContentFanzone, loading the background from the thumbnail URL or a bundled drawable
 * when that URL is null or empty.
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

public class EditorialContentBracketPredictorView extends FanZoneItemView {

  private TextView mComment;
  private TextView mSlogan;

  public EditorialContentBracketPredictorView(Context context) {
    super(context);
  }

  @Override protected void initialize(Context context, AttributeSet attrs) {
    super.initialize(context, attrs);

    // Placeholder title from resources; setContent overwrites it with the model's title.
    mTitle.setText(R.string.activity_fanzone_bracket_predictor_title);
    mComment = (TextView) findViewById(R.id.fanzone_bracket_predictor_comment);
    // This view shows the model subtitle in setContent.
    mSlogan = (TextView) findViewById(R.id.fanzone_bracket_predictor_title);
  }

  @Override public void setContent(EditorialContentFanzone model) {
    super.setContent(model);
    mTitle.setText(model.getTitle());
    // getColor is used as a colour int, not a resource id.
    mTitle.setBackgroundColor(model.getColor());
    mSlogan.setText(model.getSubtitle());
    mComment.setText(model.getComment());
    mButton.setText(model.getActionButton());

    // TextUtils.isEmpty covers both null and "", so either falls back to ic_background_predictor.
    if (!TextUtils.isEmpty(model.getThumbnailUrl())) {
      Picasso.with(getContext())
          .load(model.getThumbnailUrl())
          .fit()
          .centerInside()
          .into(mBackground);
    } else {
      Picasso.with(getContext()).load(R.drawable.ic_background_predictor).fit().centerInside().into(mBackground);
    }
  }

  @Override @LayoutRes protected int getContentLayout() {
    return R.layout.fanzone_bracket_predictor_content_view;
  }
}
