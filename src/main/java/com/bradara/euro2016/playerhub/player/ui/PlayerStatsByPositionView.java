/*
 * Fills a card with statistics chosen by the player's position. setStats maps the player's
 * sub-field position code to one builder, which writes labels and values into a fixed set of
 * StatView slots. The slots form a headline stat, a row of up to three stats, one wide stat, and a
 * titled row of three, with separator views beside most slots. Each builder hides the slots and
 * separators it does not use by setting GONE. Nothing in this class makes a slot visible again, so
 * a later setStats call for another position keeps slots hidden by an earlier one. init inflates
 * the layout and caches the views and unit strings, so builders can only run after construction.
 */
package com.bradara.euro2016.playerhub.player.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.model.PlayerStats;

public class PlayerStatsByPositionView extends CardView {

    /**
     * Headline slot. Every builder fills it, and init gives its value its own colour.
     */
    private StatView mStat1;
    private StatView mStat21;
    private StatView mStat22;
    /**
     * Fields ending in Line are separator views. Each is hidden together with the slot beside it
     * so no stray divider remains.
     */
    private View mStat23Line;
    private StatView mStat23;
    private View mStat3Line;
    private StatView mStat3;
    private View mStatLabel4Line;
    private TextView mStatLabel4;
    private StatView mStat41;
    private View mStat42Line;
    private StatView mStat42;
    private View mStat43Line;
    private StatView mStat43;

    /**
     * Unit suffixes are read once from resources in init and passed along with the values that
     * need them, such as percentages, speeds and distances.
     */
    private String mUnitKmH;
    private String mUnitM;
    private String mUnitKm;
    private String mUnitPercent;

    public PlayerStatsByPositionView(Context context) {
        super(context);
        init(context);
    }

    public PlayerStatsByPositionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayerStatsByPositionView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setStats(final Player player, final PlayerStats stats) {
        // Codes 1 to 7 each select one builder. Any other code, including 0 or a negative value,
        // falls to the central midfielder card. Both player and stats must be non-null, because
        // the code is read here and every builder reads stats.
        switch (player.getSubFieldPos()) {
            case 1:
                buildGoalKeepersCard(stats);
                break;
            case 2:
                buildFullBacksCard(stats);
                break;
            case 3:
                buildCentralDefendersCard(stats);
                break;
            case 5:
                buildWingersCard(stats);
                break;
            case 4:
                buildDefensiveMidfielder(stats);
                break;
            case 6:
                buildAttackingMidfielderCard(stats);
                break;
            case 7:
                buildForwardsCard(stats);
                break;
            default:
                buildCentralMidfielderCard(stats);
        }

    }

    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.player_stats_by_position, this);

        mStat1 = (StatView) findViewById(R.id.player_stats_by_position_1);
        mStat1.setValueColor(R.color.blue_light);

        mStat21 = (StatView) findViewById(R.id.player_stats_by_position_2_1);
        mStat22 = (StatView) findViewById(R.id.player_stats_by_position_2_2);
        mStat23Line = findViewById(R.id.player_stats_by_position_2_3_line);
        mStat23 = (StatView) findViewById(R.id.player_stats_by_position_2_3);

        mStat3Line = findViewById(R.id.player_stats_by_position_3_line);
        mStat3 = (StatView) findViewById(R.id.player_stats_by_position_3);
        // Only the wide slot gets horizontal value orientation; the other slots keep what the
        // layout defines.
        mStat3.setValueOrientation(LinearLayout.HORIZONTAL);

        mStatLabel4Line = findViewById(R.id.player_stats_by_position_4_label_line);
        mStatLabel4 = (TextView) findViewById(R.id.player_stats_by_position_4_label);
        mStat41 = (StatView) findViewById(R.id.player_stats_by_position_4_1);
        mStat42Line = findViewById(R.id.player_stats_by_position_4_2_line);
        mStat42 = (StatView) findViewById(R.id.player_stats_by_position_4_2);
        mStat43Line = findViewById(R.id.player_stats_by_position_4_3_line);
        mStat43 = (StatView) findViewById(R.id.player_stats_by_position_4_3);

        Resources res = getResources();
        mUnitKmH = res.getString(R.string.unit_km_h);
        mUnitM = res.getString(R.string.unit_m);
        mUnitKm = res.getString(R.string.unit_km);
        mUnitPercent = res.getString(R.string.unit_percent);

        // Square corners and a bottom margin of half the default padding keep stacked cards apart.
        // A parent that adds the card with its own params replaces these.
        setRadius(0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.default_padding_half));
        setLayoutParams(params);
    }

    /**
     * Goalkeeper card, code 1. Saves are the headline, and claims, punches and clean sheets fill
     * all three row slots. The wide slot is hidden, and short, medium and long pass completion
     * appear as percentages in the titled row.
     */
    private void buildGoalKeepersCard(final PlayerStats stats) {
        mStat1.setLabel(R.string.stat_save);
        mStat1.setValue(stats.getSaves());

        mStat21.setLabel(R.string.stat_claims);
        mStat21.setValue(stats.getClaims());

        mStat22.setLabel(R.string.stat_punches);
        mStat22.setValue(stats.getPunches());

        mStat23.setLabel(R.string.stat_clean_sheet);
        mStat23.setValue(stats.getCleanSheets());

        mStat3Line.setVisibility(View.GONE);
        mStat3.setVisibility(View.GONE);

        mStatLabel4.setText(R.string.stats_hub_passing);
        mStat41.setLabel(R.string.stat_short);
        mStat41.setValue(stats.getShortPassesCompletion(), mUnitPercent);

        mStat42.setLabel(R.string.stat_medium);
        mStat42.setValue(stats.getMediumPassesCompletion(), mUnitPercent);

        mStat43.setLabel(R.string.stat_long);
        mStat43.setValue(stats.getLongPassesCompletion(), mUnitPercent);
    }

    /**
     * Central defender card, code 3. It has the goalkeeper card's shape, with tackles as the
     * headline and clearances, blocks and recovered balls in the row.
     */
    private void buildCentralDefendersCard(final PlayerStats stats) {
        mStat1.setLabel(R.string.stat_tackles);
        mStat1.setValue(stats.getTackles());

        mStat21.setLabel(R.string.stat_clearances);
        mStat21.setValue(stats.getClearances());

        mStat22.setLabel(R.string.stat_blocked);
        mStat22.setValue(stats.getBlocked());

        mStat23.setLabel(R.string.stat_recovered_balls);
        mStat23.setValue(stats.getRecoveredBalls());

        mStat3Line.setVisibility(View.GONE);
        mStat3.setVisibility(View.GONE);

        mStatLabel4.setText(R.string.stats_hub_passing);
        mStat41.setLabel(R.string.stat_short);
        mStat41.setValue(stats.getShortPassesCompletion(), mUnitPercent);

        mStat42.setLabel(R.string.stat_medium);
        mStat42.setValue(stats.getMediumPassesCompletion(), mUnitPercent);

        mStat43.setLabel(R.string.stat_long);
        mStat43.setValue(stats.getLongPassesCompletion(), mUnitPercent);
    }

    /**
     * Full-back card, code 2. The row keeps two slots, both percentages, and the wide slot shows
     * deliveries into the attacking third.
     */
    private void buildFullBacksCard(final PlayerStats stats) {
        mStat1.setLabel(R.string.stat_tackles);
        mStat1.setValue(stats.getTackles());

        mStat21.setLabel(R.string.passes_completion);
        mStat21.setValue(stats.getPassesCompletion(), mUnitPercent);

        mStat22.setLabel(R.string.stat_crosses_completion);
        mStat22.setValue(stats.getCrossesCompletion(), mUnitPercent);

        mStat23Line.setVisibility(View.GONE);
        mStat23.setVisibility(View.GONE);

        mStat3.setLabel(R.string.stat_delivery_attacking_third);
        mStat3.setValue(stats.getDeliveriesIntoAttackingThird());

        mStatLabel4.setText(R.string.stats_hub_passing);
        mStat41.setLabel(R.string.stat_short);
        mStat41.setValue(stats.getShortPassesCompletion(), mUnitPercent);

        mStat42.setLabel(R.string.stat_medium);
        mStat42.setValue(stats.getMediumPassesCompletion(), mUnitPercent);

        mStat43.setLabel(R.string.stat_long);
        mStat43.setValue(stats.getLongPassesCompletion(), mUnitPercent);
    }

    /**
     * Defensive midfielder card, code 4. It is the only card that hides the whole titled row,
     * including its title and separators. That leaves the headline, two row slots, and pass
     * completion in the wide slot.
     */
    private void buildDefensiveMidfielder(final PlayerStats stats) {
        mStat1.setLabel(R.string.stat_recovered_balls);
        mStat1.setValue(stats.getRecoveredBalls());

        mStat21.setLabel(R.string.stat_tackles);
        mStat21.setValue(stats.getTackles());

        // The int cast applies before the division. So 850.6 shows as 850 m, and 10750.4 becomes
        // 10750 / 1000 = 10 km. Integer division drops the remainder instead of rounding, so 10999
        // also shows 10 km.
        double distance = stats.getDistanceCovered();
        mStat22.setLabel(R.string.distance_covered);
        // Metres below one kilometre, whole kilometres above
        if (distance < 1000) {
            mStat22.setValue((int) distance, mUnitM);
        } else {
            mStat22.setValue((int) distance / 1000, mUnitKm);
        }

        mStat23Line.setVisibility(View.GONE);
        mStat23.setVisibility(View.GONE);

        mStat3.setLabel(R.string.passes_completion);
        mStat3.setValue(stats.getPassesCompletion(), mUnitPercent);

        mStatLabel4Line.setVisibility(View.GONE);
        mStatLabel4.setVisibility(View.GONE);
        mStat41.setVisibility(View.GONE);
        mStat42Line.setVisibility(View.GONE);
        mStat42.setVisibility(View.GONE);
        mStat43Line.setVisibility(View.GONE);
        mStat43.setVisibility(View.GONE);
    }

    /**
     * Central midfielder card, used for every code that setStats does not list. Pass completion is
     * the headline, two row slots are filled, and distance covered goes in the wide slot.
     */
    private void buildCentralMidfielderCard(final PlayerStats stats) {
        mStat1.setLabel(R.string.passes_completion);
        mStat1.setValue(stats.getPassesCompletion(), mUnitPercent);

        mStat21.setLabel(R.string.stat_recovered_balls);
        mStat21.setValue(stats.getRecoveredBalls());

        mStat22.setLabel(R.string.stat_tackles);
        mStat22.setValue(stats.getTackles());

        mStat23Line.setVisibility(View.GONE);
        mStat23.setVisibility(View.GONE);

        // The conversion matches the defensive midfielder card: 999.9 gives 999 m, and 1000.0 is
        // the first value shown in kilometres, as 1.
        double distance = stats.getDistanceCovered();
        mStat3.setLabel(R.string.distance_covered);
        // Metres below one kilometre, whole kilometres above
        if (distance < 1000) {
            mStat3.setValue((int) distance, mUnitM);
        } else {
            mStat3.setValue((int) distance / 1000, mUnitKm);
        }

        mStatLabel4.setText(R.string.stats_hub_passing);
        mStat41.setLabel(R.string.stat_short);
        mStat41.setValue(stats.getShortPassesCompletion(), mUnitPercent);

        mStat42.setLabel(R.string.stat_medium);
        mStat42.setValue(stats.getMediumPassesCompletion(), mUnitPercent);

        mStat43.setLabel(R.string.stat_long);
        mStat43.setValue(stats.getLongPassesCompletion(), mUnitPercent);
    }

    /**
     * Winger card, code 5. It is the only card that leaves every slot visible. Top speed with
     * mUnitKmH goes in the wide slot, and goals split by head, right foot and left foot go in the
     * titled row.
     */
    private void buildWingersCard(final PlayerStats stats) {
        mStat1.setLabel(R.string.stat_crosses_completion);
        mStat1.setValue(stats.getCrossesCompletion(), mUnitPercent);

        mStat21.setLabel(R.string.assists);
        mStat21.setValue(stats.getAssists());

        mStat22.setLabel(R.string.passes_completion);
        mStat22.setValue(stats.getPassesCompletion(), mUnitPercent);

        mStat23.setLabel(R.string.stat_dribbles);
        mStat23.setValue(stats.getDribbles());

        mStat3.setLabel(R.string.stat_top_speed);
        mStat3.setValue(stats.getTopSpeed(), mUnitKmH);

        mStatLabel4.setText(R.string.stats_hub_type_of_goal);
        mStat41.setLabel(R.string.head);
        mStat41.setValue(stats.getGoalsByHead());

        mStat42.setLabel(R.string.right_foot);
        mStat42.setValue(stats.getGoalsByRightFoot());

        mStat43.setLabel(R.string.left_foot);
        mStat43.setValue(stats.getGoalsByLeftFoot());
    }

    /**
     * Attacking midfielder card, code 6. Pass completion, assists and runs fill the top,
     * deliveries into the key area go in the wide slot, and goal types go in the titled row.
     */
    private void buildAttackingMidfielderCard(final PlayerStats stats) {
        mStat1.setLabel(R.string.passes_completion);
        mStat1.setValue(stats.getPassesCompletion(), mUnitPercent);

        mStat21.setLabel(R.string.assists);
        mStat21.setValue(stats.getAssists());

        mStat22.setLabel(R.string.stat_run);
        mStat22.setValue(stats.getRuns());

        mStat23Line.setVisibility(View.GONE);
        mStat23.setVisibility(View.GONE);

        mStat3.setLabel(R.string.stat_delivery_into_key_area);
        mStat3.setValue(stats.getDeliveriesIntoKeyArea());

        mStatLabel4.setText(R.string.stats_hub_type_of_goal);
        mStat41.setLabel(R.string.head);
        mStat41.setValue(stats.getGoalsByHead());

        mStat42.setLabel(R.string.right_foot);
        mStat42.setValue(stats.getGoalsByRightFoot());

        mStat43.setLabel(R.string.left_foot);
        mStat43.setValue(stats.getGoalsByLeftFoot());
    }

    /**
     * Forward card, code 7. It matches the attacking midfielder card except that the wide slot
     * shows top speed.
     */
    private void buildForwardsCard(final PlayerStats stats) {
        mStat1.setLabel(R.string.passes_completion);
        mStat1.setValue(stats.getPassesCompletion(), mUnitPercent);

        mStat21.setLabel(R.string.assists);
        mStat21.setValue(stats.getAssists());

        mStat22.setLabel(R.string.stat_run);
        mStat22.setValue(stats.getRuns());

        mStat23Line.setVisibility(View.GONE);
        mStat23.setVisibility(View.GONE);

        mStat3.setLabel(R.string.stat_top_speed);
        mStat3.setValue(stats.getTopSpeed(), mUnitKmH);

        mStatLabel4.setText(R.string.stats_hub_type_of_goal);
        mStat41.setLabel(R.string.head);
        mStat41.setValue(stats.getGoalsByHead());

        mStat42.setLabel(R.string.right_foot);
        mStat42.setValue(stats.getGoalsByRightFoot());

        mStat43.setLabel(R.string.left_foot);
        mStat43.setValue(stats.getGoalsByLeftFoot());
    }
}
