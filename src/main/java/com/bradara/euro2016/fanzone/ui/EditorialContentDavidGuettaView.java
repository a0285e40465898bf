/*
 * Fan zone card with a title, a comment, an action button, a background image and a separate
 * foreground picture. Like the BTWH card, setContent falls back to its own string resources for an
 * empty title, comment or button text. Without a thumbnail URL it shows a bundled header drawable
 * and makes the foreground picture visible. With a URL it loads that image and hides the picture
 * while keeping its space.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;

public class EditorialContentDavidGuettaView extends FanZoneItemView implements View.OnClickListener{


    //#region Private fields
    private TextView mComment;

    /**
     * Visible only together with the bundled background.
     */
    private ImageView mDavidGuettaHimself;

    private Resources mResources;

    //#endregion

    public EditorialContentDavidGuettaView(Context context) {
        super(context);
    }

    public EditorialContentDavidGuettaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorialContentDavidGuettaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditorialContentDavidGuettaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void initialize(Context context, AttributeSet attrs) {
        super.initialize(context, attrs);
        mResources = getResources();
        // The comment is found under the BTWH comment id inside this card's own layout.
        mComment = (TextView)findViewById(R.id.fanzone_btwh_comment);
        mDavidGuettaHimself = (ImageView) findViewById(R.id.fanzone_david_guetta_himself);
    }


    @Override
    @LayoutRes protected int getContentLayout() {
        return R.layout.fanzone_david_guetta_content_view;
    }

    @Override
    public void setContent(@NonNull EditorialContentFanzone fanzone) {
        super.setContent(fanzone);

        String title = TextUtils.isEmpty(fanzone.getTitle()) ? mResources.getString(R.string.fanzone_david_guetta_title) :
                fanzone.getTitle();
        mTitle.setText(title);
        // A transparent color leaves the title's current background as it was.
        if(fanzone.getColor() != Color.TRANSPARENT){
            mTitle.setBackgroundColor(fanzone.getColor());
        }

        String comment = TextUtils.isEmpty(fanzone.getComment()) ? mResources.getString(R.string.fanzone_david_guetta_comment) :
                fanzone.getComment();
        mComment.setText(comment);

        String button = TextUtils.isEmpty(fanzone.getActionButton()) ? mResources.getString(R.string.fanzone_david_guetta_button_text) :
                fanzone.getActionButton();
        mButton.setText(button);

        String background = fanzone.getThumbnailUrl();
        if (TextUtils.isEmpty(background)) {
            Picasso.with(getContext())
                    .load(R.drawable.ic_background_draw_header)
                    .fit()
                    .centerInside()
                    .into(mBackground);
            // Both branches set the visibility, so a view bound again with a different model never
            // keeps the other branch's state.
            mDavidGuettaHimself.setVisibility(View.VISIBLE);
        } else {
            Picasso.with(getContext())
                    .load(background)
                    .fit()
                    .centerInside()
                    .into(mBackground);
            // INVISIBLE rather than GONE, so the picture still takes up its space in the layout.
            mDavidGuettaHimself.setVisibility(View.INVISIBLE);
        }

    }
}
