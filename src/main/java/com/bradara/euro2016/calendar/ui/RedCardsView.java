/*
 * Draws a row of red-card images at a fixed card size from resources, each card overlapping the
 * one before. init decodes the bitmap and derives its aspect ratio. onMeasure sizes the view to
 * fit the current count exactly, and onDraw paints the cards left to right using the same 60%
 * step. setRedCards changes the count and asks for a new layout.
 */
package com.bradara.euro2016.calendar.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.bradara.euro2016.R;

public class RedCardsView extends View {

    private int mRedCardsCount;

    private Bitmap mRedCardBitmap;

    // Overlapping on 40% of card
    private int mCardSize;
    private float mRatio;

    private Paint mPaint;
    private Rect mSrcRect;
    private Rect mDstRect;

    public RedCardsView(Context context) {
        super(context);
        init(context, null);
    }

    public RedCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RedCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RedCardsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setBackgroundColor(Color.TRANSPARENT);

        Resources res = getResources();

        mRedCardBitmap = BitmapFactory.decodeResource(res, R.drawable.ic_red_card_border);
        mCardSize = res.getDimensionPixelSize(R.dimen.cards_view_red_card_size);
        mRedCardsCount = 0;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Width over height of the bitmap. A card is drawn mCardSize / mRatio tall, e.g. size 40
        // with ratio 0.8 gives 50.
        mRatio = 1f * mRedCardBitmap.getWidth() / (1f * mRedCardBitmap.getHeight());

        // The source covers the whole bitmap, so it is scaled into each destination rather than
        // cropped.
        mSrcRect = new Rect(0, 0, mRedCardBitmap.getWidth(), mRedCardBitmap.getHeight());
        mDstRect = new Rect(0, 0, mCardSize, (int) (mCardSize / mRatio));
    }

    public void setRedCards(int redCardsCount) {
        if (mRedCardsCount != redCardsCount) {
            mRedCardsCount = redCardsCount;
            // The measured width depends on the count, so a new layout pass is requested; an
            // unchanged count skips it.
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each card adds 60% of its size and the last adds the remaining 40%: 3 cards of 40 px
        // give 3·24 + 16 = 88. Zero cards still reserve 16 px. The parent's measure specs are
        // ignored.
        int width = (int) (mRedCardsCount * mCardSize * 0.6f + 0.4f * mCardSize);
        int height = (int) (mCardSize / mRatio);

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int x = 0;

        for (int i = 0; i < mRedCardsCount; i++) {
            // For size 40, cards start at x 0, 24 and 48, so the last one ends at 88, the measured
            // width.
            mDstRect.set(x, 0, x + mCardSize, (int) (mCardSize / mRatio));

            canvas.drawBitmap(mRedCardBitmap, mSrcRect, mDstRect, mPaint);

            // x is an int, so each float step is truncated when added.
            x += 0.6f * mCardSize;
        }
    }
}
