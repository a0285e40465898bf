/*
 * Shows a paged list of article editorial content for the configured cup in a vertical
 * RecyclerView. refresh resets paging and locks scrolling, and retrieveEditorialContent asks for
 * the next page of 20 with a 1-based start index. onContentRetrieve appends each page, clearing
 * the adapter first when the page answers a refresh, and a page shorter than 20 marks the end.
 * ScrollLoadListener and ContentSubscriber are given this view, and subclasses can swap the data
 * source and adapter through getEditorialContentsObservable and createAdapter.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.bradara.euro2016.editorialcontent.adapter.ContentAdapter;
import com.bradara.euro2016.editorialcontent.adapter.ContentItemListener;
import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.init.ConfigProvider;
import com.bradara.euro2016.init.InitConfig;
import com.bradara.euro2016.io.ApiProvider;
import com.bradara.euro2016.io.EditorialContentMapper;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.util.ShareListener;
import com.bradara.euro2016.ui.recycler.ScrollEnabler;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;
import rx.bn;

public class EditorialContentsView extends BaseEditorialContentsView {

  private static final int ITEM_PER_PAGE = 20;

  ContentAdapter mEditorialContentAdapter;

  Subscription mEditorialContentSubscription;

  LinearLayoutManager mLayoutManager;

  /**
   * Set to false once a page comes back with fewer than ITEM_PER_PAGE items, and reset to true by
   * refresh.
   */
  boolean mCanLoadMore;

  /**
   * True from refresh until its first page arrives, which tells onContentRetrieve to drop the old
   * items first.
   */
  boolean mIsRefreshing;
  boolean mIsLoadingMore;

  /**
   * Pages received since the last refresh; sets the start index of the next request.
   */
  private int mPageCount;

  private int mRoundId;
  private int mCupSeasonId;
  private int mCupId;
  private ScrollEnabler mScrollEnabler;

  public EditorialContentsView(Context context) {
    super(context);
  }

  public EditorialContentsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public EditorialContentsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void init(Context context) {
    super.init(context);
    setUpRecyclerView();
    final InitConfig initConfig = ConfigProvider.getInitConfig(context);
    mCupId = initConfig.getCupId();
    mCupSeasonId = initConfig.getCupSeasonId();
    mRoundId = initConfig.getRoundId();

  }

  @NonNull
  protected Observable<ArrayList<BaseEditorialContent>> getEditorialContentsObservable(int cupId,
      int itemPerPage, int startFrom) {
    // The API response goes through the result and content transformers and is then mapped into a
    // list of BaseEditorialContent.
    return ApiProvider.getApi(getContext())
        .getArticlesEditorialContent(cupId, itemPerPage, startFrom)
        .compose(ObservableTransformers.API_RESULT_TRANSFORMER)
        .compose(ObservableTransformers.CONTENT_TRANSFORMER)
        .map(EditorialContentMapper.toContents);
  }

  protected ContentAdapter createAdapter(ContentItemListener listener, ShareListener shareListener) {
    return new ContentAdapter(getContext(), listener, mInternalShareListener, null);
  }

  @Override protected void refresh() {
    ObservableTransformers.unsubscribe(mEditorialContentSubscription);
    // Scrolling stays off until the first page of the refresh arrives, when onContentRetrieve
    // turns it back on.
    mScrollEnabler.setEnabled(false);
    mCanLoadMore = true;
    mIsRefreshing = true;
    mPageCount = 0;
    retrieveEditorialContent();
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    ObservableTransformers.unsubscribe(mEditorialContentSubscription);
  }

  protected void onContentRetrieve(ArrayList<BaseEditorialContent> contents) {
    // Counted first, so the next request starts after this page.
    mPageCount++;

    if (mIsRefreshing) {
      mIsRefreshing = false;
      mScrollEnabler.setEnabled(true);
      mSwipeRefreshLayout.setRefreshing(false);
      // The list is made transparent while its items are replaced.
      mRecyclerView.setAlpha(0);
      mEditorialContentAdapter.clear();

      if (!mCanLoadMore) {
        mCanLoadMore = true;
      }
    }

    if (mIsLoadingMore) {
      mEditorialContentAdapter.setLoadingMore(false);
      mIsLoadingMore = false;
    }

    mEditorialContentAdapter.notifyDataSetChanged();
    mEditorialContentAdapter.addItems(contents);

    mLoadingIndicator.animate().alpha(0).setListener(new HideLoadingListener(this));

    // A short page ends paging: a page of 13 items sets this false. A last page of exactly 20
    // leaves it true until a later request returns fewer.
    if (contents.size() < ITEM_PER_PAGE) {
      mCanLoadMore = false;
    }
  }

  final void retrieveEditorialContent() {
    // The start index for page n is n * 20 + 1, so page 0 starts at 1 and page 2 at 41.
    mEditorialContentSubscription = getEditorialContentsObservable(mCupId, ITEM_PER_PAGE,
        mPageCount * ITEM_PER_PAGE + 1 /* Index is 1 based */).subscribe(onEditorialContentRetrieved());
  }

  @NonNull
  private bn<ArrayList<BaseEditorialContent>> onEditorialContentRetrieved() {
    return new ContentSubscriber(this);
  }

  private void setUpRecyclerView() {
    mLayoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mEditorialContentAdapter = createAdapter(mInternalEditorialContentListener, mInternalShareListener);
    mRecyclerView.setAdapter(mEditorialContentAdapter);
    // Starts transparent, as it is again after each refresh in onContentRetrieve.
    mRecyclerView.setAlpha(0f);
    mPageCount = 0;
    mIsLoadingMore = false;
    mCanLoadMore = true;
    mRecyclerView.addOnScrollListener(new ScrollLoadListener(this));
    // Created enabled; refresh turns it off to block scrolling until the first page arrives.
    mScrollEnabler = new ScrollEnabler(true);
    mRecyclerView.addOnItemTouchListener(mScrollEnabler);
  }

}
