/*
 * Shows a daily or match summary as a titled card of paragraphs with an optional share button, and
 * serves as the ShareContent source for sharing that card. setSummary picks the title from the
 * item's runtime type, joins its paragraphs and hides the share button when the item has no
 * sharing URL. buildThumbnail draws the background and the centred card into a bitmap, adds a
 * watermark and caches it until destroyThumbnail clears it. setSummary must have run and the card
 * must be laid out, with a non-zero size, before sharing starts.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.ShareContent;
import com.bradara.euro2016.util.ShareHelper;
import com.bradara.euro2016.util.ShareListener;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.editorialcontent.model.EditorialContentDailySummary;
import com.bradara.euro2016.editorialcontent.model.EditorialContentSummary;

import java.util.ArrayList;

public class EditorialContentSummaryView extends FrameLayout implements ShareContent {

    private View mCard;
    private TextView mTitle;
    private TextView mText;
    private View mBackground;
    private EditorialContentSummary mEditorialContentSummary;
    private View mShareButton;
    ShareListener mShareListener;

    private Bitmap mThumbnail;

    public EditorialContentSummaryView(Context context) {
        this(context, null);
    }

    public EditorialContentSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorialContentSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode())
            init(context);
    }

    public void setSummary(EditorialContentSummary editorialContentSummary) {
        mEditorialContentSummary = editorialContentSummary;
        if (editorialContentSummary instanceof EditorialContentDailySummary) {
            mTitle.setText(R.string.daily_summary);
        } else {
            mTitle.setText(R.string.match_summary);
        }
        ArrayList<String> content = editorialContentSummary.getSummary();
        // The list must be non-null; each paragraph gets a blank line after it and trim drops the
        // last one, so ["A", "B"] gives "A\n\nB" and an empty list gives empty text.
        String text = "";
        for (int i = 0; i < content.size(); i++) {
            text += content.get(i) + "\n\n";
        }
        mText.setText(text.trim());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
        // between items with and without a sharing URL.
        if (StringUtils.isEmpty(editorialContentSummary.getSharingUrl(getContext()))) {
            mShareButton.setVisibility(View.INVISIBLE);
        } else {
            mShareButton.setVisibility(View.VISIBLE);
        }
    }

    public void setShareListener(ShareListener listener) {
        this.mShareListener = listener;
    }

    @Override
    public int getShareMimeType() {
        return 5;
    }

    @Override
    public String getShareExtraSubject() {
        // Reads the item stored by setSummary, so it must not be called before that.
        return mEditorialContentSummary.getHeadLine();
    }

    @Override
    public Bitmap buildThumbnail() {
        // Cached: later calls return the same bitmap even if the summary has changed, until
        // destroyThumbnail runs.
        if(mThumbnail == null) {
            // The bitmap takes the card's size, and the background is drawn first so the card
            // lands on top of it.
            mThumbnail = Bitmap.createBitmap(mCard.getWidth(), mCard.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mThumbnail);
            canvas.drawColor(ContextCompat.getColor(getContext(), R.color.calendar_match_view_sharing_background));
            mBackground.draw(canvas);
            mCard.setDrawingCacheEnabled(true);
            // The drawing cache is a bitmap of the card as currently drawn.
            mCard.buildDrawingCache();
            Bitmap cardViewBitmap = mCard.getDrawingCache();
            int avatarHeight = cardViewBitmap.getHeight();
            // center the card bitmap on the thumbnail
            float centerWidth = (mThumbnail.getWidth()) / 2.f;
            // With a cache the size of the card, a 1000×400 card gives x = 500 - 500 = 0 and y =
            // 200 - 200 = 0, so the card fills the bitmap.
            float x = centerWidth - cardViewBitmap.getWidth() / 2.f;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvas.drawBitmap(cardViewBitmap, x, mThumbnail.getHeight() / 2.f - avatarHeight / 2.f, paint);
            // The watermarked bitmap returned here replaces the field, so it is the one cached and
            // returned.
            mThumbnail = ShareHelper.addWatermark(getContext(), mThumbnail);
        }
        return mThumbnail;
    }

    @Override
    public void destroyThumbnail() {
        // Must follow buildThumbnail; the bitmap is recycled and dropped so the next build draws a
        // fresh one.
        mThumbnail.recycle();
        mThumbnail = null;
    }

    @Override
    public String getShareExtraText() {
        return getContext().getString(R.string.share_from) + " " + ShareHelper.getAppName(getContext());
    }

    private void init(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.editorial_content_summary, this);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(lp);

        mTitle = (TextView) findViewById(R.id.editorial_content_summary_title);
        mText = (TextView) findViewById(R.id.editorial_content_summary_text);
        mBackground = (View) findViewById(R.id.editorial_content_summary_background);
        mCard = (View) findViewById(R.id.editorial_content_summary_layout);
        mShareButton = (View) findViewById(R.id.editorial_content_summary_share);
        // Only the share button gets a click listener, built around this view; the card itself
        // gets just the touch-feedback foreground.
        mShareButton.setOnClickListener(new EditorialContentSummaryShareClickListener(this));
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content));
    }



}
