/*
 * Lays out a grid of five ranking rows by three dated columns. Each RankingEvolution in the list
 * is one column: its formatted date titles the column and its player at a row index fills that
 * row. setRankingEvolutions needs a non-null list. A missing column gives an empty title and
 * hidden images, and entries past the third are not shown.
 */
package com.bradara.euro2016.playerhub.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.model.Player;
import com.bradara.euro2016.playerhub.model.RankingEvolution;

import java.util.List;

public class RankingEvolutionView extends FrameLayout {

    private TextView mFirstDate;
    private TextView mSecondDate;
    private TextView mThirdDate;

    private RankingEvolutionItemView mRankingFirstLine;
    private RankingEvolutionItemView mRankingSecondLine;
    private RankingEvolutionItemView mRankingThirdLine;
    private RankingEvolutionItemView mRankingFourthLine;
    private RankingEvolutionItemView mRankingFifthLine;

    /**
     * Set by setRankingEvolutions and read by getRankingEvolution; it is null until then, so
     * neither helper may run earlier.
     */
    private List<RankingEvolution> mRankingEvolution;


    public RankingEvolutionView(Context context) {
        super(context);
        initialize(context);
    }

    public RankingEvolutionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public RankingEvolutionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RankingEvolutionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * With a two-entry list, getPlayerAt(row, 2) returns null for every row, so each row's third
     * image is hidden and the third date is blank.
     */
    public void setRankingEvolutions(List<RankingEvolution> rankings) {
        mRankingEvolution = rankings;
        mRankingFirstLine.setPlayers(getPlayerAt(0, 0), getPlayerAt(0, 1), getPlayerAt(0, 2));
        mRankingSecondLine.setPlayers(getPlayerAt(1, 0), getPlayerAt(1, 1), getPlayerAt(1, 2));
        mRankingThirdLine.setPlayers(getPlayerAt(2, 0), getPlayerAt(2, 1), getPlayerAt(2, 2));
        mRankingFourthLine.setPlayers(getPlayerAt(3, 0), getPlayerAt(3, 1), getPlayerAt(3, 2));
        mRankingFifthLine.setPlayers(getPlayerAt(4, 0), getPlayerAt(4, 1), getPlayerAt(4, 2));
        updateColumnTitle(getRankingEvolution(0), mFirstDate);
        updateColumnTitle(getRankingEvolution(1), mSecondDate);
        updateColumnTitle(getRankingEvolution(2), mThirdDate);
    }

    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ranking_evolution_view, this);
        mRankingFirstLine = (RankingEvolutionItemView) findViewById(R.id.ranking_evolution_first_line);
        mRankingSecondLine = (RankingEvolutionItemView) findViewById(R.id.ranking_evolution_second_line);
        mRankingThirdLine = (RankingEvolutionItemView) findViewById(R.id.ranking_evolution_third_line);
        mRankingFourthLine = (RankingEvolutionItemView) findViewById(R.id.ranking_evolution_fourth_line);
        mRankingFifthLine = (RankingEvolutionItemView) findViewById(R.id.ranking_evolution_fifth_line);
        mFirstDate = (TextView) findViewById(R.id.ranking_evolution_first_column_date);
        mSecondDate = (TextView) findViewById(R.id.ranking_evolution_second_column_date);
        mThirdDate = (TextView) findViewById(R.id.ranking_evolution_third_column_date);
    }

    /**
     * Blank text for a missing column clears any date left from an earlier call.
     */
    private void updateColumnTitle(RankingEvolution rankingEvolution, TextView textView) {
        if (rankingEvolution != null) {
            textView.setText(rankingEvolution.getFormattedDate());
        } else {
            textView.setText("");
        }
    }

    /**
     * The list is indexed by column and each entry by row, so the column picks the entry and the
     * row picks the player in it.
     */
    private Player getPlayerAt(int rowIndex, int columnIndex) {
        RankingEvolution rankingEvolution = getRankingEvolution(columnIndex);
        return rankingEvolution != null ? rankingEvolution.getPlayer(rowIndex) : null;
    }

    /**
     * An index at or past the list size gives null instead of throwing; only 0 to 2 are passed
     * here.
     */
    private RankingEvolution getRankingEvolution(int index) {
        return index < mRankingEvolution.size() ? mRankingEvolution.get(index) : null;
    }

}
