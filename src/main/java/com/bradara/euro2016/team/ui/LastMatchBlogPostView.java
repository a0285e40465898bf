/*
 * Binds one match and one blog post to a card: team names, logos loaded with Picasso, the score or
 * a dash, an optional image, an optional HTML comment with colored clickable links, and the post's
 * correspondent. setModel has to run before a click carries data, since onClick forwards the match
 * and correspondent stored there to the listener given to setListener. Taps on the card and on the
 * comment text both go to the same onClick.
 */
package com.bradara.euro2016.team.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.utils.NumberFormatter;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.calendar.model.MatchCorrespondant;
import com.bradara.euro2016.matchcenter.matchfeed.model.EditorialContentBlogPost;
import com.bradara.euro2016.matchcenter.matchfeed.ui.MatchCorrespondantsView;
import com.bradara.euro2016.ui.RatioImageView;

public class LastMatchBlogPostView extends FrameLayout implements View.OnClickListener {

    /**
     * Receives card clicks; while it is null, clicks do nothing.
     */
    private TeamSelriTiaListener mListener;

    private Match mMatch;
    private TextView mHomeTeamName;
    private ImageView mHomeTeamLogo;
    private TextView mMatchScore;
    private ImageView mAwayTeamLogo;
    private TextView mAwayTeamName;
    private RatioImageView mCommentImage;
    private TextView mComment;
    private MatchCorrespondantsView mMatchCorrespondantsView;

    private int mClickableLinkColor;

    /**
     * After setModel exactly one of these two is non-null, depending on which side the selected
     * team played.
     */
    private MatchCorrespondant mMatchHomeCorrespondant;
    private MatchCorrespondant mMatchAwayCorrespondant;

    public LastMatchBlogPostView(Context context) {
        super(context);
        init(context, null);
    }

    public LastMatchBlogPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LastMatchBlogPostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LastMatchBlogPostView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.last_match_blog_post_view, this, true);

        mHomeTeamName = (TextView) findViewById(R.id.last_match_blog_post_view_home_team_name);
        mHomeTeamLogo = (ImageView) findViewById(R.id.last_match_blog_post_view_home_team_logo);
        mMatchScore = (TextView) findViewById(R.id.last_match_blog_post_view_score);
        mAwayTeamLogo = (ImageView) findViewById(R.id.last_match_blog_post_view_away_team_logo);
        mAwayTeamName = (TextView) findViewById(R.id.last_match_blog_post_view_away_team_name);
        mCommentImage = (RatioImageView) findViewById(R.id.last_match_blog_post_view_last_comment_image);
        mComment = (TextView) findViewById(R.id.last_match_blog_post_view_last_comment);
        mMatchCorrespondantsView = (MatchCorrespondantsView) findViewById(R.id.last_match_blog_post_view_last_correspondants);

        mClickableLinkColor = ContextCompat.getColor(context, R.color.blue_light);

        // Fills the parent's width and wraps the content height when a parent adds the card
        // without params of its own.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        setOnClickListener(this);
        // Also registered on the comment text, so tapping it reaches onClick instead of stopping
        // at the text view, which handles link taps itself.
        mComment.setOnClickListener(this);

        // Foreground drawable painted over the whole card, including its children.
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content));
    }

    public void setListener(TeamSelriTiaListener listener) {
        mListener = listener;
    }

    public void setModel(int selectedTeamId, EditorialContentBlogPost blogPostModel, Match match) {
        mMatch = match;
        mHomeTeamName.setText(match.getHomeTeamName());
        mAwayTeamName.setText(match.getAwayTeamName());

        // Status 1 or 7 shows a dash in place of the score; any other status shows home and away
        // scores, such as "2 - 1".
        if (match.getStatus() == 1 || match.getStatus() == 7) {
            mMatchScore.setText("-");
        } else {
            String score = match.getHomeScore() + " - " + match.getAwayScore();
            mMatchScore.setText(score);
        }

        Picasso.with(getContext())
                .load(match.getHomeTeam().getLogoUrl())
                .fit().centerInside()
                .into(mHomeTeamLogo);

        Picasso.with(getContext())
                .load(match.getAwayTeam().getLogoUrl())
                .fit().centerInside()
                .into(mAwayTeamLogo);

        if (NumberFormatter.isEmpty(blogPostModel.getImageUrl())) {
            mCommentImage.setVisibility(GONE);
        } else {
            // Ratio from the post's image size, so 800x400 gives 2.0; the image view gets it
            // before loading, and the placeholder shows until Picasso delivers the image.
            float ratio = (float) blogPostModel.getImageWidth() / blogPostModel.getImageHeight();
            mCommentImage.setVisibility(GONE);
            mCommentImage.setWidthHeightRatio(ratio);
            mCommentImage.setImageResource(R.drawable.editorial_content_view_placeholder);
            Picasso.with(getContext())
                    .load(blogPostModel.getImageUrl())
                    .centerCrop().fit()
                    .placeholder(R.drawable.editorial_content_view_placeholder)
                    .into(mCommentImage);
            mCommentImage.setVisibility(VISIBLE);
        }


        // An empty comment hides the text view; otherwise its HTML is turned into spans with
        // clickable links.
        if (NumberFormatter.isEmpty(blogPostModel.getComment())) {
            mComment.setVisibility(GONE);
        } else {
            mComment.setVisibility(VISIBLE);
            setTextViewHTML(mComment, blogPostModel.getComment());
        }

        MatchCorrespondant correspondant = new MatchCorrespondant();
        correspondant.setImageUrl(blogPostModel.getCorrespondantImageUrl());
        correspondant.setDisplayName(blogPostModel.getCorrespondantName());
        // The post belongs to the selected team's side. If that team is at home, the correspondent
        // shows on the home side and the away one is cleared; otherwise the reverse. The team code
        // is filled with the team name.
        if (selectedTeamId == match.getHomeTeamId()) {
            correspondant.setTeamCode(match.getHomeTeamName());
            mMatchCorrespondantsView.setMatchCorrespondants(correspondant, null);
            mMatchHomeCorrespondant = correspondant;
            mMatchAwayCorrespondant = null;
        } else {
            correspondant.setTeamCode(match.getAwayTeamName());
            mMatchCorrespondantsView.setMatchCorrespondants(null, correspondant);
            mMatchAwayCorrespondant = correspondant;
            mMatchHomeCorrespondant = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Forwards the state stored by the last setModel call.
        if (mListener != null) {
            mListener.onTeamSelriTiaRequested(mMatch, mMatchHomeCorrespondant, mMatchAwayCorrespondant);
        }
    }

    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Range and flags are read before the URL span is removed, because a removed span has no
        // position; the clickable span takes the exact same range and flags.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);

        ClickableSpan clickable = new LinkClickSpan(this, span);
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);

        // Link text is colored separately because the URL span that gave it link styling is
        // removed above.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mClickableLinkColor);
        strBuilder.setSpan(foregroundColorSpan, start, end, flags);
    }

    /**
     * Turns html text into text span (with clickable links) and sets it to textView
     * @param textView TextView container for the spanned text
     * @param html HTML text to be spanned (normally contains <a> links)
     */
    private void setTextViewHTML(TextView textView, String html) {
        // A null string leaves the text view's previous text in place.
        if (html != null) {
            CharSequence sequence = Html.fromHtml(html);
            // Copied into a builder because the URL spans have to be swapped for other spans.
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
            for (URLSpan span : urls) {
                makeLinkClickable(strBuilder, span);
            }

            textView.setText(strBuilder);
            // LinkMovementMethod passes taps on text to the ClickableSpans; without it the links
            // would only look colored.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
