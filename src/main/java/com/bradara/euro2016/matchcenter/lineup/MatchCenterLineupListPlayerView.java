/*
 * Builds one lineup row that pairs a home player with an away player, each with a round photo, bib
 * number, name and a strip of event views. setPlayers fills each half in turn. For each side it
 * cancels that side's previous photo load, starts a new one through setPlayerImage, writes the
 * texts, and rebuilds the event strip through addEvents, which turns goals, cards and
 * substitutions into child views. A null player hides that half but keeps its space. Colours and
 * sizes for event views are read from resources once in init and reused by every addEvents call.
 */
package com.bradara.euro2016.matchcenter.lineup;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.bradara.euro2016.R;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.matchcenter.lineup.model.Event;
import com.bradara.euro2016.matchcenter.lineup.ui.MatchCenterLineupGoalView;
import com.bradara.euro2016.model.Player;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MatchCenterLineupListPlayerView extends RelativeLayout {
    private TextView mHomeName;
    private TextView mHomeNumber;
    private TextView mAwayName;
    private TextView mAwayNumber;
    private CircleImageView mHomeImage;
    private CircleImageView mAwayImage;
    /**
     * Kept so the next setPlayers call can cancel this side's pending photo load; Picasso holds
     * only a weak reference to a Target, so this field also keeps the load from being dropped.
     */
    private Target mHomePlayerImageTarget;
    private Target mAwayPlayerImageTarget;
    private LinearLayout mHomeEvents;
    private LinearLayout mAwayEvents;
    /**
     * Passed to addEvents as its starting goal view; addEvents creates its own goal view when this
     * is null.
     */
    private MatchCenterLineupGoalView mHomeGoal;
    private MatchCenterLineupGoalView mAwayGoal;
    /**
     * mInColor and mOutColor colour the substitution minute, mEventPadding pads every event view
     * and mEventHeight is the fixed pixel height of event views, all resolved once in init.
     */
    private int mInColor;
    private int mOutColor;
    private int mEventPadding;
    private int mEventHeight;

    public MatchCenterLineupListPlayerView(Context context) {
        super(context);
        init(context);
    }

    public MatchCenterLineupListPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchCenterLineupListPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Skipped in the layout editor, so all view fields and resource values stay unset there.
     */
    private void init(final Context context) {
        if (!isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.matchcenter_lineups_list_playerview, this, true);
            mHomeImage = (CircleImageView) findViewById(R.id.matchcenter_lineup_list_player_home_image);
            mAwayImage = (CircleImageView) findViewById(R.id.matchcenter_lineup_list_player_away_image);
            mHomeNumber = (TextView) findViewById(R.id.matchcenter_lineup_list_player_home_number);
            mAwayNumber = (TextView) findViewById(R.id.matchcenter_lineup_list_player_away_number);
            mHomeName = (TextView) findViewById(R.id.matchcenter_lineup_list_player_home_name);
            mAwayName = (TextView) findViewById(R.id.matchcenter_lineup_list_player_away_name);
            mHomeEvents = (LinearLayout) findViewById(R.id.matchcenter_lineup_list_player_home_events);
            mAwayEvents = (LinearLayout) findViewById(R.id.matchcenter_lineup_list_player_away_events);
            mInColor = ContextCompat.getColor(context, R.color.match_center_lineup_subs_in);
            mOutColor = ContextCompat.getColor(context, R.color.match_center_lineup_subs_out);
            mEventPadding = context.getResources().getDimensionPixelSize(R.dimen.matchcenter_lineups_list_player_event_margin);
            mEventHeight = context.getResources().getDimensionPixelSize(R.dimen.matchcenter_lineups_list_player_event_height);
        }
    }

    public void setPlayers(Player home, Player away, int homeColor, int awayColor) {
        // Cancelling before the new load stops a slower earlier request, such as the photo of the
        // player set on a previous call, from landing in this image view afterwards.
        if (mHomePlayerImageTarget != null) {
            Picasso.with(getContext()).cancelRequest(mHomePlayerImageTarget);
        }
        if (home != null) {
            mHomePlayerImageTarget = setPlayerImage(mHomeImage, home.getSquare());
            mHomeImage.setBorderColor(homeColor);
            // The shown name is the web name plus a space and the kind-name abbreviation when that
            // is non-empty, so web name "Name" with abbreviation "C" gives "Name C", and an empty
            // abbreviation leaves just "Name".
            String name = home.getWebName();
            if (!StringUtils.isEmpty(home.getKindNameAbbreviation())) {
                name += " " + home.getKindNameAbbreviation();
            }
            mHomeName.setText(name);
            mHomeNumber.setText(String.valueOf(home.getBibNum()));
            mHomeImage.setVisibility(View.VISIBLE);
            mHomeName.setVisibility(View.VISIBLE);
            mHomeNumber.setVisibility(View.VISIBLE);
            addEvents(true, mHomeEvents, home.getEvents(), home.getIdPlayer(), mHomeGoal);
        } else {
            // INVISIBLE rather than GONE keeps the slots' space, so the other side keeps its place
            // in the row; the event strip is emptied so nothing from an earlier player remains.
            mHomeImage.setVisibility(View.INVISIBLE);
            mHomeName.setVisibility(View.INVISIBLE);
            mHomeNumber.setVisibility(View.INVISIBLE);
            mHomeEvents.removeAllViews();
        }
        if (mAwayPlayerImageTarget != null) {
            Picasso.with(getContext()).cancelRequest(mAwayPlayerImageTarget);
        }
        if (away != null) {
            mAwayPlayerImageTarget = setPlayerImage(mAwayImage, away.getSquare());
            mAwayImage.setBorderColor(awayColor);
            String name = away.getWebName();
            if (!StringUtils.isEmpty(away.getKindNameAbbreviation())) {
                name += " " + away.getKindNameAbbreviation();
            }
            mAwayName.setText(name);
            mAwayNumber.setText(String.valueOf(away.getBibNum()));
            mAwayImage.setVisibility(View.VISIBLE);
            mAwayName.setVisibility(View.VISIBLE);
            mAwayNumber.setVisibility(View.VISIBLE);
            addEvents(false, mAwayEvents, away.getEvents(), away.getIdPlayer(), mAwayGoal);
        } else {
            mAwayImage.setVisibility(View.INVISIBLE);
            mAwayName.setVisibility(View.INVISIBLE);
            mAwayNumber.setVisibility(View.INVISIBLE);
            mAwayEvents.removeAllViews();
        }
    }

    /**
     * Clears the container, then appends views in event order; home chooses which side of a
     * substitution icon the minute goes on, and playerId decides whether a substitution means this
     * player leaves or comes on.
     */
    private void addEvents(boolean home, ViewGroup eventsContainer, ArrayList<Event> events, long playerId, MatchCenterLineupGoalView goals) {
        eventsContainer.removeAllViews();
        if (events != null) {
            for (Event event : events) {
                // image stays null for goals, which use the goal view instead; codes 1, 2 and 4
                // below all rely on the ImageView created here.
                ImageView image = null;
                // every event except a goal (code 3) is shown as an icon
                if(event.getCode() != 3) {
                    image = new ImageView(getContext());
                    image.setPadding(mEventPadding, mEventPadding, mEventPadding, mEventPadding);
                    image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mEventHeight));
                }
                switch (event.getCode()) {
                    case 3: {
                        // The first goal in the list creates one goal view and adds it at that
                        // position; later goals in the same call reuse it through the local
                        // variable, so three goal events give one view with addGoal called three
                        // times.
                        if (goals == null) {
                            goals = new MatchCenterLineupGoalView(getContext());
                            goals.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mEventHeight));
                            eventsContainer.addView(goals);
                        }
                        goals.setPadding(mEventPadding, mEventPadding, mEventPadding, mEventPadding);
                        goals.addGoal();
                        break;
                    }
                    case 2: {
                        // With code 2, type "P" shows the double-yellow icon and any other type
                        // shows the red-card icon.
                        if ("P".equals(event.getType())) {
                            image.setImageResource(R.drawable.ic_double_yellow);
                            eventsContainer.addView(image);
                        } else {
                            image.setImageResource(R.drawable.ic_red_card);
                            eventsContainer.addView(image);
                        }
                        break;
                    }
                    case 1: {
                        image.setImageResource(R.drawable.ic_yellow_card);
                        eventsContainer.addView(image);
                        break;
                    }
                    case 4: {
                        TextView minute = new TextView(getContext());
                        minute.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // An event whose player id equals this row's player marks him going off
                        // (out icon, out colour); otherwise he is the one coming on (in icon, in
                        // colour).
                        if (event.getPlayerId() == playerId) {
                            image.setImageResource(R.drawable.ic_player_out);
                            minute.setTextColor(mOutColor);
                        } else {
                            image.setImageResource(R.drawable.ic_player_in);
                            minute.setTextColor(mInColor);
                        }
                        // The minute gets an apostrophe, so minute 67 shows as 67'.
                        minute.setText(String.valueOf(event.getMinute()) + "'");
                        // Away rows place the minute before the icon and home rows after it, each
                        // padded on the side facing the icon; for minute 67 a home row reads icon
                        // then 67', an away row reads 67' then icon.
                        if (!home) {
                            minute.setPadding(mEventPadding, 0, 0, 0);
                            eventsContainer.addView(minute);
                        }
                        eventsContainer.addView(image);
                        if (home) {
                            minute.setPadding(0, 0, mEventPadding, 0);
                            eventsContainer.addView(minute);
                        }
                        break;
                    }
                }
            }
            // The strip is hidden when no view was added, for example when every event had a code
            // outside 1 to 4; when events is null the container is emptied but keeps its previous
            // visibility.
            eventsContainer.setVisibility(eventsContainer.getChildCount() == 0 ? GONE : VISIBLE);
        }
    }

    /**
     * Shows the placeholder drawable at once, then loads the real photo from url into a
     * PlayerImageTarget built with this view and the image view, and returns that target so
     * setPlayers can keep it and cancel it later.
     */
    private Target setPlayerImage(ImageView imageView, String url) {
        Picasso.with(getContext()).load(R.drawable.placeholder_player).fit().centerCrop().into(imageView);
        final PlayerImageTarget result = new PlayerImageTarget(MatchCenterLineupListPlayerView.this, url, imageView);
        Picasso.with(getContext()).load(url).into(result);
        return result;
    }
}
