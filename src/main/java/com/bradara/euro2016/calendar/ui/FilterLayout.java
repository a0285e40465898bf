/*
 * A speed-dial overlay: a main floating button sits in the bottom-right corner, and tapping it
 * fades in a full-size background and slides a column of FilterItemView rows, one per
 * CalendarFilter, up from the button. setFilters reuses existing rows, adds missing ones, hides
 * extras and picks an initial row. Picking a row, by click or at start, stores it in
 * mSelectedFilter, raises mPropagateNewFilterSelected and closes the menu. mIsOpen drives toggle,
 * background taps and onBackPressed. Measuring and layout are done by hand, stacking rows upward
 * from the button; the rows are reached through FilterItemIterator.
 */
package com.bradara.euro2016.calendar.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.bradara.euro2016.R;
import com.bradara.euro2016.calendar.filter.CalendarFilter;

import java.util.Iterator;
import java.util.List;

public class FilterLayout extends ViewGroup implements View.OnClickListener, FilterItemListener,
        Iterable<FilterItemView> {

    /**
     * Delay step in milliseconds between rows; open and close multiply it by each row's position
     * to stagger the animations.
     */
    private static final long ANIMATION_TIME_BETWEEN_ITEMS = 50;
    private static final long ANIMATION_BACKGROUND_DURATION = 300;
    private static final long ANIMATION_FILTER_DURATION = 100;

    View mBackground;
    private FloatingActionButton mMainButton;

    /**
     * Set at the end of open and close, before their animations finish, so a second tap during an
     * animation already sees the new state.
     */
    private boolean mIsOpen;

    @Nullable
    private List<CalendarFilter> mFilters;

    private float mItemSpacing;
    private float mPadding;
    @ColorInt private int mBackgroundColor;
    @ColorInt private int mMainButtonColor;
    /**
     * These flags are needed because -1 as an int is opaque white, a valid color. The -1 marker
     * alone cannot tell a missing attribute from an explicit white.
     */
    private boolean mBackgroundColorGiven;
    private boolean mMainButtonColorGiven;
    private Drawable mMainButtonDrawable;

    @Nullable
    FilterLayoutListener mListener;


    @Nullable
    FilterItemView mSelectedFilter;
    /**
     * Set to true by onFilterClicked just before close; within this class only initialize sets it
     * to false.
     */
    boolean mPropagateNewFilterSelected;

    public FilterLayout(Context context) {
        super(context);
        initialize(context, null);
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    @TargetApi(21)
    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.filter_layout, this, true);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FilterLayout);
            // -1 marks an attribute that was not given.
            this.mBackgroundColor = a.getColor(R.styleable.FilterLayout_backgroundColor, -1);
            this.mBackgroundColorGiven = a.hasValue(R.styleable.FilterLayout_backgroundColor);
            // Both dimensions use -1 as a marker for "not given", which checkParameters replaces
            // with a resource default.
            this.mItemSpacing = a.getDimension(R.styleable.FilterLayout_itemSpacing, -1);
            this.mPadding = a.getDimension(R.styleable.FilterLayout_padding, -1);
            this.mMainButtonColor = a.getColor(R.styleable.FilterLayout_mainButtonColor, -1);
            this.mMainButtonColorGiven = a.hasValue(R.styleable.FilterLayout_mainButtonColor);
            this.mMainButtonDrawable = a.getDrawable(R.styleable.FilterLayout_mainButtonDrawable);
            // The TypedArray must be recycled once all attributes have been read.
            a.recycle();
        }

        // Must run before the colors and drawable below are applied to the views, so that defaults
        // are already in place.
        checkParameters();

        this.mBackground = findViewById(R.id.filter_layout_background);
        this.mMainButton = (FloatingActionButton) findViewById(R.id.filter_layout_main_button);
        mMainButton.setBackgroundTintList(ColorStateList.valueOf(mMainButtonColor));
        mMainButton.setImageDrawable(mMainButtonDrawable);

        mMainButton.setOnClickListener(this);
        mBackground.setOnClickListener(this);

        this.mBackground.setBackgroundColor(mBackgroundColor);
        // Lets children draw outside their own bounds, such as rows moved by translationY during
        // the open and close animations.
        this.setClipChildren(false);

        this.mIsOpen = false;
        // Starts closed with the background GONE, so it takes no clicks until open makes it
        // visible.
        this.mBackground.setVisibility(View.GONE);
        this.mPropagateNewFilterSelected = false;
    }

    /**
     * Padding and item spacing both fall back to default_padding. The colors fall back only when
     * the value is -1 and no attribute was present, so an explicit white attribute is kept.
     */
    private void checkParameters() {
        Resources resources = this.getResources();
        if (mPadding == -1) {
            mPadding = resources.getDimension(R.dimen.default_padding);
        }
        if (mItemSpacing == -1) {
            mItemSpacing = resources.getDimension(R.dimen.default_padding);
        }
        if (mBackgroundColor == -1 && !mBackgroundColorGiven) {
            mBackgroundColor = ContextCompat.getColor(getContext(), R.color.filter_layout_background_color);
        }
        if (mMainButtonColor == -1 && !mMainButtonColorGiven) {
            mMainButtonColor = ContextCompat.getColor(getContext(), R.color.filter_layout_main_button_color);
        }
        if (mMainButtonDrawable == null) {
            mMainButtonDrawable = ContextCompat.getDrawable(getContext(), R.drawable.calendar_filter_main_button);
        }
    }

    @Override
    public Iterator<FilterItemView> iterator() {
        return new FilterItemIterator(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The l, t, r and b arguments are ignored. Everything is placed in this view's own
        // coordinates, from its measured width and height.
        this.mBackground.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // The main button sits in the bottom-right corner, inset by mPadding. For example, with a
        // measured height of 1000, a 56 px button and 16 px padding, the button spans 928 to 984
        // vertically, and height starts at 928.
        int height = (int) (getMeasuredHeight() - mMainButton.getMeasuredHeight() - mPadding);
        // Right edge shared by the button and every row, so they are all right-aligned at width
        // minus padding.
        int height2 = (int) (getMeasuredWidth() - mPadding);
        mMainButton.layout(
                (int) (getMeasuredWidth() - mMainButton.getMeasuredWidth() - mPadding),
                height,
                height2,
                (int) (getMeasuredHeight() - mPadding));

        if (mFilters != null) {
            for (FilterItemView item : this) {
                if (item.getVisibility() == View.GONE) {
                    // Layout stops at the first GONE row. In the iterator's order, initializeItems
                    // makes GONE only the rows past the filter count, so every row that holds a
                    // filter is laid out before this point.
                    return;
                }
                // Rows stack upward. Continuing with spacing 16 and 40 px rows: the first row
                // spans 872 to 912, height becomes 872, and the next row spans 816 to 856.
                height = (int) (height - mItemSpacing);
                item.layout(
                        (int) (getMeasuredWidth() - item.getMeasuredWidth() - mPadding),
                        height - item.getMeasuredHeight(),
                        height2,
                        height
                        );
                height -= item.getMeasuredHeight();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured here only once mFilters has been set.
        if (mFilters != null) {
            measureChild(mMainButton, widthMeasureSpec, heightMeasureSpec);
            for (FilterItemView item : this) {
                measureChild(item, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    /**
     * Row i in iterator order receives filter i, becomes INVISIBLE and listens to this layout.
     * Rows past the filter count get a null model and become GONE, and any missing rows are
     * created with alpha 0. For example, 5 rows and 3 filters reuses three rows and hides two; 2
     * rows and 4 filters reuses both and adds two.
     */
    private void initializeItems() {
        if (mFilters == null) {
            throw new UnsupportedOperationException("Invalid filters");
        }

        int i = 0;
        for (FilterItemView item : this) {
            if (i < mFilters.size()) {
                item.setVisibility(View.INVISIBLE);
                item.setModel(mFilters.get(i));
                item.setListener(this);
            } else {
                item.setModel(null);
                item.setVisibility(View.GONE);
            }
            i++;
        }

        for (; i < mFilters.size(); i++) {
            FilterItemView itemView = new FilterItemView(getContext(), mFilters.get(i));
            itemView.setListener(this);
            itemView.setAlpha(0f);
            addView(itemView);
        }
    }

    /**
     * A null or empty list hides the whole layout. The initial selection goes through
     * onFilterClicked, which does nothing without a listener, so setListener must come first for
     * it to take effect. When it does take effect, it also runs close, even though the menu was
     * never opened.
     */
    public void setFilters(@Nullable List<CalendarFilter> filters, int initialIndex) {
        this.mFilters = filters;
        if (mFilters != null && !mFilters.isEmpty()) {
            setVisibility(View.VISIBLE);
            initializeItems();
            if (initialIndex >= 0 && initialIndex < mFilters.size()) {
                Iterator<FilterItemView> it = iterator();
                while (it.hasNext()) {
                    FilterItemView item = it.next();
                    // Rows are compared by filter equality, so if the list holds equal filters,
                    // the first matching row in iteration order is chosen.
                    if (item.getFilter() != null && item.getFilter().equals(mFilters.get(initialIndex))) {
                        onFilterClicked(item);
                        return;
                    }
                }
            } else {
                // An out-of-range index, such as -1, falls back to the first row in iteration
                // order.
                onFilterClicked(iterator().next());
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter_layout_main_button:
                toggle();
                break;
            case R.id.filter_layout_background:
                if (mIsOpen) {
                    close();
                }
                break;
        }
    }

    private void toggle() {
        if (mIsOpen) {
            close();
        } else {
            open();
        }
    }

    private void close() {
        if (mFilters == null) {
            throw new UnsupportedOperationException("Invalid filters");
        }

        // The extra step makes the background fade start after all rows have begun moving. With 3
        // filters, the background waits 4 × 50 = 200 ms, and the rows wait 150, 100 and 50 ms in
        // iteration order. The top row moves first and the one next to the button moves last.
        int nbFilters = mFilters.size() + 1;

        mBackground.animate()
                .setListener(new FilterCloseAnimatorListener(this))
                .alpha(0f)
                .setDuration(ANIMATION_BACKGROUND_DURATION)
                .setStartDelay(nbFilters * ANIMATION_TIME_BETWEEN_ITEMS)
                .start();

        nbFilters--;

        AccelerateInterpolator interpolator = new AccelerateInterpolator();

        Iterator<FilterItemView> it = iterator();
        while (it.hasNext()) {
            FilterItemView item = it.next();
            if (item.isEnabled()) {
                // Mark the selected filter
                item.setSelected(mSelectedFilter != null && mSelectedFilter.equals(item));
                item.animate()
                        .translationY(mMainButton.getTop() - item.getTop())
                        .setListener(new FilterItemCloseListener(this, item))
                        .alpha(0f)
                        .setDuration(ANIMATION_FILTER_DURATION)
                        .setStartDelay((nbFilters--) * ANIMATION_TIME_BETWEEN_ITEMS)
                        .setInterpolator(interpolator);
            }
        }

        mIsOpen = false;
    }

    private void open() {
        // Alpha is reset before the view is made visible, so the fade always starts from
        // transparent. Setting the listener to null clears the close listener left on this same
        // animator by close.
        this.mBackground.setAlpha(0f);
        this.mBackground.setVisibility(View.VISIBLE);
        this.mBackground.animate().alpha(1.0f)
                .setStartDelay(0)
                .setDuration(ANIMATION_BACKGROUND_DURATION)
                .setListener(null);

        // Starts at 1, so the row next to the button waits 50 ms and each row above it waits 50 ms
        // more, which expands the column bottom-up.
        int nbFiltersItemVisible = 1;

        DecelerateInterpolator interpolator = new DecelerateInterpolator();

        for (FilterItemView item : this) {
            if (item.isEnabled()) {
                item.animate()
                        .translationY(0f)
                        .setDuration(ANIMATION_FILTER_DURATION)
                        .setInterpolator(interpolator)
                        .setListener(new FilterItemOpenListener(this, item))
                        .alpha(1.0f)
                        .setStartDelay((nbFiltersItemVisible++) * ANIMATION_TIME_BETWEEN_ITEMS);
            }
        }

        mIsOpen = true;
    }

    /**
     * Returns true only when the press was used to close an open menu, so the caller can skip its
     * default back handling.
     */
    public boolean onBackPressed() {
        boolean res = false;
        if (mIsOpen) {
            close();
            res = true;
        }

        return res;
    }

    @Override
    public void onFilterClicked(@NonNull FilterItemView filterItemView) {
        // Without a listener, the click is ignored entirely: no selection is stored and nothing
        // closes.
        if (mListener != null) {
            if (filterItemView.getFilter() == null) {
                // A row with a null filter is rejected; rows reach this point only through their
                // own FAB or through setFilters.
                throw new IllegalArgumentException("Something went wrong : invalid filter.");
            }
            mSelectedFilter = filterItemView;
            mPropagateNewFilterSelected = true;
            close();
        }
    }

    public void setListener(@Nullable FilterLayoutListener listener) {
        this.mListener = listener;
    }
}
