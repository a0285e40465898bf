/*
 * Binds one weather condition to a weather card and reads the child views back. The code "RAI"
 * gives the rain icon, while the lowercase "rai" shows the sunny one. A temperature and wind of -1
 * hide their rows, humidity 65 reads "Humidity: 65%", and the pitch condition "GOOD" is shown in
 * lowercase. The second setMatch reuses the same view and condition object, so the icon is
 * replaced in place.
 */
package com.bradara.euro2016.matchcenter.info.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bradara.euro2016.R;
import com.bradara.euro2016.matchcenter.info.model.WeatherCondition;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A match's weather card: the condition code picks the icon, and a value of -1 hides its row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherViewTest {

    @Test
    public void theCodePicksTheIconAndMissingValuesHideTheirRows() {
        WeatherView view = new WeatherView(RuntimeEnvironment.getApplication());
        WeatherCondition weather = new WeatherCondition();
        weather.setWeatherConditionCode("RAI");
        weather.setWeatherCondition("Rain");
        // -1 is the value that hides a row. Humidity keeps a real value so that its row stays
        // visible.
        weather.setTemperature(-1);
        weather.setHumidity(65);
        weather.setWindSpeed(-1);
        weather.setPitchCondition("GOOD");

        view.setMatch(weather);

        ImageView logo = view.findViewById(R.id.weather_condition_logo);
        // getCreatedFromResId reports which drawable resource the icon was built from.
        assertEquals(R.drawable.ic_rain, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, view.findViewById(R.id.weather_condition_temperature).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.weather_condition_wind).getVisibility());
        assertEquals("Humidity: 65%", ((TextView) view.findViewById(R.id.weather_condition_humidity)).getText().toString());
        assertEquals("Pitch condition: good", ((TextView) view.findViewById(R.id.weather_condition_label)).getText().toString());

        // Only the code's case changes, yet the icon falls to sunny, so the code is matched
        // case-sensitively.
        weather.setWeatherConditionCode("rai");
        view.setMatch(weather);
        assertEquals(R.drawable.ic_sunny, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }
}
