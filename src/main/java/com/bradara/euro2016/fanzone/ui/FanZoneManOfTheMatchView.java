/*
 * Fills a man of the match fan zone card with a title, an optional title background colour, a
 * subtitle, a comment, an action button label and a background image. The background is chosen by
 * whether AppConfig reports the device as being in France. initialize looks up the comment and
 * subtitle views and registers the view as its own click listener. setContent writes into those
 * fields, so it depends on initialize having run first. onMeasure narrows the comment to at most
 * half the width after the normal layout pass.
 */
package com.bradara.euro2016.fanzone.ui;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;
import com.bradara.euro2016.init.AppConfig;

/**
 * Custom view for displaying fan zone man of the match content.
 */
public class FanZoneManOfTheMatchView extends FanZoneItemView {

    private TextView mComment;
    private TextView mSubtitle;

    public FanZoneManOfTheMatchView(Context context) {
        super(context);
    }

    @Override
    protected void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);
        mComment = (TextView) findViewById(R.id.fanzone_motm_comment);
        mSubtitle = (TextView) findViewById(R.id.fanzone_motm_comment_subtitle);
        setOnClickListener(this);
    }

    @Override
    public void setContent(EditorialContentFanzone content) {
        super.setContent(content);
        mTitle.setText(content.getTitle());
        // A colour of 0 is skipped, which leaves the title's current background in place.
        if (content.getColor() != 0) {
            mTitle.setBackgroundColor(content.getColor());
        }
        mSubtitle.setText(content.getSubtitle());
        mComment.setText(content.getComment());
        mButton.setText(content.getActionButton());

        // Both branches load the image the same way and differ only in the drawable, which is
        // picked from AppConfig's location check.
        if (AppConfig.get(getContext()).isInFrance()) {
            Picasso.with(getContext())
                    .load(R.drawable.fanzone_motm_background_in_france)
                    .fit()
                    .centerInside()
                    .into(mBackground);
        } else {
            Picasso.with(getContext())
                    .load(R.drawable.fanzone_motm_background_not_in_france)
                    .fit()
                    .centerInside()
                    .into(mBackground);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is taken before super.onMeasure; for example, a 720 px spec limits the comment
        // to 360 px.
        float maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Remeasuring after the layout pass overrides the comment's earlier measurement; the
        // height spec is passed through unchanged.
        mComment.measure(MeasureSpec.makeMeasureSpec((int)(0.5 * maxWidth), MeasureSpec.AT_MOST), heightMeasureSpec);
    }

    @LayoutRes
    @Override
    protected int getContentLayout() {
        return R.layout.fanzone_man_of_the_match;
    }

}
