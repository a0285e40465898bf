/*
 * Shows a match header with names, flags and score, plus a paged feed of blog posts for one team
 * id and match, fetched through the API client into a MatchFeedAdapter. start packs the id, the
 * match and two correspondants into the intent. onCreate reads them, builds the header and an
 * extra correspondants event, sets up the recycler and fetches page 0. Each page request replaces
 * mPostsSubscription and reports to a SelriTiaSubscriber that receives this activity. The adapter
 * asks for further pages through onNewPageRequested, and addData decides whether it may ask again.
 */
package com.bradara.euro2016.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.helpers.EditorialContentCallback;
import com.bradara.euro2016.helpers.ShareHelper;
import com.bradara.euro2016.helpers.ShareRequest;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.calendar.model.MatchCorrespondant;
import com.bradara.euro2016.common.BaseUpActivity;
import com.bradara.euro2016.editorialcontent.model.EditorialContentMatchCorrespondants;
import com.bradara.euro2016.io.ApiClient;
import com.bradara.euro2016.io.ResponseMappers2;
import com.bradara.euro2016.io.internal.ObservableTransformers;
import com.bradara.euro2016.matchcenter.MatchCenterActivity;
import com.bradara.euro2016.matchcenter.matchfeed.MatchFeedAdapter;
import com.bradara.euro2016.matchcenter.matchfeed.MatchFeedListener;
import com.bradara.euro2016.matchcenter.matchfeed.model.EditorialContentBlogPostEvent;

import java.util.ArrayList;

import rx.Subscription;

public class TeamSelriTiaActivity extends BaseUpActivity implements View.OnClickListener,
		EditorialContentCallback, MatchFeedListener {

	private static final String TAG = TeamSelriTiaActivity.class.getSimpleName();

	private static final String EXTRA_TEAM_SELRITIA_ID = "extra_team_selritia_id";
	private static final String EXTRA_MATCH = "extra_match";
	private static final String EXTRA_MATCH_HOME_CORRESPONDANT = "extra_match_home_correspondant";
	private static final String EXTRA_MATCH_AWAY_CORRESPONDANT = "extra_match_away_correspondant";

	/**
	 * Page size; it is also the threshold in addData for keeping load-more enabled.
	 */
	private final int ITEM_PER_PAGE = 20;

	private long mTeamSelritiaId;
	private Match mMatch;
	Subscription mPostsSubscription;
	private View mProgressBar;
	private View mErrorView;
	private MatchFeedAdapter mAdapter;
	RecyclerView mRecyclerView;
	EditorialContentBlogPostEvent mMatchCorrespondantsBlogPostEvent;

	/**
	 * Zero-based page index; the request offset is this page times ITEM_PER_PAGE.
	 */
	int mCurrentPage = 0;
	private boolean mIsLoadingMoreEnabled = true;

	/**
	 * The match and both correspondants travel as parcelables. onCreate calls methods on the match
	 * directly, so a match must be passed.
	 */
	public static void start(Context context,
							 long teamSelriTiaId,
							 Match match,
							 MatchCorrespondant homeCorrespondant,
							 MatchCorrespondant awayCorrespondant) {
		Intent intent = new Intent(context, TeamSelriTiaActivity.class);
		intent.putExtra(EXTRA_TEAM_SELRITIA_ID, teamSelriTiaId);
		intent.putExtra(EXTRA_MATCH, match);
		intent.putExtra(EXTRA_MATCH_HOME_CORRESPONDANT, homeCorrespondant);
		intent.putExtra(EXTRA_MATCH_AWAY_CORRESPONDANT, awayCorrespondant);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_selritia);

		Toolbar toolbar = (Toolbar) findViewById(R.id.activity_team_selritia_toolbar);
		initActionBar(toolbar, R.string.latest_from);

		Bundle data = getIntent().getExtras();
		mTeamSelritiaId = data.getLong(EXTRA_TEAM_SELRITIA_ID);
		mMatch = data.getParcelable(EXTRA_MATCH);

		TextView teamHome = (TextView) findViewById(R.id.activity_team_selritia_home_team_name);
		teamHome.setText(mMatch.getHomeTeamName());

		ImageView imgTeamHome = (ImageView) findViewById(R.id.activity_team_selritia_home_team_logo);
		Picasso.with(this).load(mMatch.getHomeTeam().getFlagUrl())
				.fit().centerCrop().into(imgTeamHome);

		TextView txtScore = (TextView) findViewById(R.id.activity_team_selritia_score);
		// Status 1 or 7 shows a dash; any other status shows both scores, so 2 and 1 give "2 - 1".
		if (mMatch.getStatus() == 1
				|| mMatch.getStatus() == 7) {
			txtScore.setText("-");
		} else {
			txtScore.setText(mMatch.getHomeScore() + " - " + mMatch.getAwayScore());
		}

		ImageView imgTeamAway = (ImageView) findViewById(R.id.activity_team_selritia_away_team_logo);
		Picasso.with(this).load(mMatch.getAwayTeam().getFlagUrl())
				.fit().centerCrop().into(imgTeamAway);

		TextView teamAway = (TextView) findViewById(R.id.activity_team_selritia_away_team_name);
		teamAway.setText(mMatch.getAwayTeamName());

		findViewById(R.id.activity_team_selritia_match).setOnClickListener(this);

		// extra feed item presenting both match correspondants
		MatchCorrespondant homeCorrespondant = data.getParcelable(EXTRA_MATCH_HOME_CORRESPONDANT);
		MatchCorrespondant awayCorrespondant = data.getParcelable(EXTRA_MATCH_AWAY_CORRESPONDANT);
		mMatchCorrespondantsBlogPostEvent = new EditorialContentBlogPostEvent();
		EditorialContentMatchCorrespondants correspondants = new EditorialContentMatchCorrespondants();
		correspondants.setHomeCorrespondant(homeCorrespondant);
		correspondants.setAwayCorrespondant(awayCorrespondant);

		// The event carries fixed id and post id values set here rather than values taken from a
		// response.
		mMatchCorrespondantsBlogPostEvent.setId(10);
		mMatchCorrespondantsBlogPostEvent.setPostId("2039");
		mMatchCorrespondantsBlogPostEvent.setMatchCorrespondants(correspondants);

		mErrorView = findViewById(R.id.activity_team_selritia_error);
		mProgressBar = findViewById(R.id.activity_team_selritia_progressbar);
		mRecyclerView = (RecyclerView) findViewById(R.id.activity_team_selritia_recycler);
		// The recycler starts fully transparent. displayRecycler fades only the progress bar and
		// hands the animation to a ProgressAnimatorListener holding this activity.
		mRecyclerView.setAlpha(0f);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new MatchFeedAdapter(this, this);
		mAdapter.setListener(this);
		mRecyclerView.setAdapter(mAdapter);

		retrieveBlogPosts();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the subscription from the latest page request is held, and that is the one released
		// here.
		ObservableTransformers.unsubscribe(mPostsSubscription);
	}

	@Override
	public void onShareRequested(ShareRequest shareRequest) {
		ShareHelper.share(this, shareRequest);
	}

	/**
	 * The page index is advanced before fetching, so the second request after page 0 asks for
	 * offset 20, and page 2 asks for offset 40, each with size 20.
	 */
	@Override
	public void onNewPageRequested() {
		mCurrentPage++;
		retrieveBlogPosts();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.activity_team_selritia_match:
				MatchCenterActivity.start(this, mMatch.getMatchId());
				break;
		}
	}

	/**
	 * The offset is mCurrentPage * ITEM_PER_PAGE, so page 0 starts at 0. Results pass through the
	 * shared scheduling and error handling and are mapped to blog-post events before reaching the
	 * subscriber.
	 */
	private void retrieveBlogPosts() {
		mPostsSubscription = ApiClient.getInstance(this)
				.getTeamSelriTia(
						mTeamSelritiaId,
						mMatch.getMatchId(),
						mCurrentPage * ITEM_PER_PAGE,
						ITEM_PER_PAGE
				)
				.compose(ObservableTransformers.APPLY_SCHEDULERS)
				.compose(ObservableTransformers.HANDLE_ERRORS)
				.map(ResponseMappers2.TO_BLOG_POST_EVENTS)
				.subscribe(new SelriTiaSubscriber(this));
	}

	/**
	 * These three methods are package-visible and are not called within this class. onError shows
	 * the error view and hides the progress bar while keeping its layout space.
	 */
	final void onError() {
		mErrorView.setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(View.INVISIBLE);
	}

	final void displayRecycler() {
		mProgressBar.animate().alpha(0f).setListener(new ProgressAnimatorListener(this));
	}

	/**
	 * Merges rather than replaces, so earlier pages stay in the adapter. A page of 20 items keeps
	 * load-more enabled, while a page of 12 turns it off.
	 */
	final void addData(ArrayList<EditorialContentBlogPostEvent> data) {
		mAdapter.mergeMatchFeedEvents(data);
		// a full page means more posts may follow
		mIsLoadingMoreEnabled = data.size() >= ITEM_PER_PAGE;

		if (mIsLoadingMoreEnabled) {
			mAdapter.setLoadingMoreEnabled(true);
		} else {
			mAdapter.setLoadingMoreEnabled(false);
		}
	}
}
