/*
 * Match predictor fan zone card with a title, a subtitle, a comment, an action button and a
 * background image. setContent copies the texts straight from the model and sets the title
 * background only for a non-transparent color. It loads the thumbnail URL, or a bundled
 * background, fitted inside the view. onMeasure measures the comment again at no more than half
 * the offered width, after the base measure.
 */
package com.bradara.euro2016.fanzone.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;

public class EditorialContentMatchPredictorView extends FanZoneItemView {
    private TextView mComment;
    private TextView mSubtitle;

    /**
     * The only constructor takes just a context, so this card can be created in code but not
     * inflated from XML, which needs a constructor that takes an AttributeSet.
     */
    public EditorialContentMatchPredictorView(Context context) {
        super(context);
    }

    @Override
    protected void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);

        mComment = (TextView) findViewById(R.id.fanzone_match_predictor_comment);
        mSubtitle = (TextView) findViewById(R.id.fanzone_match_predictor_subtitle);
    }

    @Override
    public void setContent(EditorialContentFanzone model) {
        super.setContent(model);
        mTitle.setText(model.getTitle());
        if(model.getColor() != Color.TRANSPARENT){
            mTitle.setBackgroundColor(model.getColor());
        }
        // Only this card has a subtitle.
        mSubtitle.setText(model.getSubtitle());
        mComment.setText(model.getComment());
        mButton.setText(model.getActionButton());

        // Uses the remote thumbnail when there is one, and the bundled predictor background
        // otherwise.
        if (!StringUtils.isEmpty(model.getThumbnailUrl())) {
            Picasso.with(getContext()).load(model.getThumbnailUrl()).fit().centerInside().into(mBackground);
        } else {
            Picasso.with(getContext()).load(R.drawable.fanzone_match_predictor_background).fit().centerInside().into(mBackground);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width the parent offers, read before the base measure runs.
        float width = View.MeasureSpec.getSize(widthMeasureSpec);

        // After the base measure, the comment is limited to half that width: an offer of 720 px
        // allows at most 360 px, and the height spec is passed through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // We just remeasure the Comment view to take the 50% of the size
        mComment.measure(
                View.MeasureSpec.makeMeasureSpec((int) (width * 0.5), View.MeasureSpec.AT_MOST),
                heightMeasureSpec
        );
    }

    @Override
    @LayoutRes protected int getContentLayout() {
        return R.layout.fanzone_match_predictor;
    }
}
