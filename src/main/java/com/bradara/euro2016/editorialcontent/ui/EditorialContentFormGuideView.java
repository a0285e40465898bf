/*
 * A match-center form guide view reused as an editorial card: after the parent's init it sets
 * FrameLayout layout params with a bottom margin, and it hands a model's form guide to the
 * inherited setData.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentFormGuide;
import com.bradara.euro2016.matchcenter.stats.MatchCenterFormGuideView;

public class EditorialContentFormGuideView extends MatchCenterFormGuideView {

  public EditorialContentFormGuideView(Context context) {
    super(context);
  }

  public EditorialContentFormGuideView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EditorialContentFormGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Runs the parent's setup first, then replaces the layout params so the card fills the width,
   * wraps its height and keeps content_margin_bottom pixels below it.
   */
  @Override protected void init(Context context) {
    super.init(context);

    int bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.content_margin_bottom);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT
    );
    layoutParams.bottomMargin = bottomMargin;
    setLayoutParams(layoutParams);
  }

  public void setEditorialContentFormGuide(EditorialContentFormGuide model) {
    // A null model is ignored, leaving the form guide as it was.
    if (model != null) {
      setData(model.getFormGuide());
    }
  }
}
