/*
 * Fan zone card that binds an EditorialContentFanzone into the fanzone_man_of_the_match layout.
 * The base class's initialize and setContent run first; this class then looks up its comment and
 * subtitle views, registers itself as the click listener, and fills the title, comment, button
 * text, subtitle and background image. onMeasure caps the comment's width at half the card's
 * width.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;
import com.bradara.euro2016.fanzone.ui.FanZoneItemView;

public class EditorialContentGOTTView extends FanZoneItemView {

    private TextView mComment;
    private TextView mSubtitle;

    public EditorialContentGOTTView(Context context) {
        super(context);
    }

    @Override
    protected void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);
        // These lookups run after super.initialize, so they see whatever views it has added.
        mComment = (TextView) findViewById(R.id.fanzone_motm_comment);
        mSubtitle = (TextView) findViewById(R.id.fanzone_motm_comment_subtitle);
        // Registering this as the listener also makes the card clickable; the handler comes from
        // the base class.
        setOnClickListener(this);
    }

    @Override
    public void setContent(@NonNull EditorialContentFanzone editorialContentFanzone) {
        super.setContent(editorialContentFanzone);
        mTitle.setText(editorialContentFanzone.getTitle());
        // A color of 0 keeps the current title background, so a reused card keeps the previous
        // item's color when the next item has 0.
        if (editorialContentFanzone.getColor() != 0) {
            mTitle.setBackgroundColor(editorialContentFanzone.getColor());
        }
        mComment.setText(editorialContentFanzone.getComment());
        mButton.setText(editorialContentFanzone.getActionButton());
        mSubtitle.setText(editorialContentFanzone.getSubtitle());

        // A null or empty thumbnail URL falls back to the bundled background drawable. Both are
        // fitted and centered inside without cropping.
        if (!TextUtils.isEmpty(editorialContentFanzone.getThumbnailUrl())) {
            Picasso.with(getContext())
                    .load(editorialContentFanzone.getThumbnailUrl())
                    .fit()
                    .centerInside()
                    .into(mBackground);
        } else {
            Picasso.with(getContext())
                    .load(R.drawable.fanzone_gott_background)
                    .fit()
                    .centerInside()
                    .into(mBackground);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The whole card is measured first, then the comment is measured again with a width of at
        // most half the card and the parent's height spec, e.g. 720 px gives a 360 px cap.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mComment.measure(
                MeasureSpec.makeMeasureSpec((int) (widthSize * 0.5), MeasureSpec.AT_MOST),
                heightMeasureSpec
        );
    }

    /**
     * The base class uses this layout for this card.
     */
    @Override
    @LayoutRes
    protected int getContentLayout() {
        return R.layout.fanzone_man_of_the_match;
    }

}
