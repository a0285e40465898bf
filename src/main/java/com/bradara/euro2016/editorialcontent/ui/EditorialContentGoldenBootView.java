/*
 * Shows a card with a header and up to three ranked player rows taken from a golden-boot content
 * item, and reports taps on the whole card to a listener. Every constructor goes through
 * initialize, which inflates the layout, caches the header and the three player views and makes
 * the card its own click listener. setGoldenBoot stores the item, fills or hides each row by
 * index, then sets the header text and background. onClick passes back the item last given to
 * setGoldenBoot, so a tap before any data is set reports null.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.util.StringUtils;
import com.bradara.euro2016.editorialcontent.model.EditorialContentGoldenBoot;
import com.bradara.euro2016.goldenboot.ui.GoldenBootPlayerView;
import com.bradara.euro2016.statshub.model.PlayerStatValue;

import java.util.List;

public class EditorialContentGoldenBootView extends CardView implements View.OnClickListener {

    private EditorialContentGoldenBootListener mListener;
    private EditorialContentGoldenBoot mGoldenBoot;

    private TextView mHeaderTextView;
    private GoldenBootPlayerView mFirstPlayer;
    private GoldenBootPlayerView mSecondPlayer;
    private GoldenBootPlayerView mThirdPlayer;

    public EditorialContentGoldenBootView(Context context) {
        super(context);
        initialize(context, null);
    }

    public EditorialContentGoldenBootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public EditorialContentGoldenBootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs){
        // The card fills its parent's width and wraps its height, with half the default padding as
        // a bottom margin to separate stacked cards.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(
                0, 0, 0,
                getResources().getDimensionPixelSize(R.dimen.default_padding_half));
        setLayoutParams(layoutParams);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this card as root attaches the layout's children directly to it, so the
        // lookups below search inside the card.
        inflater.inflate(R.layout.editorial_content_golden_boot, this);

        mHeaderTextView = (TextView) findViewById(R.id.editorial_content_golden_boot_header_title);
        mFirstPlayer = (GoldenBootPlayerView) findViewById(R.id.editorial_content_golden_boot_first_player);
        // Elevation is cleared on each nested player view so they cast no shadows of their own
        // inside this card.
        mFirstPlayer.setElevation(0);
        mSecondPlayer = (GoldenBootPlayerView) findViewById(R.id.editorial_content_golden_boot_second_player);
        mSecondPlayer.setElevation(0);
        mThirdPlayer = (GoldenBootPlayerView) findViewById(R.id.editorial_content_golden_boot_third_player);
        mThirdPlayer.setElevation(0);

        setOnClickListener(this);
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.selector_editorial_content));
    }

    public void setGoldenBoot(EditorialContentGoldenBoot goldenBoot){
        mGoldenBoot = goldenBoot;
        // The list is read once and shared by the three row updates; indexes 0, 1 and 2 go to the
        // first, second and third views.
        List<PlayerStatValue> players = mGoldenBoot.getPlayers();
        updatePlayerView(0, mFirstPlayer, players);
        updatePlayerView(1, mSecondPlayer, players);
        updatePlayerView(2, mThirdPlayer, players);
        String headerTitle = goldenBoot.getTitle();
        // Both branches set the text, so a header never keeps the title of an earlier item; an
        // empty title falls back to the string resource.
        if(!StringUtils.isEmpty(headerTitle)){
            mHeaderTextView.setText(headerTitle);
        } else {
            mHeaderTextView.setText(R.string.activity_golden_boot);
        }
        int headerColor = goldenBoot.getHeaderBackgroundColor();
        // Only a non-zero value is applied as the colour. Zero gives
        // black.
        if(headerColor != 0){
            mHeaderTextView.setBackgroundColor(headerColor);
        } else {
            mHeaderTextView.setBackgroundColor(Color.BLACK);
        }
    }

    private void updatePlayerView(int position, GoldenBootPlayerView playerView, List<PlayerStatValue> players){
        // A row is shown only when the list exists and has an entry at that index; with two
        // players, the third view (position 2, size 2) becomes GONE and takes no space.
        if(players != null && position < players.size()){
            playerView.setVisibility(VISIBLE);
            playerView.setPlayer(position, players.get(position));
        } else{
            playerView.setVisibility(GONE);
        }
    }

    public void setListener(EditorialContentGoldenBootListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if(mListener != null){
            mListener.onGoldenBootItemViewClicked(mGoldenBoot);
        }
    }
}
