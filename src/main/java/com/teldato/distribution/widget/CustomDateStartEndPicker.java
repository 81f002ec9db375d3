package com.teldato.distribution.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.areapicker.StartHourRefreshTask;
import app.areapicker.StartMinuteRefreshTask;

import com.teldato.distribution.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The range form of CustomDatePicker: the same wheels, bounded by a start and an end date
 * ("yyyy-MM-dd HH:mm"). The first confirm takes the start of the range, the second its end; the
 * listener then gets both, earlier first, as "yyyy-MM-dd HH:mm".
 */
public class CustomDateStartEndPicker {

    /**
     * Units that can be switched off; scrollType holds the sum of the units still scrollable.
     */
    public enum SCROLL_TYPE {
        HOUR(1),
        MINUTE(2);

        public final int value;

        SCROLL_TYPE(int value) {
            this.value = value;
        }
    }

    public interface OnRangeSelectedListener {
        void onSelected(String start, String end);
    }

    public OnRangeSelectedListener listener;
    // True when both bounds parsed; the dialog and wheels exist only then
    public boolean isValid;
    public int scrollType = SCROLL_TYPE.HOUR.value + SCROLL_TYPE.MINUTE.value;
    public Dialog dialog;
    public TextView titleView;
    // The start of the range once the first confirm is done, else null
    public String rangeStart;
    public DatePickerView yearPicker;
    public DatePickerView monthPicker;
    public DatePickerView dayPicker;
    public DatePickerView hourPicker;
    public DatePickerView minutePicker;
    public View hourLabel;
    public View minuteLabel;
    public List<String> yearList;
    public List<String> monthList;
    public List<String> dayList;
    public List<String> hourList;
    public List<String> minuteList;
    public int startYear;
    public int startMonth;
    public int startDay;
    public int startHour;
    public int startMinute;
    public int endYear;
    public int endMonth;
    public int endDay;
    public int endHour;
    public int endMinute;
    // Only the coarsest unit that differs between start and end is flagged
    public boolean yearChanged;
    public boolean monthChanged;
    public boolean dayChanged;
    public boolean hourChanged;
    public boolean minuteChanged;
    public Calendar selectedCalendar;
    public Calendar startCalendar;
    public Calendar endCalendar;

    public CustomDateStartEndPicker(Context context, OnRangeSelectedListener listener, String startDate, String endDate) {
        if (parseDate(startDate, "yyyy-MM-dd HH:mm") && parseDate(endDate, "yyyy-MM-dd HH:mm")) {
            isValid = true;
            this.listener = listener;
            selectedCalendar = Calendar.getInstance();
            startCalendar = Calendar.getInstance();
            endCalendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            try {
                startCalendar.setTime(sdf.parse(startDate));
                endCalendar.setTime(sdf.parse(endDate));
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog = CustomDatePicker.createDialog(context);
            titleView = dialog.findViewById(R.id.title);
            titleView.setText("Start date");
            yearPicker = dialog.findViewById(R.id.year_pv);
            monthPicker = dialog.findViewById(R.id.month_pv);
            dayPicker = dialog.findViewById(R.id.day_pv);
            hourPicker = dialog.findViewById(R.id.hour_pv);
            minutePicker = dialog.findViewById(R.id.minute_pv);
            hourLabel = dialog.findViewById(R.id.hour_text);
            minuteLabel = dialog.findViewById(R.id.minute_text);
            dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
            dialog.findViewById(R.id.confirm).setOnClickListener(v -> confirm());
        }
    }

    /**
     * First call keeps the selection as the range start; the second reports the range and closes.
     */
    public final void confirm() {
        String selected = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(selectedCalendar.getTime());
        if (rangeStart == null) {
            rangeStart = selected;
            titleView.setText("End date");
            return;
        }
        // The text form sorts like the dates it holds
        if (selected.compareTo(rangeStart) < 0) {
            listener.onSelected(selected, rangeStart);
        } else {
            listener.onSelected(rangeStart, selected);
        }
        dialog.dismiss();
    }

    /**
     * True when date starts with text in the given pattern (trailing text is ignored).
     */
    public boolean parseDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(date);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Two digits, e.g. 5 -> "05"
    public String formatValue(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Switches the given units off: their wheels keep the start value.
     */
    public void disableScrollUnits(SCROLL_TYPE... types) {
        for (SCROLL_TYPE type : types) {
            scrollType &= ~type.value;
        }
    }

    /**
     * A wheel with a single value cannot be scrolled.
     */
    public void updateWheels() {
        yearPicker.setCanScroll(yearList.size() > 1);
        monthPicker.setCanScroll(monthList.size() > 1);
        dayPicker.setCanScroll(dayList.size() > 1);
        hourPicker.setCanScroll(hourList.size() > 1 && (scrollType & SCROLL_TYPE.HOUR.value) == SCROLL_TYPE.HOUR.value);
        minutePicker.setCanScroll(minuteList.size() > 1 && (scrollType & SCROLL_TYPE.MINUTE.value) == SCROLL_TYPE.MINUTE.value);
    }

    /**
     * A short fade and bounce that shows a wheel got new values.
     */
    public void animatePicker(View view) {
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f);
        ObjectAnimator.ofPropertyValuesHolder(view, alpha, scaleX, scaleY).setDuration(200).start();
    }

    /**
     * Moves the wheels to date ("yyyy-MM-dd HH:mm"), each wheel rebuilt within the bounds for
     * the units already chosen. Hours and minutes move only when they scroll.
     */
    public void setDefaultDate(String date) {
        String[] dateTime = date.split(" ");
        String[] dateParts = dateTime[0].split("-");
        yearPicker.setSelected(dateParts[0]);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, 1);
        selectedCalendar.set(Calendar.YEAR, Integer.parseInt(dateParts[0]));
        selectedCalendar.set(Calendar.MONTH, Integer.parseInt(dateParts[1]) - 1);
        fillMonths();
        monthPicker.setData(monthList);
        monthPicker.setSelected(dateParts[1]);
        fillDays();
        dayPicker.setData(dayList);
        dayPicker.setSelected(dateParts[2]);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateParts[2]));
        if (dateTime.length == 2) {
            String[] timeParts = dateTime[1].split(":");
            if ((scrollType & SCROLL_TYPE.HOUR.value) == SCROLL_TYPE.HOUR.value) {
                fillHours();
                hourPicker.setData(hourList);
                hourPicker.setSelected(timeParts[0]);
                selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeParts[0]));
            }
            if ((scrollType & SCROLL_TYPE.MINUTE.value) == SCROLL_TYPE.MINUTE.value) {
                fillMinutes();
                minutePicker.setData(minuteList);
                minutePicker.setSelected(timeParts[1]);
                selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(timeParts[1]));
            }
        }
        updateWheels();
    }

    // The months of the selected year within the bounds
    public final void fillMonths() {
        monthList.clear();
        int year = selectedCalendar.get(Calendar.YEAR);
        int first = year == startYear ? startMonth : 1;
        int last = year == endYear ? endMonth : 12;
        for (int month = first; month <= last; month++) {
            monthList.add(formatValue(month));
        }
    }

    // The days of the selected month within the bounds
    public final void fillDays() {
        dayList.clear();
        int year = selectedCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH) + 1;
        int first = year == startYear && month == startMonth ? startDay : 1;
        int last = year == endYear && month == endMonth ? endDay : selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = first; day <= last; day++) {
            dayList.add(formatValue(day));
        }
    }

    // The hours of the selected day within the bounds
    public final void fillHours() {
        hourList.clear();
        int first = CustomDatePicker.isSameDay(selectedCalendar, startYear, startMonth, startDay) ? startHour : 0;
        int last = CustomDatePicker.isSameDay(selectedCalendar, endYear, endMonth, endDay) ? endHour : 23;
        for (int hour = first; hour <= last; hour++) {
            hourList.add(formatValue(hour));
        }
    }

    // The minutes of the selected hour within the bounds
    public final void fillMinutes() {
        minuteList.clear();
        int hour = selectedCalendar.get(Calendar.HOUR_OF_DAY);
        int first = CustomDatePicker.isSameDay(selectedCalendar, startYear, startMonth, startDay) && hour == startHour ? startMinute : 0;
        int last = CustomDatePicker.isSameDay(selectedCalendar, endYear, endMonth, endDay) && hour == endHour ? endMinute : 59;
        for (int minute = first; minute <= last; minute++) {
            minuteList.add(formatValue(minute));
        }
    }

    /**
     * Rebuilds the day wheel for the selected month and selects its first day; the hours follow.
     */
    public static void refreshDays(CustomDateStartEndPicker picker) {
        picker.fillDays();
        picker.selectedCalendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(picker.dayList.get(0)));
        picker.dayPicker.setData(picker.dayList);
        picker.dayPicker.setSelected(0);
        picker.animatePicker(picker.dayPicker);
        picker.dayPicker.postDelayed(new StartHourRefreshTask(picker), 100L);
    }

    /**
     * Rebuilds the hour wheel for the selected day when hours scroll; the minutes follow.
     */
    public static void refreshHours(CustomDateStartEndPicker picker) {
        if ((picker.scrollType & SCROLL_TYPE.HOUR.value) == SCROLL_TYPE.HOUR.value) {
            picker.fillHours();
            picker.selectedCalendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(picker.hourList.get(0)));
            picker.hourPicker.setData(picker.hourList);
            picker.hourPicker.setSelected(0);
            picker.animatePicker(picker.hourPicker);
        }
        picker.hourPicker.postDelayed(new StartMinuteRefreshTask(picker), 100L);
    }

    /**
     * Rebuilds the minute wheel for the selected hour when minutes scroll.
     */
    public static void refreshMinutes(CustomDateStartEndPicker picker) {
        if ((picker.scrollType & SCROLL_TYPE.MINUTE.value) == SCROLL_TYPE.MINUTE.value) {
            picker.fillMinutes();
            picker.selectedCalendar.set(Calendar.MINUTE, Integer.parseInt(picker.minuteList.get(0)));
            picker.minutePicker.setData(picker.minuteList);
            picker.minutePicker.setSelected(0);
            picker.animatePicker(picker.minutePicker);
        }
        picker.updateWheels();
    }
}
