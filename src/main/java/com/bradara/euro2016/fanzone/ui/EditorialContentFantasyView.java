/*
 * Fantasy game fan zone card built on FanZoneItemView. setContent copies the title, comment and
 * button text straight from the model and sets the title background only for a non-transparent
 * color. It loads the thumbnail URL as the background, or the bundled fantasy background when the
 * URL is empty.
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

public class EditorialContentFantasyView extends FanZoneItemView implements View.OnClickListener{

    private TextView mComment;

    public EditorialContentFantasyView(Context context) {
        super(context);
    }

    public EditorialContentFantasyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorialContentFantasyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditorialContentFantasyView(Context context, AttributeSet attrs, int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);
        // Uses the same id and layout as the daily seven card; only the default background
        // differs.
        mComment = (TextView)findViewById(R.id.fanzone_fantasy_comment);
    }

    @Override
    @LayoutRes protected int getContentLayout() {
        return R.layout.fanzone_fantasy_view;
    }

    @Override
    public void setContent(@NonNull EditorialContentFanzone editorialContentFantasy) {
        super.setContent(editorialContentFantasy);

        // There are no fallback strings, so empty model values show as blank text.
        mTitle.setText(editorialContentFantasy.getTitle());
        if(editorialContentFantasy.getColor() != Color.TRANSPARENT){
            mTitle.setBackgroundColor(editorialContentFantasy.getColor());
        }
        mComment.setText(editorialContentFantasy.getComment());
        mButton.setText(editorialContentFantasy.getActionButton());

        String backgroundUrl = editorialContentFantasy.getThumbnailUrl();
        // StringUtils.isEmpty chooses between the remote image and the bundled one, and both are
        // center-cropped to fill the view.
        if(StringUtils.isEmpty(backgroundUrl)){
            Picasso.with(getContext()).load(R.drawable.fanzone_fantasy_background).fit().centerCrop().into(mBackground);
        } else{
            Picasso.with(getContext()).load(backgroundUrl).fit().centerCrop().into(mBackground);
        }
    }
}
