/*
 * Fan zone card with a title, a comment, an action button and a background image, built on
 * FanZoneItemView with its own content layout. setContent fills each text from the model and falls
 * back to a string resource when the model's value is empty. It loads the model's thumbnail URL as
 * the background, or a bundled drawable when there is none. onMeasure narrows the comment to at
 * most 69% of the width offered to the card, after the base measure has run.
 */
package com.bradara.euro2016.fanzone.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;

public class EditorialContentBtwhView extends FanZoneItemView implements View.OnClickListener{


    //#region Private fields
    private TextView mComment;

    /**
     * Cached in initialize so that setContent can read the fallback strings.
     */
    private Resources mResources;

    //#endregion

    public EditorialContentBtwhView(Context context) {
        super(context);
    }

    public EditorialContentBtwhView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorialContentBtwhView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditorialContentBtwhView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);
        mResources = getResources();
        mComment = (TextView)findViewById(R.id.fanzone_btwh_comment);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Read before super.onMeasure, so this is the width the parent offers, not the width
        // measured for the card.
        float width = MeasureSpec.getSize(widthMeasureSpec);

        // The base measure runs first, and then the comment is measured again, capped at 69% of
        // the offered width: an offer of 1000 px allows at most 690 px. The card's own measured
        // size is not recomputed afterwards, and the parent's height spec is passed to the comment
        // unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // We just remeasure the Comment view to take less space.
        mComment.measure(
                MeasureSpec.makeMeasureSpec((int) (width * 0.69), MeasureSpec.AT_MOST),
                heightMeasureSpec
        );
    }

    @Override
    @LayoutRes protected int getContentLayout() {
        return R.layout.fanzone_btwh_content_view;
    }

    @Override
    public void setContent(@NonNull EditorialContentFanzone fanzone) {
        super.setContent(fanzone);

        // A null or empty title falls back to this card's default title string.
        String title = TextUtils.isEmpty(fanzone.getTitle()) ? mResources.getString(R.string.fanzone_btwh_title) :
                fanzone.getTitle();
        mTitle.setText(title);
        // A transparent color leaves the title's current background as it was.
        if(fanzone.getColor() != Color.TRANSPARENT){
            mTitle.setBackgroundColor(fanzone.getColor());
        }

        String comment = TextUtils.isEmpty(fanzone.getComment()) ? mResources.getString(R.string.fanzone_btwh_comment) :
                fanzone.getComment();
        mComment.setText(comment);

        String button = TextUtils.isEmpty(fanzone.getActionButton()) ? mResources.getString(R.string.fanzone_btwh_button_text) :
                fanzone.getActionButton();
        mButton.setText(button);

        // With no thumbnail URL, the bundled card background is used; either image is fitted
        // inside the view without cropping.
        String background = fanzone.getThumbnailUrl();
        if (TextUtils.isEmpty(background)) {
            Picasso.with(getContext())
                    .load(R.drawable.ic_background_btwh_card)
                    .fit()
                    .centerInside()
                    .into(mBackground);
        } else {
            Picasso.with(getContext())
                    .load(background)
                    .fit()
                    .centerInside()
                    .into(mBackground);
        }

    }
}
