/*
 * An abstract list screen for editorial content that inflates a layout holding a RecyclerView, a
 * loading indicator, an error text and a SwipeRefreshLayout, then wires a pull-to-refresh handler
 * and internal item and share listeners to this view. Each time the view is attached to a window
 * it calls the subclass's refresh, and displayPlaceHolder switches the screen to a message when
 * there is nothing to show. External listeners are stored through setListener and
 * setShareListener.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.share.ShareListener;
import com.bradara.euro2016.editorialcontent.adapter.ContentItemListener;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class BaseEditorialContentsView extends FrameLayout {
  protected RecyclerView mRecyclerView;
  protected View mLoadingIndicator;
  ShareListener mShareListener;
  TextView mErrorVisualCallback;
  EditorialContentListener mListener;
  protected ContentItemListener mInternalEditorialContentListener;

  // A field initializer runs right after the FrameLayout super constructor and before init, so
  // this listener already exists while the layout is built.
  protected ShareListener mInternalShareListener = new InternalShareListener(this);
  protected SwipeRefreshLayout mSwipeRefreshLayout;

  public void setShareListener(ShareListener shareListener) {
    mShareListener = shareListener;
  }

  public void setListener(EditorialContentListener listener) {
    mListener = listener;
  }

  protected abstract void refresh();

  public BaseEditorialContentsView(Context context) {
    this(context, null);
  }

  public BaseEditorialContentsView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BaseEditorialContentsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // In a layout editor preview init is skipped, leaving every view field null.
    if (!isInEditMode()) {
      init(context);
    }
  }

  // Fades the list out, shows resId in the error text, stops the pull-to-refresh spinner and hides
  // the loading indicator, so any loading state ends on the message.
  protected void displayPlaceHolder(@StringRes int resId) {
    // Clearing the animator listener keeps a listener left from an earlier list animation from
    // firing when this fade ends.
    mRecyclerView.animate().setListener(null).alpha(0);
    mErrorVisualCallback.setVisibility(VISIBLE);
    mErrorVisualCallback.setText(resId);
    mSwipeRefreshLayout.setRefreshing(false);
    mLoadingIndicator.setVisibility(INVISIBLE);
  }

  protected void init(Context context) {
    // getLayoutId is called from the constructor, before subclass fields are set, so an override
    // must return a constant; its layout must hold all four ids below, since a missing one leaves
    // a null field and the next call on it throws.
    LayoutInflater.from(context).inflate(getLayoutId(), this);
    mRecyclerView = (RecyclerView) findViewById(R.id.editorial_contents_view_recycler);
    mLoadingIndicator = findViewById(R.id.editorial_contents_view_loader_indicator);
    mErrorVisualCallback = (TextView) findViewById(R.id.editorial_contents_view_error_visual_callback);
    mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.editorial_contents_view_refresh_layout);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.blue_euro);
    setUpInternalListener();
    setUpSwipeRefreshLayout();
  }

  @LayoutRes protected int getLayoutId() {
    return R.layout.editorial_contents_view;
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Runs on every attach, so detaching and reattaching the view loads the content again.
    refresh();
  }

  private void setUpSwipeRefreshLayout() {
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
  }

  private void setUpInternalListener() {
    mInternalEditorialContentListener = new InternalContentListener(this);
  }

}
