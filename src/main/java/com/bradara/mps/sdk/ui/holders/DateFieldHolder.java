/*
 * Shows a date in a group's value text and lets a tap on the group change it through the platform
 * date picker. bind must run before setId, since it finds the value view, makes this holder the
 * group's click listener and shows the current date. A date picked in the dialog goes through
 * onDateSet into setDate, which stores it and redraws the text, so getDate returns the user's
 * choice.
 */
package com.bradara.mps.sdk.ui.holders;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date-of-birth field: the group's value (tv_value) shows the picked date, and a tap on the
 * group opens a date picker (at the shown date, or today). No date picked reads as null.
 */
public class DateFieldHolder implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private static final String DATE_FORMAT = "yyyy/MM/dd";

    private final ViewGroup group;
    private final SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
    private TextView valueView;
    private Date date;

    public DateFieldHolder(ViewGroup group) {
        this.group = group;
    }

    public void bind() {
        valueView = (TextView) group.findViewById(com.bradara.mps.sdk.ViewIds.tv_value);
        group.setOnClickListener(this);
        show();
    }

    public void setId(int id) {
        valueView.setId(id);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
        show();
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Calendar and the picker both count months from 0, so the month passes through unchanged
        // here and back in onDateSet.
        new DatePickerDialog(group.getContext(), this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time of day, so the stored date is midnight of the picked day.
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        setDate(calendar.getTime());
    }

    private void show() {
        // Before bind, valueView is null, so setDate only stores the date and bind shows it later.
        if (valueView != null) {
            valueView.setText(date == null ? "" : format.format(date));
        }
    }
}
