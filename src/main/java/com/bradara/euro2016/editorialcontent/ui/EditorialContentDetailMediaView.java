/*
 * Header view for an editorial detail: an image with a caption that fades in, plus a play icon and
 * click handling for videos. init inflates the layout and caches the child views and the
 * foreground selector. One of the two setData overloads then binds either a generic item or a
 * video. Each overload sets clickability, icon visibility, click listener and foreground, so a
 * reused view switches correctly between the two kinds. onMeasure derives the height from the
 * width at a fixed ratio.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialBody;
import com.bradara.euro2016.editorialcontent.model.EditorialContentItem;
import com.bradara.euro2016.editorialcontent.model.EditorialContentVideo;

public class EditorialContentDetailMediaView extends FrameLayout implements View.OnClickListener {
    /**
     * Width-to-height ratio, about 16:9. For example, a 1080 px wide view is measured 607 px tall
     * (1080 / 1.778 = 607.4, truncated by the int cast).
     */
    private static final float RATIO = 1.778F;

    private Drawable mForegroundSelector;
    private TeamSelriTiaListener mListener;
    private EditorialBody mBody;

    private ImageView mImageView;
    private TextView mTitle;
    private View mPlayIcon;

    public EditorialContentDetailMediaView(Context context) {
        this(context, null);
    }

    public EditorialContentDetailMediaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorialContentDetailMediaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In the layout editor init is skipped, so the child view fields stay null there and
        // setData cannot be used.
        if (!this.isInEditMode()) {
            init(context);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = (int) (widthSize / RATIO);
        // Both specs are forced to EXACTLY, so the parent's height spec is ignored and the
        // children measure against the derived height.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));

        int padding = getResources().getDimensionPixelSize(R.dimen.default_padding);
        setPadding(0, 0, 0, padding);
        setBackgroundResource(R.color.activity_editorial_detail_background);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // A click reaches the listener only when a listener is set and the bound body reports
            // type VIDEO. The cast assumes such a body is an EditorialContentVideo.
            if (mBody.getType() == "VIDEO") {
                mListener.onClickVideo((EditorialContentVideo) mBody);
            }
        }
    }

    /**
     * The listener is read at click time, so it can be set before or after setData.
     */
    public void setListener(TeamSelriTiaListener listener) {
        mListener = listener;
    }

    public void setData(EditorialContentItem body) {
        mBody = body;

        // Clickability is cleared here and not set again, because this overload registers no click
        // listener.
        setClickable(false);
        mPlayIcon.setVisibility(View.INVISIBLE);
        String title = body.getCaption();
        // The HTML is rendered to its text before the credit is appended after a space, e.g.
        // caption <b>Goal</b> with credit Staff shows "Goal Staff". An empty caption leaves the
        // previous title text in place.
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(Html.fromHtml(title) + " " + body.getCredit());
        }
        // init starts the title at alpha 0; here it fades to fully opaque after a 500 ms delay
        // over 500 ms.
        mTitle.animate().alpha(1.0f).setStartDelay(500L).setDuration(500L);

        // A null URL loads the placeholder drawable itself. Otherwise the URL is loaded, with the
        // placeholder shown until it arrives, and both are fitted and center-cropped.
        if (body.getImageUrl() == null) {
            Picasso.with(getContext())
                    .load(R.drawable.editorial_content_view_placeholder)
                    .fit()
                    .centerCrop()
                    .into(mImageView);
        } else {
            Picasso.with(getContext())
                    .load(body.getImageUrl())
                    .placeholder(R.drawable.editorial_content_view_placeholder)
                    .fit()
                    .centerCrop()
                    .into(mImageView);
        }

        // Removing the listener and foreground undoes what the video overload sets, for a view
        // rebound from a video to an item.
        setOnClickListener(null);
        setForeground(null);
    }

    public void setData(EditorialContentVideo body) {
        mBody = body;

        setClickable(false);
        // The play icon shows only for videos; the item overload hides it.
        mPlayIcon.setVisibility(View.VISIBLE);
        String title = body.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // A video's title is followed by its source rather than a credit.
            mTitle.setText(Html.fromHtml(title) + " " + body.getSource());
        }
        mTitle.animate().alpha(1.0f).setStartDelay(500L).setDuration(500L);

        if (body.getImageUrl() == null) {
            Picasso.with(getContext())
                    .load(R.drawable.editorial_content_view_placeholder)
                    .fit()
                    .centerCrop()
                    .into(mImageView);
        } else {
            Picasso.with(getContext())
                    .load(body.getImageUrl())
                    .placeholder(R.drawable.editorial_content_view_placeholder)
                    .fit()
                    .centerCrop()
                    .into(mImageView);
        }

        // setOnClickListener also makes the view clickable again, undoing the setClickable(false)
        // above.
        setOnClickListener(this);
        setForeground(mForegroundSelector);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.editorial_content_detail_header_view, this);

        mImageView = (ImageView) findViewById(R.id.editorial_content_detail_view_thumbnail);
        mTitle = (TextView) findViewById(R.id.editorial_content_detail_view_title);
        mPlayIcon = findViewById(R.id.play_icon);

        // The title starts transparent so that each setData call can fade it in.
        mTitle.setAlpha(0.0f);

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // Loaded once and reused as the foreground every time a video is bound.
        mForegroundSelector = ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content);
    }

}
