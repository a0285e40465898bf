/*
 * Daily seven fan zone card, sharing its content layout and comment view id with
 * EditorialContentFantasyView. setContent copies the title, comment and button text straight from
 * the model, with no fallback strings. It sets the title background only when the model's color is
 * not transparent. It loads the thumbnail URL as the background, or a bundled daily seven image
 * when the URL is empty.
 */
package com.bradara.euro2016.fanzone.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;

public class EditorialContentDailySevenView extends FanZoneItemView implements View.OnClickListener {

    private TextView mComment;

    public EditorialContentDailySevenView(Context context) {
        super(context);
    }

    public EditorialContentDailySevenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorialContentDailySevenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditorialContentDailySevenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);
        // This id belongs to the fantasy layout that getContentLayout returns.
        mComment = (TextView)findViewById(R.id.fanzone_fantasy_comment);
    }

    @Override
    @LayoutRes protected int getContentLayout() {
        return R.layout.fanzone_fantasy_view;
    }

    @Override
    public void setContent(@NonNull EditorialContentFanzone fanzone) {
        super.setContent(fanzone);

        // Texts are set exactly as given, so an empty title or comment shows as blank.
        mTitle.setText(fanzone.getTitle());
        // A transparent color leaves the title's current background as it was.
        if(fanzone.getColor() != Color.TRANSPARENT){
            mTitle.setBackgroundColor(fanzone.getColor());
        }
        mComment.setText(fanzone.getComment());
        mButton.setText(fanzone.getActionButton());

        String backgroundUrl = fanzone.getThumbnailUrl();
        if(StringUtils.isEmpty(backgroundUrl)){
            // centerCrop fills the whole background and crops the image where the aspect ratios
            // differ.
            Picasso.with(getContext()).load(R.drawable.fanzone_daily_seven_background).fit().centerCrop().into(mBackground);
        } else{
            Picasso.with(getContext()).load(backgroundUrl).fit().centerCrop().into(mBackground);
        }
    }
}
