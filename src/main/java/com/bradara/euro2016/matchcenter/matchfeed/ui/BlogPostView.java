/*
 * Renders one match-feed post as a card whose placement and colours depend on the post's team id.
 * setBlogPost stores the post, fills the text, aligns the card, header and comment, then picks
 * colours through updateCardColors and an optional icon through getPictoResId. A team id of 0 or
 * below gives a centred, full-width grey card with the minute header hidden. A team id equal to
 * the match team id puts the card on the start side, and any other positive id puts it on the end
 * side. onMeasure reads the stored post, so the next layout narrows team cards to a share of the
 * parent width.
 */
package com.bradara.euro2016.matchcenter.matchfeed.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.matchcenter.matchfeed.model.EditorialContentBlogPost;

import java.util.Locale;

public class BlogPostView extends FrameLayout {
    /**
     * Fraction of the parent width given to team cards in onMeasure; with a 1000 px parent, the
     * card is measured at exactly 800 px.
     */
    private static final float BLOG_POST_VIEW_MAX_PARENT_WIDTH = 0.8f;
    /**
     * Renders the minute with a trailing apostrophe, so 45 becomes "45'".
     */
    private static final String FORMAT_MINUTE = "%d'";
    private TextView mComment;
    private TextView mMinute;
    private ImageView mPicto;
    private LinearLayout mHeader;
    private CardView mCardView;

    /**
     * Stays null until setBlogPost runs, and until then onMeasure keeps the default FrameLayout
     * measure.
     */
    private EditorialContentBlogPost mEditorialContentBlogPost;

    /**
     * Colour ints are resolved once in init, so each setBlogPost call only applies them.
     */
    private int mGoalBackgroundColor;
    private int mSimpleCommentaryBackgroundColor;
    private int mBlackTextColor;

    public BlogPostView(Context context) {
        super(context);
        init(context, null);
    }

    public BlogPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BlogPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Inflates the card layout directly into this FrameLayout, which is why the findViewById
        // calls below find the children right away.
        LayoutInflater.from(context).inflate(R.layout.editorial_content_blog_post, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mHeader = (LinearLayout) findViewById(R.id.editorial_content_blog_post_header);
        mCardView = (CardView) findViewById(R.id.editorial_content_blog_post_card_view);
        mComment = (TextView) findViewById(R.id.editorial_content_blog_post_comment);
        mMinute = (TextView) findViewById(R.id.editorial_content_blog_post_minute);
        mPicto = (ImageView) findViewById(R.id.editorial_content_blog_post_picto);
        mSimpleCommentaryBackgroundColor = ContextCompat.getColor(getContext(), R.color.grey_dark);
        mGoalBackgroundColor = ContextCompat.getColor(getContext(), R.color.blue_light);
        mBlackTextColor = ContextCompat.getColor(getContext(), R.color.dark_primary_text);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // team events take a fixed share of the parent width, simple commentary keeps the default measure
        if (mEditorialContentBlogPost != null && mEditorialContentBlogPost.getIdTeam() > 0) {
            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

            // Re-measures the card after the default pass, with the width fixed to 80% of the
            // parent spec size and the height unconstrained, so the card wraps its text at the
            // narrower width.
            mCardView.measure(
                    MeasureSpec.makeMeasureSpec((int) (widthSize * BLOG_POST_VIEW_MAX_PARENT_WIDTH), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mCardView.getMeasuredHeight(), MeasureSpec.UNSPECIFIED));

            // The view's height is the card height plus its top and bottom margins; a 200 px card
            // with 8 px margins gives 216 px.
            final int childHeight = mCardView.getMeasuredHeight() +
                    ((FrameLayout.LayoutParams) mCardView.getLayoutParams()).bottomMargin;
            final int height = childHeight + ((FrameLayout.LayoutParams) mCardView.getLayoutParams()).topMargin;

            setMeasuredDimension(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    public void setBlogPost(int matchTeamId, EditorialContentBlogPost editorialContentBlogPost) {
        mEditorialContentBlogPost = editorialContentBlogPost;

        mComment.setText(mEditorialContentBlogPost.getTranslatedEvent());

        // Every branch below sets the gravity of the card, header and comment, so a view reused
        // for another post keeps no alignment from the previous one. The MATCH_PARENT width only
        // matters for commentary, since onMeasure re-measures team cards.
        if (mEditorialContentBlogPost.getIdTeam() <= 0) {
            ((FrameLayout.LayoutParams) mCardView.getLayoutParams()).gravity = Gravity.CENTER;
            ((FrameLayout.LayoutParams) mCardView.getLayoutParams()).width = LayoutParams.MATCH_PARENT;

            // gravity of header to LEFT | START
            mHeader.setGravity(Gravity.START | Gravity.LEFT);
            // The header holds the minute, so only team posts show one.
            mHeader.setVisibility(GONE);

            // gravity of comment to LEFT | START
            ((LinearLayout.LayoutParams) mComment.getLayoutParams()).gravity = Gravity.START | Gravity.LEFT;
            mComment.setGravity(Gravity.START | Gravity.LEFT);

        } else {
            // display the minute
            mHeader.setVisibility(VISIBLE);
            // Locale.getDefault() makes the digits follow the device locale.
            mMinute.setText(String.format(Locale.getDefault(), FORMAT_MINUTE, mEditorialContentBlogPost.getMinute()));

            // Posts of the given match team go to the start side. Every other positive team id
            // goes to the end side, with the header and text aligned the same way.
            if (mEditorialContentBlogPost.getIdTeam() == matchTeamId) {
                // gravity of card to LEFT | START
                ((FrameLayout.LayoutParams) mCardView.getLayoutParams()).gravity = Gravity.START | Gravity.LEFT;

                // gravity of header to LEFT | START
                mHeader.setGravity(Gravity.START | Gravity.LEFT);

                // gravity of comment to LEFT | START
                ((LinearLayout.LayoutParams) mComment.getLayoutParams()).gravity = Gravity.START | Gravity.LEFT;
                mComment.setGravity(Gravity.START | Gravity.LEFT);
            } else {
                // gravity of card to RIGHT | END
                ((FrameLayout.LayoutParams) mCardView.getLayoutParams()).gravity = Gravity.END | Gravity.RIGHT;

                // gravity of header to RIGHT | END
                mHeader.setGravity(Gravity.END | Gravity.RIGHT);

                // gravity of comment to RIGHT | END
                ((LinearLayout.LayoutParams) mComment.getLayoutParams()).gravity = Gravity.END | Gravity.RIGHT;
                mComment.setGravity(Gravity.END | Gravity.RIGHT);
            }
        }

        // Colours and icon depend only on the post, not on matchTeamId, and are applied after
        // alignment.
        updateCardColors(mEditorialContentBlogPost);

        // populate the picto if needed
        int pictoResId = getPictoResId(mEditorialContentBlogPost);
        // getPictoResId returns 0 for codes it does not map, which hides the icon rather than
        // leaving one from an earlier post visible.
        if (pictoResId > 0) {
            mPicto.setImageResource(pictoResId);
            mPicto.setVisibility(VISIBLE);
        } else {
            mPicto.setVisibility(GONE);
        }
    }

    private void updateCardColors(EditorialContentBlogPost editorialContentBlogPost) {
        // The team-id test comes first, so a post without a team stays grey even when its code is
        // 3. Only team posts with code 3 get mGoalBackgroundColor, and other team posts get a
        // white card with dark text.
        if (editorialContentBlogPost.getIdTeam() <= 0) {
            // simple commentary
            mCardView.setCardBackgroundColor(mSimpleCommentaryBackgroundColor);
            mComment.setTextColor(Color.WHITE);
            mMinute.setTextColor(Color.WHITE);
        } else if (editorialContentBlogPost.getCode() == 3) {
            mCardView.setCardBackgroundColor(mGoalBackgroundColor);
            mComment.setTextColor(Color.WHITE);
            mMinute.setTextColor(Color.WHITE);
        } else {
            mCardView.setCardBackgroundColor(Color.WHITE);
            mComment.setTextColor(mBlackTextColor);
            mMinute.setTextColor(mBlackTextColor);
        }
    }

    @DrawableRes
    private int getPictoResId(EditorialContentBlogPost editorialContentBlogPost) {
        int pictoResId;

        // Maps codes 1 to 5 to drawables. Code 3 uses ic_goal_white, which sits on the coloured
        // card that updateCardColors gives team posts with that code, while code 5 uses ic_goal.
        switch (editorialContentBlogPost.getCode()) {
            case 1:
                pictoResId = R.drawable.ic_yellow_card;
                break;

            case 2:
                pictoResId = R.drawable.ic_red_card;
                break;

            case 3:
                pictoResId = R.drawable.ic_goal_white;
                break;

            case 4:
                pictoResId = R.drawable.ic_player_in;
                break;

            case 5:
                pictoResId = R.drawable.ic_goal;
                break;

            // Any other code returns 0, which setBlogPost treats as no icon.
            default:
                pictoResId = 0;
                break;
        }

        return pictoResId;
    }
}
