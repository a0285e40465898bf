/*
 * Shows a match's weather: an icon chosen from a three-letter condition code, a description title,
 * the temperature, the pitch condition, humidity and wind. setMatch fills every row from one
 * WeatherCondition. It hides the title when its text is null, the pitch label when it is empty,
 * and the temperature, humidity and wind rows when their value is -1. Humidity and wind are built
 * by setWeatherItemValue as "label:" followed by a value drawn in the bold span created once in
 * init. The UV index row is always hidden.
 */
package com.bradara.euro2016.matchcenter.info.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradara.euro2016.R;
import com.bradara.euro2016.matchcenter.info.model.WeatherCondition;
import com.bradara.euro2016.span.TextAppearanceAndCalligraphyTypefaceSpan;

import java.util.Locale;

public class WeatherView extends FrameLayout {

   /**
    * Appended to each label from resources; for example, a label Wind becomes "Wind:".
    */
   private static final String FORMAT_LABEL = "%s:";

   /**
    * Example outputs: temperature 21 gives "21° C"; humidity 65 gives " 65%", where the doubled
    * percent sign prints one percent sign and the leading space separates the value from the
    * label; wind "NW" at 12 gives "NW 12km/h".
    */
   private static final String FORMAT_TEMPERATURE = "%d° C";
   private static final String FORMAT_HUMIDITY = " %d%%";
   private static final String FORMAT_WIND = "%s %dkm/h";

   /**
    * Condition codes are matched exactly, with case, by getLogo; SUN and LMP both map to the sunny
    * icon.
    */
   private static final String WHEATHER_SUNNY = "SUN";
   private static final String WHEATHER_RAIN = "RAI";
   private static final String WHEATHER_CLOUDY = "CLD";
   private static final String WHEATHER_CLOUDY_NIGHT = "CLN";
   private static final String WHEATHER_CLEAR_NIGHT = "CLE";
   private static final String WHEATHER_FOGGY = "FOG";
   private static final String WHEATHER_HAIL = "HAL";
   private static final String WHEATHER_PARTLY_CLOUDY = "PAR";
   private static final String WHEATHER_PARTLY_CLOUDY_NIGHT = "PAN";
   private static final String WHEATHER_SNOW = "SNW";
   private static final String WHEATHER_STORMY = "STM";
   private static final String WHEATHER_WINDY = "WID";
   private static final String WHEATHER_LAMP = "LMP";

   private ImageView mLogo;
   private TextView mTitle;
   private TextView mLabel;
   private TextView mTemperature;
   private TextView mHumidity;
   private TextView mWind;
   private TextView mUvIndex;

   /**
    * A single span instance, created in init and reused for the value part of both the humidity
    * and the wind rows.
    */
   private TextAppearanceAndCalligraphyTypefaceSpan mTypefaceSpanBold;

   public WeatherView(Context context) {
      super(context);
      init(context, null);
   }

   public WeatherView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context, attrs);
   }

   public WeatherView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init(context, attrs);
   }

   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public WeatherView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      init(context, attrs);
   }

   private void init(Context context, AttributeSet attrs) {
      LayoutInflater.from(context).inflate(R.layout.matchcenter_info_weather_view, this);

      mLogo = (ImageView) findViewById(R.id.weather_condition_logo);
      mTitle = (TextView) findViewById(R.id.weather_condition_title);
      mTemperature = (TextView) findViewById(R.id.weather_condition_temperature);
      mLabel = (TextView) findViewById(R.id.weather_condition_label);
      mHumidity = (TextView) findViewById(R.id.weather_condition_humidity);
      mWind = (TextView) findViewById(R.id.weather_condition_wind);
      mUvIndex = (TextView) findViewById(R.id.weather_condition_uv_index);

      mTypefaceSpanBold =
            new TextAppearanceAndCalligraphyTypefaceSpan(getContext(), R.style.WeatherViewValue);

      setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
   }

   public void setMatch(WeatherCondition weatherCondition) {
      // The icon is set first and is never hidden, even when the code is missing.
      mLogo.setImageResource(getLogo(weatherCondition));
      // The title is hidden only when the text is null; an empty string keeps the title visible
      // with no text.
      if(weatherCondition.getWeatherCondition() != null){
         mTitle.setVisibility(VISIBLE);
         mTitle.setText(weatherCondition.getWeatherCondition());
      }else{
         mTitle.setVisibility(GONE);
      }
      
      // -1 marks a missing temperature; any other value is shown, including 0 from an unset
      // object.
      if(weatherCondition.getTemperature() != -1){
         mTemperature.setVisibility(VISIBLE);
         mTemperature.setText(String.format(Locale.getDefault(), FORMAT_TEMPERATURE,
               weatherCondition.getTemperature()));
      }else{
         mTemperature.setVisibility(GONE);
      }

      if (!TextUtils.isEmpty(weatherCondition.getPitchCondition())) {
         mLabel.setVisibility(View.VISIBLE);
         // The pitch condition is lower-cased and placed into the string resource's format slot.
         mLabel.setText(String.format(Locale.getDefault(),
               getResources().getString(R.string.weather_view_pitch_condition),
               weatherCondition.getPitchCondition().toLowerCase()));
      } else {
         mLabel.setVisibility(View.GONE);
      }

      Resources resources = getResources();
      if(weatherCondition.getHumidity() != -1){
         mHumidity.setVisibility(VISIBLE);
         setWeatherItemValue(mHumidity, resources.getString(R.string.weather_view_humidity),
               String.format(Locale.getDefault(), FORMAT_HUMIDITY,
                     weatherCondition.getHumidity()));
      }else{
         mHumidity.setVisibility(GONE);
      }

      // The wind row shows both the type abbreviation and the speed, but only the speed decides
      // whether the row is visible.
      if(weatherCondition.getWindSpeed() != -1) {
         mWind.setVisibility(VISIBLE);
         setWeatherItemValue(mWind, resources.getString(R.string.weather_view_wind),
               String.format(Locale.getDefault(), FORMAT_WIND,
                     weatherCondition.getTypeAbbreviation(), weatherCondition.getWindSpeed()));
      }else{
         mWind.setVisibility(GONE);
      }

      // Always hidden; no field of WeatherCondition feeds this row.
      mUvIndex.setVisibility(GONE);

   }

   @DrawableRes
   private int getLogo(WeatherCondition weatherCondition) {
      // Sunny is the default, covering a null code and any code no case matches. The null check is
      // needed because a switch on a null String throws NullPointerException.
      int resource = R.drawable.ic_sunny;
      if (weatherCondition.getWeatherConditionCode() != null) {
         switch (weatherCondition.getWeatherConditionCode()) {
            case WHEATHER_SUNNY:
            case WHEATHER_LAMP:
               resource = R.drawable.ic_sunny;
               break;
            case WHEATHER_RAIN:
               resource = R.drawable.ic_rain;
               break;
            case WHEATHER_CLOUDY:
               resource = R.drawable.ic_cloudy;
               break;
            case WHEATHER_CLOUDY_NIGHT:
               resource = R.drawable.ic_cloudy_night;
               break;
            case WHEATHER_CLEAR_NIGHT:
               resource = R.drawable.ic_clear_night;
               break;
            case WHEATHER_FOGGY:
               resource = R.drawable.ic_foggy;
               break;
            case WHEATHER_HAIL:
               resource = R.drawable.ic_hail;
               break;
            case WHEATHER_PARTLY_CLOUDY:
               resource = R.drawable.ic_partly_cloudy;
               break;
            case WHEATHER_PARTLY_CLOUDY_NIGHT:
               resource = R.drawable.ic_partly_cloudy_night;
               break;
            case WHEATHER_SNOW:
               resource = R.drawable.ic_snow;
               break;
            case WHEATHER_STORMY:
               resource = R.drawable.ic_stormy;
               break;
            case WHEATHER_WINDY:
               resource = R.drawable.ic_windy;
               break;
         }
      }

      return resource;
   }

   private void setWeatherItemValue(TextView textView, String label, String value) {
      // Worked case: the label Humidity and the value " 65%" give "Humidity: 65%", with the span
      // running from index 9 (the length of "Humidity:") to 13, so only the value is styled.
      String formattedLabel = String.format(FORMAT_LABEL, label);
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(formattedLabel).append(value);
      builder.setSpan(mTypefaceSpanBold, formattedLabel.length(), builder.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      textView.setText(builder);
   }
}
