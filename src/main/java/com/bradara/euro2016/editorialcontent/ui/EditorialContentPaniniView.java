/*
 * Fills a fan-zone item view with an editorial fan-zone item: a titled header with a colour, a
 * white comment line, an action button label and a background image loaded with Picasso.
 * initialize runs the parent's setup first, then looks up the comment view from the layout.
 * setContent calls the parent's version before overwriting the shared title, button and background
 * fields.
 */
package com.bradara.euro2016.editorialcontent.ui;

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
import com.bradara.euro2016.fanzone.ui.FanZoneItemView;

public class EditorialContentPaniniView extends FanZoneItemView implements View.OnClickListener {

    private TextView mComment;

    public EditorialContentPaniniView(Context context) {
        super(context);
    }

    public EditorialContentPaniniView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorialContentPaniniView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This constructor needs API 21, as does the four-argument View constructor it reaches.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditorialContentPaniniView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);
        this.mComment = (TextView) findViewById(R.id.fanzone_fantasy_comment);
        mComment.setTextColor(Color.WHITE);
    }

    @LayoutRes
    @Override
    protected int getContentLayout() {
        return R.layout.fanzone_fantasy_view;
    }

    @Override
    public void setContent(@NonNull EditorialContentFanzone content) {
        super.setContent(content);
        mTitle.setText(content.getTitle());
        // Zero is treated as unset and replaced by the header colour resource; any other int is
        // used as an ARGB colour.
        if(content.getColor() != 0) {
            mTitle.setBackgroundColor(content.getColor());
        } else {
            mTitle.setBackgroundResource(R.color.fanzone_panini_header_text_color);
        }
        mComment.setText(content.getComment());
        mButton.setText(content.getActionButton());
        String imgUrl = content.getThumbnailUrl();
        // Both branches load into the background, so every call replaces its image; with no
        // thumbnail URL a bundled drawable is used.
        if(StringUtils.isEmpty(imgUrl)){
            // fit() waits until the target has a size, and centerCrop scales the image to cover it
            // and crops the overflow.
            Picasso.with(getContext())
                    .load(R.drawable.ic_background_panini)
                    .fit().centerCrop()
                    .into(mBackground);
        } else {
            Picasso.with(getContext())
                    .load(imgUrl)
                    .fit().centerCrop()
                    .into(mBackground);
        }
    }

}
