/*
 * Shows a gallery card with up to four thumbnails, a title and a "+N" count of the images not
 * shown. setModel picks one of three DisplayStrategy classes in rotation, counts how many
 * thumbnails to fill and arms a one-time image load. onMeasure and onLayout then hand the sizing
 * and placement of the child views to that strategy. The first layout pass after setModel loads
 * the images with Picasso and fills the texts. setModel must run before the view is first
 * measured, because both passes call the strategy without a null check.
 */
package com.bradara.euro2016.editorialcontent.ui.gallery;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.BackgroundTransitions;
import com.bradara.euro2016.editorialcontent.model.EditorialContentGallery;

/**
 * View that contains an EditorialContentGallery view
 */

public class EditorialContentGalleryView extends FrameLayout {

    private static final String TAG = EditorialContentGalleryView.class.getSimpleName();

    /**
     * Cap on the number of thumbnails drawn, matching the four image views in the layout; images
     * beyond it are counted into the "+N" text instead.
     */
    private static final int MAX_THUMBNAIL = 4;

    private ImageView mFirstThumbnail;
    private ImageView mSecondThumbnail;
    private ImageView mThirdThumbnail;
    private ImageView mFourthThumbnail;
    private TextView mMoreText;
    private TextView mTitle;
    /**
     * Receives gallery clicks. It is package-private like mModel, and the GalleryClickHandler
     * built in init is handed this view.
     */
    GalleryClickListener mListener;
    EditorialContentGallery mModel;
    private DisplayStrategy mDisplayStrategy;
    /**
     * Set by setModel and cleared by the first onLayout after it, so images and texts are bound
     * once per model rather than on every layout pass.
     */
    private boolean mMustLoadBitmap;
    private View.OnClickListener mInternalListener;
    /**
     * Number of thumbnails to fill, from 0 to MAX_THUMBNAIL; it decides which case the switch in
     * onLayout starts from.
     */
    private int mThumbnailNumber;
    /**
     * Half the default padding in pixels. It is used as the top padding and passed to the strategy
     * for spacing the children.
     */
    private int mPadding;
    // Shared by all instances so that successive galleries cycle through the layouts
    private static int sStrategyIndex = 0;

    public EditorialContentGalleryView(Context context) {
        this(context, null);
    }

    public EditorialContentGalleryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorialContentGalleryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipped in the layout editor preview, so nothing is inflated or looked up there.
        if(!isInEditMode()) {
            init(context);
        }
    }

    public void setModel(EditorialContentGallery model) {
        mModel = model;
        // The shared counter picks the strategy. Indexes 0, 1, 2 and 3 give First, Second, Third
        // and Second again, so four successive galleries show layouts 1-2-3-2 before the cycle
        // repeats.
        switch (sStrategyIndex % 4){
            case 0 :
                mDisplayStrategy = new FirstDisplayStrategy();
                break;
            case 1 :
                mDisplayStrategy = new SecondDisplayStrategy();
                break;
            case 2 :
                mDisplayStrategy = new ThirdDisplayStrategy();
                break;
            case 3 :
                mDisplayStrategy = new SecondDisplayStrategy();
                break;
            // Logs the problem and leaves mDisplayStrategy at whatever value it already had.
            default:
                Log.e(TAG, "No displaying strategy found");
                break;
        }
        // The counter advances on every call, so setting a new model on the same view also shifts
        // the cycle seen by the next gallery.
        sStrategyIndex++;
        // A model with 7 images gives 4 thumbnails, and one with 2 images gives 2.
        mThumbnailNumber = Math.min(mModel.size(), MAX_THUMBNAIL);
        mMustLoadBitmap = true;
    }

    public void setListener(GalleryClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The strategy measures every child and returns the total width at index 0 and the height
        // at index 1.
        int[] dimension = mDisplayStrategy.measureThumbnails(widthMeasureSpec, heightMeasureSpec,
                mFirstThumbnail, mSecondThumbnail, mThirdThumbnail, mFourthThumbnail, mMoreText, mTitle, mPadding);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(dimension[0], MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(dimension[1], MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Placement of the children is left entirely to the strategy; the bounds passed to
        // onLayout are not used.
        mDisplayStrategy.layoutThumbnails(mFirstThumbnail, mSecondThumbnail, mThirdThumbnail, mFourthThumbnail,
                mMoreText, mTitle, mPadding);

        if(mModel != null && mMustLoadBitmap) {
            mMustLoadBitmap = false;
            // No case breaks until case 1. With 3 thumbnails, URLs 2, 1 and 0 load into the third,
            // second and first views and the title is set, so every count from 1 to 4 ends by
            // setting the title. A count of 0 loads nothing and leaves the title unset.
            switch (mThumbnailNumber){
                case 4:
                    Picasso.with(getContext()).load(mModel.getUrl(3)).placeholder(R.drawable.editorial_content_view_placeholder).fit().centerCrop().into(mFourthThumbnail);
                case 3:
                    Picasso.with(getContext()).load(mModel.getUrl(2)).placeholder(R.drawable.editorial_content_view_placeholder).fit().centerCrop().into(mThirdThumbnail);
                case 2:
                    Picasso.with(getContext()).load(mModel.getUrl(1)).placeholder(R.drawable.editorial_content_view_placeholder).fit().centerCrop().into(mSecondThumbnail);
                case 1:
                    Picasso.with(getContext()).load(mModel.getUrl(0)).placeholder(R.drawable.editorial_content_view_placeholder).fit().centerCrop().into(mFirstThumbnail);
                    mTitle.setText(mModel.getTitle());
                    break;
                default:
                    break;
            }
            // Counts the images not shown as thumbnails: 7 images with 4 thumbnails give "+3", and
            // 2 images with 2 thumbnails give "+0".
            String moreText = "+" + (mModel.size() - mThumbnailNumber);
            mMoreText.setText(moreText);
        }
    }

    private void init(Context context) {
        // Inflates the children straight into this FrameLayout, which is why the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.editorial_content_gallery_view, this);
        // Views
        mFirstThumbnail = (ImageView) findViewById(R.id.editorial_content_gallery_view_main);
        mSecondThumbnail = (ImageView) findViewById(R.id.editorial_content_gallery_view_second);
        mThirdThumbnail = (ImageView) findViewById(R.id.editorial_content_gallery_view_third);
        mFourthThumbnail = (ImageView) findViewById(R.id.editorial_content_gallery_view_fourth);
        mMoreText = (TextView) findViewById(R.id.editorial_content_gallery_view_more);
        mTitle = (TextView) findViewById(R.id.editorial_content_gallery_view_title);

        // Ripples
        setForeground(BackgroundTransitions.createRipple(Color.TRANSPARENT, ContextCompat.getColor(context, R.color.editorial_content_gallery_view_foreground_pressed)));
        // The ripple set just above is drawn in the foreground, over the thumbnails, while this
        // solid color fills the area behind them.
        setBackgroundColor(ContextCompat.getColor(context, R.color.editorial_content_gallery_view_background));

        // Listener
        mInternalListener = new GalleryClickHandler(this);
        setOnClickListener(mInternalListener);

        mPadding = context.getResources().getDimensionPixelSize(R.dimen.default_padding_half);

        mMustLoadBitmap = false;
        mThumbnailNumber = 0;

        // Only the top edge is padded; the left, right and bottom padding stay at zero.
        setPadding(0, mPadding, 0, 0);
    }
}
