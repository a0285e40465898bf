/*
 * Renders one fan-zone card: a shared frame layout with a header title, background image and
 * action button, plus a body layout that each subclass supplies through getContentLayout(). The
 * card's height comes from its width and title rather than from its parent, so every card keeps
 * the same image proportion. Callers must give it content through setContent() and may give it a
 * callback through setCallback(); a tap on the card forwards that content to the callback.
 */
package com.bradara.euro2016.fanzone.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;

public abstract class FanZoneItemView extends FrameLayout implements View.OnClickListener {
    /**
     * Width-to-image-height ratio used by onMeasure: the area below the title is width / RATIO
     * pixels tall.
     */
    private static final float RATIO = 2.26f;

    protected ImageView mBackground;
    protected TextView mTitle;
    protected TextView mButton;

    @Nullable
    private FanZoneItemCallback mCallback;

    private EditorialContentFanzone mContent;

    public FanZoneItemView(Context context) {
        super(context);
        if (!isInEditMode()) initialize(context, null);
    }

    public FanZoneItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) initialize(context, attrs);
    }

    public FanZoneItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FanZoneItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Unlike the other constructors, this one runs initialize() without checking
        // isInEditMode().
        initialize(context, attrs);
    }

    /**
     * Builds the view tree once: it inflates the shared frame into this view, then adds the
     * subclass body into the anchor, then looks up the header views. A subclass that overrides
     * this must call it before touching mTitle, mBackground or mButton.
     */
    protected void initialize(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.fanzone_item_view, this);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fanzone_view_content_anchor);
        // The body is inflated with no parent, so layout_* attributes on its root element are
        // ignored, and the anchor gives it default FrameLayout params.
        frameLayout.addView(LayoutInflater.from(context).inflate(getContentLayout(), null));

        mTitle = (TextView) findViewById(R.id.fanzone_view_header_title);
        mBackground = (ImageView) findViewById(R.id.fanzone_view_background);
        mButton = (TextView) findViewById(R.id.fanzone_view_action_button);
        setOnClickListener(this);

        final Resources resources = context.getResources();
        setForeground(resources.getDrawable(R.drawable.selector_editorial_content));

        final int contentMargin = resources.getDimensionPixelSize(R.dimen.content_margin_bottom);

        // Full width with wrap-content height and a bottom margin for spacing between stacked
        // cards; onMeasure later overrides the height.
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = contentMargin;
        setLayoutParams(layoutParams);
    }

    @LayoutRes
    protected abstract int getContentLayout();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final float width = MeasureSpec.getSize(widthMeasureSpec);
        mTitle.measure(MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED));
        final float heightTitle = mTitle.getMeasuredHeight();
        final float height = width / RATIO + heightTitle;

        heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setContent(@NonNull EditorialContentFanzone content) {
        mContent = content;
    }

    public void setCallback(@Nullable FanZoneItemCallback callback) {
        mCallback = callback;
    }

    /**
     * Nothing is forwarded unless a callback is set and the content has a link; TextUtils.isEmpty
     * treats a null link as empty. setContent() must have been called before a click arrives.
     */
    @Override
    public void onClick(View v) {
        if (mCallback != null && !TextUtils.isEmpty(mContent.getLink())) {
            mCallback.onContentClicked(mContent);
        }
    }
}
