/*
 * Renders one row of a stat ranking: rank number, image, name and formatted stat value. initialize
 * inflates the row layout into this FrameLayout and caches the four child views, which setTeam and
 * setPlayer then fill from a TeamStats or a PlayerStatValue. Both setters follow the same steps:
 * load or reset the image, choose a bold style for rank 1 and a regular one otherwise, and apply
 * it as a span to the name and to the value formatted by getStatValue.
 */
package com.bradara.euro2016.statshub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.span.TextAppearanceAndCalligraphyTypefaceSpan;
import com.bradara.euro2016.statshub.model.PlayerStatValue;
import com.bradara.euro2016.statshub.model.StatFilter;
import com.bradara.euro2016.statshub.model.TeamStats;

import java.util.Locale;

/**
 * A {@link FrameLayout} subclass, specific for the Statshub flow. This displays the info about a
 * team's or a player's stat.
 */
public class RankingItemView extends FrameLayout {
    /**
     * Plain integer pattern used for value type 0, so a value of 7 is shown as 7.
     */
    private static final String FORMAT_INTEGER = "%d";
    /**
     * The doubled percent sign prints a literal %, so a value of 45 is shown as 45%.
     */
    private static final String FORMAT_PERCENTAGE = "%d%%";

    private TextView mRank;
    private ImageView mLogo;
    private TextView mName;
    private TextView mStat;

    public RankingItemView(Context context) {
        super(context);
        initialize(context);
    }

    public RankingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public RankingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @TargetApi(21)
    public RankingItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * Updates the view with the corresponding {@link StatFilter} and {@link TeamStats}
     *
     * @param rank  the rank position in the list
     * @param filter    the filter
     * @param team  the TeamStats
     */
    public void setTeam(int rank, StatFilter filter, TeamStats team) {
        // The rank is shown exactly as passed; RankingView passes the list index plus one.
        mRank.setText(String.valueOf(rank));

        if (!TextUtils.isEmpty(team.getTeam().getSmallThumbnailUrl())) {
            Picasso.with(getContext()).load(team.getTeam().getSmallThumbnailUrl()).fit().centerInside()
                    .into(mLogo);
        } else {
            // Cancelling first stops a still-running load from an earlier bind of this view from
            // replacing the placeholder once it finishes.
            Picasso.with(getContext()).cancelRequest(mLogo);
            mLogo.setImageResource(R.drawable.placeholder_player);
        }

        int labelStyle;
        // Only the top row gets the bold style; the same style is applied to both the name and the
        // stat text.
        if (rank == 1) {
            labelStyle = R.style.FontBold;
        } else {
            labelStyle = R.style.FontRegular;
        }

        SpannableStringBuilder styledString = new SpannableStringBuilder();
        styledString.append(team.getTeam().getOfficialName());
        // The span covers the whole name, so the chosen text appearance applies to every
        // character.
        styledString.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), labelStyle),
                0, styledString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mName.setText(styledString);

        // A new builder is used so the stat text carries neither the name's characters nor its
        // span.
        styledString = new SpannableStringBuilder();
        styledString.append(getStatValue(filter, team.getValue()));
        styledString.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), labelStyle),
                0, styledString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mStat.setText(styledString);
    }

    /**
     * Updates the view with the corresponding {@link StatFilter} and {@link PlayerStatValue}
     *
     * @param rank          the rank position in the list
     * @param filter        the filter
     * @param player    the PlayerStatValue
     */
    public void setPlayer(int rank, StatFilter filter, PlayerStatValue player) {
        mRank.setText(String.valueOf(rank));

        // Same image handling as setTeam but with the player's square image URL; an empty or null
        // URL falls back to the placeholder.
        if (!TextUtils.isEmpty(player.getPlayer().getSquare())) {
            Picasso.with(getContext()).load(player.getPlayer().getSquare()).fit().centerInside()
                    .into(mLogo);
        } else {
            Picasso.with(getContext()).cancelRequest(mLogo);
            mLogo.setImageResource(R.drawable.placeholder_player);
        }

        int labelStyle;
        if (rank == 1) {
            labelStyle = R.style.FontBold;
        } else {
            labelStyle = R.style.FontRegular;
        }

        SpannableStringBuilder styledString = new SpannableStringBuilder();
        styledString.append(player.getPlayer().getName());
        styledString.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), labelStyle),
                0, styledString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mName.setText(styledString);

        styledString = new SpannableStringBuilder();
        styledString.append(getStatValue(filter, player.getValue()));
        styledString.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), labelStyle),
                0, styledString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mStat.setText(styledString);
    }

    /**
     * Chooses the pattern from the filter's value type; any type other than 0 or 1 throws
     * IllegalArgumentException, which in setTeam and setPlayer happens after the name has already
     * been set. Formatting uses the default locale, so the digits follow the device's locale.
     */
    private String getStatValue(StatFilter filter, int value) {
        String formattedValue;
        switch (filter.getValueType()) {
            case 0:
                formattedValue = String.format(Locale.getDefault(), FORMAT_INTEGER, value);
                break;
            case 1:
                formattedValue = String.format(Locale.getDefault(), FORMAT_PERCENTAGE, value);
                break;
            default:
                throw new IllegalArgumentException("value type not supported");
        }

        return formattedValue;
    }

    private void initialize(Context context) {
        // Inflating with this as parent attaches the row layout's views directly to this
        // FrameLayout; the lookups below need those four ids to exist in it.
        LayoutInflater.from(context).inflate(R.layout.item_ranking_view, this);

        mRank = (TextView) findViewById(R.id.item_ranking_view_rank);
        mLogo = (ImageView) findViewById(R.id.item_ranking_view_logo);
        mName = (TextView) findViewById(R.id.item_ranking_view_name);
        mStat = (TextView) findViewById(R.id.item_ranking_view_stat);
    }
}
