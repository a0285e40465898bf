package com.bradara.euro2016.menu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;

/**
 * Menu header image whose height follows the drawable's aspect ratio at whatever width it is
 * given.
 */
class MenuHeaderView extends ImageView {

    private int mIntrinsicWidth;
    private int mIntrinsicHeight;

    /**
     * Constructor, initializes this view.
     *
     * @param context
     *            the context to be used.
     */
    public MenuHeaderView(final Context context) {
        this(context, null);
    }

    /**
     * Constructor, initializes this view.
     *
     * @param context
     *            the context to be used.
     * @param attrs
     *            attributes passed via xml.
     */
    public MenuHeaderView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor, initializes this view.
     *
     * @param context
     *            the context to be used.
     * @param attrs
     *            attributes passed via xml.
     * @param defStyle
     *            style for this view.
     */
    public MenuHeaderView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a 720x400 drawable in a 360 wide spec gives factor 0.5 and an exact height of
        // 200. A zero width spec gives height 0.
        float factor = (float) originalWidth / (float) mIntrinsicWidth;
        int measuredHeight = (int) (factor * mIntrinsicHeight);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    /**
     * Init method for internal initialization.
     *
     * @param context
     *            the context to be used.
     */
    private void init(Context context) {
        // The resource must be a BitmapDrawable. It is read only for its intrinsic size, which
        // onMeasure needs before any layout pass.
        BitmapDrawable drawable = (BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.ic_background_menu_header);
        mIntrinsicHeight = drawable.getIntrinsicHeight();
        mIntrinsicWidth = drawable.getIntrinsicWidth();
        setScaleType(ScaleType.CENTER_CROP);
        // Picasso loads the image asynchronously. fit() waits until the view has been measured.
        Picasso.with(context).load(R.drawable.ic_background_menu_header).fit().centerCrop().into(this);
    }
}
