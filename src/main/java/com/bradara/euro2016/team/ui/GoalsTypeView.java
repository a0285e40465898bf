/*
 * Draws a player image tinted with one color, plus three filled circles whose radii scale a head
 * count and two foot counts against a total, each with a text label beside it. setStats stores the
 * counts and label texts. onMeasure fits the image into the padded area, places the three circle
 * centers at fixed fractions of the image, and picks one shared maximum radius. onLayout then
 * places the labels from those centers, so it relies on measuring having run first. onDraw scales
 * each radius by mPhase, which animateStats moves from 0 to 1 through setPhase.
 */
package com.bradara.euro2016.team.ui;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;

public class GoalsTypeView extends FrameLayout {

    private int mHeadValue;
    private int mLeftFootValue;
    private int mRightFootValue;
    /**
     * Denominator for every radius; setStats fills it from the total goals count.
     */
    private int mMaxValue;

    private float mPaddingTop;
    private float mPaddingBottom;
    private float mPaddingLeft;
    /**
     * Gap between a circle center and the near edge of its label; it comes from resources only
     * and, unlike the paddings, styled attributes cannot override it.
     */
    private float mCirclrLabelDistance;

    private TextView mHeaderValueTextView;
    private TextView mLeftFootValueTextView;
    private TextView mRightFootValueTextView;
    private LinearLayout mHeaderContainer;
    private LinearLayout mLeftFootContainer;
    private LinearLayout mRightFootContainer;

    private Paint mGoalCirclePaint;

    private @ColorInt int mColor;
    private PorterDuffColorFilter colorFilter;

    /**
     * Filled by onMeasure with the fitted image area and handed to the drawable as its bounds.
     */
    private Rect mPlayerImageBounds;

    private Drawable mPlayerDrawable;
    private Point mHeaderCenter;
    private Point mLeftFootCenter;
    private Point mRightFootCenter;

    /**
     * Largest radius each circle may reach at phase 1; onMeasure ends by giving all three the same
     * value.
     */
    private float mMaxCircleSizeHeader;
    private float mMaxCircleSizeLeft;
    private float mMaxCircleSizeRight;

    //Animation
    private float mPhase = 1.0f;
    /**
     * Animator from the latest animateStats call; mPhase starts at 1, so circles draw at full size
     * when no animation has run.
     */
    private ObjectAnimator mAnimatorY;


    public GoalsTypeView(Context context) {
        super(context);
        initialize(context, null);
    }

    public GoalsTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public GoalsTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public GoalsTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    /**
     * Custom View initialization
     * @param context
     * @param attrs
     */
    private void initialize(Context context, AttributeSet attrs) {
        // Attaches the layout's children to this view; the findViewById lookups below depend on
        // it.
        LayoutInflater.from(context).inflate(R.layout.goals_type_view, this, true);

        mHeaderContainer = (LinearLayout) findViewById(R.id.goals_type_view_header_container);
        mRightFootContainer = (LinearLayout) findViewById(R.id.goals_type_view_right_foot_container);
        mLeftFootContainer = (LinearLayout) findViewById(R.id.goals_type_view_left_foot_container);

        mHeaderValueTextView = (TextView) findViewById(R.id.goals_type_view_goals_header);
        mRightFootValueTextView = (TextView) findViewById(R.id.goals_type_view_goals_right_foot);
        mLeftFootValueTextView = (TextView) findViewById(R.id.goals_type_view_goals_left_foot);

        final Resources resources = getResources();
        // Resource defaults, replaced below by styled attributes when the view is inflated from
        // XML that sets them.
        mColor = ContextCompat.getColor(context, R.color.piechart_first_color);

        mPaddingTop = resources.getDimension(R.dimen.goals_type_view_padding_top);
        mPaddingBottom = resources.getDimension(R.dimen.goals_type_view_padding_bottom);
        mPaddingLeft = resources.getDimension(R.dimen.goals_type_view_padding_left_right);
        mCirclrLabelDistance = resources.getDimension(R.dimen.goals_type_view_circle_label_margin);

        if (attrs != null) {
            final TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.GoalsTypeView, 0, 0);

            // Styled attributes override the resource defaults only when present.
            mColor = typedArray.getColor(R.styleable.GoalsTypeView_color, mColor);
            mPaddingTop = typedArray.getDimension(R.styleable.GoalsTypeView_paddingTop, mPaddingTop);
            mPaddingBottom = typedArray.getDimension(R.styleable.GoalsTypeView_paddingBottom, mPaddingBottom);
            mPaddingLeft = typedArray.getDimension(R.styleable.GoalsTypeView_paddingLeftRight, mPaddingLeft);

            typedArray.recycle();
        }

        //Get the default player stats image and apply color filter
        colorFilter = new PorterDuffColorFilter(mColor, PorterDuff.Mode.MULTIPLY);

        mHeaderCenter = new Point();
        mLeftFootCenter = new Point();
        mRightFootCenter = new Point();

        mPlayerImageBounds = new Rect();

        mPlayerDrawable = ContextCompat.getDrawable(context, R.drawable.player_goals_stats);

        // mutate gives this view its own drawable state, so the color filter set below does not
        // tint other uses of the same drawable resource.
        if(mPlayerDrawable != null) {
            mPlayerDrawable.mutate();
        }

        //Draw style of the circles
        mGoalCirclePaint = new Paint();
        mGoalCirclePaint.setAntiAlias(true);
        mGoalCirclePaint.setColor(mColor);

        // MULTIPLY multiplies each pixel of the image by mColor, the same color used for the
        // circles.
        mPlayerDrawable.setColorFilter(colorFilter);

        // ViewGroups skip onDraw by default; without this the image and circles would never be
        // drawn.
        setWillNotDraw(false);

        // Layout editor preview: a total of 10, with 6 headers, 3 right-foot and 3 left-foot
        // goals.
        if (isInEditMode()) {
            setStats(10, 6, 3, 3); //sample data
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The drawable draws inside the bounds set in onMeasure, and the circles are painted over
        // it.
        mPlayerDrawable.draw(canvas);

        // Radius is the shared max radius times value over total times phase: max 40, total 10, 6
        // headers and phase 0.5 give 40/10*6*0.5 = 12.
        canvas.drawCircle(mHeaderCenter.x, mHeaderCenter.y, (mMaxCircleSizeHeader /mMaxValue) * mHeadValue * mPhase, mGoalCirclePaint);
        canvas.drawCircle(mLeftFootCenter.x, mLeftFootCenter.y, (mMaxCircleSizeLeft /mMaxValue) * mLeftFootValue * mPhase, mGoalCirclePaint);
        canvas.drawCircle(mRightFootCenter.x, mRightFootCenter.y, (mMaxCircleSizeRight /mMaxValue) * mRightFootValue * mPhase, mGoalCirclePaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        //Explicitly set the position of the labels
        float x, y;
        // The header label starts mCirclrLabelDistance right of its circle center and is
        // vertically centered on it; super.onLayout is not called, so the three containers are
        // positioned only here.
        x = mHeaderCenter.x + mCirclrLabelDistance;
        y = mHeaderCenter.y - mHeaderContainer.getMeasuredHeight() / 2;
        mHeaderContainer.layout((int) x, (int) y, (int) (x + mHeaderContainer.getMeasuredWidth()), (int) (y + mHeaderContainer.getMeasuredHeight()));

        x = mLeftFootCenter.x + mCirclrLabelDistance;
        y = mLeftFootCenter.y - mLeftFootContainer.getMeasuredHeight() / 2;
        mLeftFootContainer.layout((int) x, (int) y, (int) (x + mLeftFootContainer.getMeasuredWidth()), (int) (y + mLeftFootContainer.getMeasuredHeight()));

        // The right-foot label instead ends mCirclrLabelDistance left of its center, because that
        // circle sits at 0.18 of the image width, near its left edge.
        x = mRightFootCenter.x - mCirclrLabelDistance - mRightFootContainer.getMeasuredWidth();
        y = mRightFootCenter.y - mRightFootContainer.getMeasuredHeight() / 2;
        mRightFootContainer.layout((int) x, (int) y, (int) (x + mRightFootContainer.getMeasuredWidth()), (int) (y + mRightFootContainer.getMeasuredHeight()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are read without their mode, so the size the parent passes is always treated as
        // the space to fill.
        int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int availableHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        //Allow measure texts
        mHeaderContainer.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.AT_MOST));
        // Labels are measured before the geometry because onLayout needs their measured sizes;
        // each may take up to the whole view.
        mRightFootContainer.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.AT_MOST));
        mLeftFootContainer.measure(View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.AT_MOST));

        //Calculate the actual width and height depending on the available space of the screen
        //and the paddings
        if (availableHeight == 0) {
            // A zero height is derived from the width through the image ratio: width 1080, side
            // padding 20, ratio 0.5 and top and bottom padding 30 each give 1040/0.5+60 = 2140.
            int height = (int) ((availableWidth - mPaddingLeft * 2) / getFieldRatio() + mPaddingTop + mPaddingBottom);
            // Clamped so that paddings larger than the space cannot give a negative size.
            availableHeight = Math.max(height, 0);
        }

        if (availableWidth == 0) {
            // A zero width is derived the same way from the height, adding both side paddings
            // back.
            int width = (int) ((availableHeight - (mPaddingTop + mPaddingBottom)) * getFieldRatio() + mPaddingLeft * 2);
            availableWidth = Math.max(width, 0);
        }

        setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.EXACTLY));

        // From here on, the sizes describe the inner area inside the paddings.
        availableHeight -= (mPaddingTop + mPaddingBottom);
        availableWidth -= mPaddingLeft * 2;

        float playerSectionWidth;
        float playerSectionHeight;

        // The image keeps its ratio. An inner 400x600 area with ratio 0.5 is not narrower than
        // 600*0.5=300, so height limits it and the image becomes 300x600.
        if (availableWidth < availableHeight * getFieldRatio()) {
            playerSectionWidth = availableWidth;
            playerSectionHeight = playerSectionWidth / getFieldRatio();
        } else {
            playerSectionHeight = availableHeight;
            playerSectionWidth = getFieldRatio() * playerSectionHeight;
        }

        //Calculate the left and top margins (centering the drawable)
        int left = (int) ((availableWidth - playerSectionWidth) / 2);
        // Centering: in that example the 100 spare pixels give a left offset of 50, before the
        // left padding is added.
        left += mPaddingLeft;
        int top = (int) ((availableHeight - playerSectionHeight) / 2);
        top += mPaddingTop;

        //setPosition of the center of the circles for foot and head stats
        mHeaderCenter.set((int) (left + 0.59*playerSectionWidth), (int) (top + 0.07*playerSectionHeight));
        mRightFootCenter.set((int) (left + 0.18*playerSectionWidth), (int) (top + 0.92*playerSectionHeight));
        mLeftFootCenter.set((int) (left + 0.65*playerSectionWidth), (int) (top + 0.95*playerSectionHeight));

        //Calculates max radius of the circle (according to player´s limits / position on screen) (this will be the animation max value as well)
        mMaxCircleSizeHeader = Math.min(mHeaderCenter.y, mHeaderCenter.x);
        // The header bound above is its distance to the view's top and left edges. The left foot
        // is bounded by the right and bottom edges and by half the gap between the two foot
        // centers, so the foot circles cannot overlap. The right foot is bounded the same way by
        // the left and bottom edges.
        mMaxCircleSizeLeft = Math.min(getMeasuredWidth() - mLeftFootCenter.x, getMeasuredHeight() - mLeftFootCenter.y);
        mMaxCircleSizeLeft = Math.min(mMaxCircleSizeLeft, (mLeftFootCenter.x - mRightFootCenter.x) / 2);
        mMaxCircleSizeRight = Math.min(mRightFootCenter.x, getMeasuredHeight() - mRightFootCenter.y);
        mMaxCircleSizeRight = Math.min(mMaxCircleSizeRight, (mLeftFootCenter.x - mRightFootCenter.x) / 2);

        // The smallest bound becomes the common maximum, so equal counts always draw equal circles
        // and sizes compare directly.
        float minCircleRadius = Math.min(mMaxCircleSizeHeader, Math.min(mMaxCircleSizeRight, mMaxCircleSizeLeft));

        //Set the same max dimension value for all circles
        mMaxCircleSizeHeader = minCircleRadius;
        mMaxCircleSizeRight = minCircleRadius;
        mMaxCircleSizeLeft = minCircleRadius;

        // The image bounds match the fitted section, offset by the centering margins.
        mPlayerImageBounds.left = left;
        mPlayerImageBounds.top = top;
        mPlayerImageBounds.right = (int) playerSectionWidth + left;
        mPlayerImageBounds.bottom = (int) playerSectionHeight + top;

        mPlayerDrawable.setBounds(mPlayerImageBounds);
    }

    /**
     * <p>Defines the current animation phase</p>
     * @param phase Current animation phase
     */
    public void setPhase(float phase) {
        // ObjectAnimator finds this setter through the property name "phase", so renaming it
        // breaks animateStats; it only stores the value and does not invalidate.
        mPhase = phase;
    }

    /**
     * <p>Animates the graph from 0 to it’s assigned value</p>
     * @param duration Duration of the animation
     */
    public void animateStats(int duration) {
        //Animate the phase from 0 to 1
        mAnimatorY = ObjectAnimator.ofFloat(this, "phase", 0f, 1f);
        mAnimatorY.setDuration(duration);
        mAnimatorY.setInterpolator(new DecelerateInterpolator());
        // PhaseUpdateListener receives this view and is called on every animation update.
        mAnimatorY.addUpdateListener(new PhaseUpdateListener(this));
        mAnimatorY.start();
    }

    /**
     * <p>Animates the graph from 0 to it’s assigned value with default animation duration</p>
     */
    public void animateStats() {
        // ObjectAnimator durations are in milliseconds, so the default animation lasts 1.5
        // seconds.
        animateStats(1500);
    }

    /**
     * Set goals stats values and redraw the graph
     * @param totalGoals Total number of goals (Max value for the graph)
     * @param headerGoals Header goals
     * @param rightFootGoals Right foot goals
     * @param leftFootGoals Left foot goals
     */
    public void setStats (int totalGoals, int headerGoals, int rightFootGoals, int leftFootGoals) {
        // Arguments come in the order total, header, right foot, left foot; a count equal to the
        // total reaches the full shared radius.
        mHeadValue = headerGoals;
        mLeftFootValue = leftFootGoals;
        mRightFootValue = rightFootGoals;

        mHeaderValueTextView.setText(String.valueOf(headerGoals));
        mRightFootValueTextView.setText(String.valueOf(rightFootGoals));
        mLeftFootValueTextView.setText(String.valueOf(leftFootGoals));

        mMaxValue = totalGoals;
        // Only redraws: the geometry from onMeasure depends on size alone, so new counts need no
        // remeasure.
        invalidate();
    }

    /**
     * <p>Gets the size ratio of the whole player draw</p>
     * @return float representing the original width by height ratio of the player draw
     */
    private float getFieldRatio() {
        // Intrinsic width over height, so a 200x400 image gives 0.5; returns 0 when no drawable
        // was loaded.
        return mPlayerDrawable == null ? 0 : (float) mPlayerDrawable.getIntrinsicWidth() / mPlayerDrawable.getIntrinsicHeight();
    }
}
