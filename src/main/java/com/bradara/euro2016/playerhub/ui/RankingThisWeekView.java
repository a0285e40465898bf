/*
 * Shows the week's headline and comment and can be shared as a ShareContent. setContent fills the
 * text and shows the share button only when a sharing URL exists. Tapping the button hands this
 * view to the ShareListener, and the share flow then reads the subject and text and renders an
 * image of the view. buildThumbnail must come before destroyThumbnail, which frees the cache and
 * restores the drawing-cache setting saved between the two calls.
 */
package com.bradara.euro2016.playerhub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.ShareContent;
import com.bradara.euro2016.util.ShareHelper;
import com.bradara.euro2016.util.ShareListener;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.editorialcontent.model.EditorialContentNews;

public class RankingThisWeekView extends FrameLayout implements View.OnClickListener, ShareContent {

    private TextView mTitle;
    private TextView mText;
    private ImageView mShareButton;
    /**
     * Drawing-cache flag as it was before buildThumbnail, restored by destroyThumbnail.
     */
    private boolean mThumbnailWasDrawingCacheEnabled;
    private ShareListener mShareListener;
    /**
     * Null until setContent runs; getShareExtraSubject reads it, so sharing must follow
     * setContent.
     */
    private EditorialContentNews mEditorialContent;

    public RankingThisWeekView(Context context) {
        super(context);
        initialize(context);
    }

    public RankingThisWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public RankingThisWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RankingThisWeekView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    public void setShareListener(ShareListener shareListener) {
        mShareListener = shareListener;
    }

    /**
     * Update RankingThisWeekView with a this week's content.
     *
     * @param editorialContent the content of the week to show
     */
    public void setContent(EditorialContentNews editorialContent) {
        mEditorialContent = editorialContent;
        mTitle.setText(editorialContent.getHeadLine());
        mText.setText(editorialContent.getComment());
        // The sharing URL is resolved with the context on each call; an empty result hides the
        // button but keeps its space.
        if(!StringUtils.isEmpty(editorialContent.getSharingUrl(getContext()))) {
            mShareButton.setVisibility(VISIBLE);
        } else {
            mShareButton.setVisibility(INVISIBLE);
        }
    }

    @Override
    public int getShareMimeType() {
        return 5;
    }

    @Override
    public String getShareExtraSubject() {
        return mEditorialContent.getHeadLine();
    }

    @Override
    public Bitmap buildThumbnail() {
        // Remember the current flag so destroyThumbnail can put it back.
        mThumbnailWasDrawingCacheEnabled = isDrawingCacheEnabled();
        // Hidden during capture so the share button is not drawn into the image, and shown again
        // afterwards.
        mShareButton.setVisibility(INVISIBLE);
        setDrawingCacheEnabled(true);
        // Builds the cache from the current view state; the cached bitmap belongs to the view and
        // is freed in destroyThumbnail.
        buildDrawingCache();
        Bitmap cache = getDrawingCache();
        Bitmap thumbnail = ShareHelper.createShareThumbnail(getContext(), cache);
        mShareButton.setVisibility(VISIBLE);
        return thumbnail;
    }

    @Override
    public void destroyThumbnail() {
        destroyDrawingCache();
        setDrawingCacheEnabled(mThumbnailWasDrawingCacheEnabled);
    }

    @Override
    public String getShareExtraText() {
        // Uses the title as currently displayed, then a line break, the share_from string, a space
        // and the app name.
        return mTitle.getText().toString() + "\n" + getContext().getString(R.string.share_from) + " " + ShareHelper.getAppName(getContext());
    }

    @Override
    public void onClick(View view) {
        // Only the share button registers this listener, in initialize, so any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.ranking_this_week_share:
                onShareButtonClick();
                break;
            default:
                break;
        }
    }

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ranking_this_week, this);
        mTitle = (TextView) findViewById(R.id.ranking_this_week_title);
        mText = (TextView) findViewById(R.id.ranking_this_week_text);
        mShareButton = (ImageView) findViewById(R.id.ranking_this_week_share);
        mShareButton.setOnClickListener(this);
    }

    private void onShareButtonClick() {
        // Without a listener the tap is ignored.
        if (mShareListener != null) {
            mShareListener.onShareRequested(this);
        }
    }
}
