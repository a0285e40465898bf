/*
 * Renders a match's officials. The first entry in the match's officials list is shown as the
 * referee, with a name, a bracketed country code and an optional photo loaded with Picasso. Every
 * later entry goes into one styled text block, which groups consecutive officials of the same kind
 * under a title and separates the groups with a blank line. The child views are inflated and bound
 * once in init, before setMatch fills them.
 */
package com.bradara.euro2016.matchcenter.info.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.bradara.euro2016.R;
import com.bradara.euro2016.calendar.model.Match;
import com.bradara.euro2016.matchcenter.info.model.Official;
import com.bradara.euro2016.span.TextAppearanceAndCalligraphyTypefaceSpan;

import java.util.Locale;

public class OfficialsView extends FrameLayout {

   /**
    * Titles and official lines end in a newline so each entry sits on its own line; the last
    * newline is trimmed after the loop.
    */
   private static final String FORMAT_TITLE = "%s\n";
   private static final String FORMAT_OFFICIAL = "%s (%s)\n";
   private static final String FORMAT_COUNTRY_CODE = "(%s)";

   private TextView mRefereeName;
   private TextView mRefereeCountry;
   private ImageView mRefereeLogo;
   private TextView mOfficials;

   public OfficialsView(Context context) {
      super(context);
      init(context, null);
   }

   public OfficialsView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context, attrs);
   }

   public OfficialsView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context, attrs);
   }

   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public OfficialsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      init(context, attrs);
   }

   private void init(Context context, AttributeSet attrs) {
      LayoutInflater.from(context).inflate(R.layout.matchcenter_info_officials_view, this);
      setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));

      mRefereeName = (TextView) findViewById(R.id.matchcenter_info_officials_referee_name);
      mRefereeCountry = (TextView) findViewById(R.id.matchcenter_info_officials_referee_country);
      mRefereeLogo = (ImageView) findViewById(R.id.matchcenter_info_officials_referee_logo);
      mOfficials = (TextView) findViewById(R.id.matchcenter_info_officials_all);
   }

   public void setMatch(Match match) {
      // Expects at least one official; index 0 is always treated as the referee.
      Official referee = match.getOfficials().get(0);
      mRefereeName.setText(referee.getPeopleWebNameAlt());
      mRefereeCountry.setText(getFormattedCountryCode(referee.getCountryCode()));
      if (!TextUtils.isEmpty(referee.getPeopleImage())) {
         Picasso.with(getContext()).load(referee.getPeopleImage()).fit().centerInside().into(mRefereeLogo);
      }

      SpannableStringBuilder spannableString = new SpannableStringBuilder();
      String prevMatchKind = null;
      // Starts at 1 to skip the referee. A title is added only when the kind differs from the
      // previous official's, so kinds that are not adjacent repeat their title. For example,
      // [referee, A "Assistant", B "Assistant", C "Fourth"] builds "Assistant\nA (XX)\nB
      // (XX)\n\nFourth\nC (YY)\n".
      for (int i = 1; i < match.getOfficials().size(); i++) {
         Official official = match.getOfficials().get(i);
         if (!TextUtils.equals(prevMatchKind, official.getPeopleMatchKind())) {
            // No blank line goes before the first group.
            if (prevMatchKind != null) {
               spannableString.append("\n");
            }
            addOfficialTitle(spannableString, official.getPeopleMatchKind());
         }

         addOfficialName(spannableString, official);
         prevMatchKind = official.getPeopleMatchKind();
      }

      // drop the trailing line break
      if (spannableString.length() > 0) {
         spannableString.delete(spannableString.length() - 1, spannableString.length());
      }

      // If the match has only a referee, the builder stays empty and the block shows no text.
      mOfficials.setText(spannableString);
   }

   private void addOfficialTitle(SpannableStringBuilder spannableString, String title) {
      String formattedTitle = String.format(Locale.getDefault(), FORMAT_TITLE, title);
      spannableString.append(formattedTitle);
      // The offset is where the title just appended begins, so the span covers the title and its
      // newline; for example, a builder length of 20 after appending "Assistant\n" (10 characters)
      // gives an offset of 10.
      int offset = spannableString.length() - formattedTitle.length();
      spannableString.setSpan(new TextAppearanceAndCalligraphyTypefaceSpan(getContext(),
            R.style.OfficialsViewTitle), offset, spannableString.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
   }

   private void addOfficialName(SpannableStringBuilder spannableString, Official official) {
      String formattedOfficial = String.format(Locale.getDefault(), FORMAT_OFFICIAL,
            official.getPeopleWebNameAlt(), official.getCountryCode());
      spannableString.append(formattedOfficial);
   }

   @StringRes
   private int getTournamentLabel(int tournamentPhase) {
      switch (tournamentPhase) {
         case 2:
            return R.string.activity_calendar_phase_group_stage;
         case 3:
            return R.string.activity_calendar_phase_knockout;
         default:
            throw new IllegalArgumentException("invalid tournament phase");
      }
   }

   /**
    * Wraps the code in parentheses; for example, "XX" becomes "(XX)".
    */
   private String getFormattedCountryCode(String code) {
      return String.format(Locale.getDefault(), FORMAT_COUNTRY_CODE, code);
   }
}
