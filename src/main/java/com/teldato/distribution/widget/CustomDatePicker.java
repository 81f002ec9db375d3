package com.teldato.distribution.widget;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.areapicker.DateConfirmListener;
import app.areapicker.DismissClickListener;
import app.areapicker.HourRefreshTask;

import com.teldato.distribution.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * A bottom dialog with year / month / day / hour / minute wheels bounded by a start and an end
 * date ("yyyy-MM-dd HH:mm"). The caller fills the wheels; the select listeners in app.areapicker
 * keep the finer wheels within the bounds, and DateConfirmListener reads selectedCalendar.
 */
public class CustomDatePicker {

    /**
     * Units that can be switched off; scrollUnits holds the sum of the units still scrollable.
     */
    public enum SCROLL_TYPE {
        HOUR(1),
        MINUTE(2);

        public final int value;

        SCROLL_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Marks who opened the picker; DateConfirmListener writes the result back to it.
     */
    public interface OnDateSelectedListener {
    }

    public OnDateSelectedListener callback;
    // True when both bounds parsed; the dialog and wheels exist only then
    public boolean isValid;
    public int scrollUnits = SCROLL_TYPE.HOUR.value + SCROLL_TYPE.MINUTE.value;
    public Dialog dialog;
    public DatePickerView yearPicker;
    public DatePickerView monthPicker;
    public DatePickerView dayPicker;
    public DatePickerView hourPicker;
    public DatePickerView minutePicker;
    public View hourUnitText;
    public View minuteUnitText;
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
    public boolean spansYears;
    public boolean spansMonths;
    public boolean spansDays;
    public boolean spansHours;
    public boolean spansMinutes;
    public Calendar selectedCalendar;
    public Calendar startCalendar;
    public Calendar endCalendar;

    public CustomDatePicker(Context context, OnDateSelectedListener callback, String startDate, String endDate) {
        if (isValidDate(startDate, "yyyy-MM-dd HH:mm") && isValidDate(endDate, "yyyy-MM-dd HH:mm")) {
            isValid = true;
            this.callback = callback;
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
            dialog = createDialog(context);
            yearPicker = dialog.findViewById(R.id.year_pv);
            monthPicker = dialog.findViewById(R.id.month_pv);
            dayPicker = dialog.findViewById(R.id.day_pv);
            hourPicker = dialog.findViewById(R.id.hour_pv);
            minutePicker = dialog.findViewById(R.id.minute_pv);
            hourUnitText = dialog.findViewById(R.id.hour_text);
            minuteUnitText = dialog.findViewById(R.id.minute_text);
            dialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this));
            dialog.findViewById(R.id.confirm).setOnClickListener(new DateConfirmListener(this));
        }
    }

    /**
     * The wheel dialog, anchored at the bottom and as wide as the screen (like SelectorDialog).
     */
    public static Dialog createDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog_transparent);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_picker);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = dm.widthPixels;
        window.setAttributes(wlp);
        return dialog;
    }

    /**
     * True when date starts with text in the given pattern (trailing text is ignored).
     */
    public boolean isValidDate(String date, String pattern) {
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
    public String formatTime(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void disableScrollUnits(SCROLL_TYPE... types) {
        for (SCROLL_TYPE type : types) {
            scrollUnits &= ~type.value;
        }
    }

    /**
     * A wheel with a single value cannot be scrolled.
     */
    public void refreshScrollable() {
        yearPicker.setCanScroll(yearList.size() > 1);
        monthPicker.setCanScroll(monthList.size() > 1);
        dayPicker.setCanScroll(dayList.size() > 1);
        hourPicker.setCanScroll(hourList.size() > 1 && (scrollUnits & SCROLL_TYPE.HOUR.value) == SCROLL_TYPE.HOUR.value);
        minutePicker.setCanScroll(minuteList.size() > 1 && (scrollUnits & SCROLL_TYPE.MINUTE.value) == SCROLL_TYPE.MINUTE.value);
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
     * Rebuilds the day wheel for the selected year and month within the bounds, selects its first
     * day, then the hours follow.
     */
    public static void refreshDays(CustomDatePicker picker) {
        picker.dayList.clear();
        int year = picker.selectedCalendar.get(Calendar.YEAR);
        int month = picker.selectedCalendar.get(Calendar.MONTH) + 1;
        int first = 1;
        int last = picker.selectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == picker.startYear && month == picker.startMonth) {
            first = picker.startDay;
        }
        if (year == picker.endYear && month == picker.endMonth) {
            last = picker.endDay;
        }
        for (int day = first; day <= last; day++) {
            picker.dayList.add(picker.formatTime(day));
        }
        picker.selectedCalendar.set(Calendar.DAY_OF_MONTH, first);
        picker.dayPicker.setData(picker.dayList);
        picker.dayPicker.setSelected(0);
        picker.animatePicker(picker.dayPicker);
        picker.dayPicker.postDelayed(new HourRefreshTask(picker), 100L);
    }

    /**
     * Rebuilds the hour wheel for the selected day when hours scroll, then the minutes follow.
     */
    public static void refreshHours(CustomDatePicker picker) {
        if ((picker.scrollUnits & SCROLL_TYPE.HOUR.value) == SCROLL_TYPE.HOUR.value) {
            picker.hourList.clear();
            int first = 0;
            int last = 23;
            if (isSameDay(picker.selectedCalendar, picker.startYear, picker.startMonth, picker.startDay)) {
                first = picker.startHour;
            }
            if (isSameDay(picker.selectedCalendar, picker.endYear, picker.endMonth, picker.endDay)) {
                last = picker.endHour;
            }
            for (int hour = first; hour <= last; hour++) {
                picker.hourList.add(picker.formatTime(hour));
            }
            picker.selectedCalendar.set(Calendar.HOUR_OF_DAY, first);
            picker.hourPicker.setData(picker.hourList);
            picker.hourPicker.setSelected(0);
            picker.animatePicker(picker.hourPicker);
        }
        refreshMinutes(picker);
    }

    /**
     * Rebuilds the minute wheel for the selected hour when minutes scroll.
     */
    public static void refreshMinutes(CustomDatePicker picker) {
        if ((picker.scrollUnits & SCROLL_TYPE.MINUTE.value) == SCROLL_TYPE.MINUTE.value) {
            picker.minuteList.clear();
            int hour = picker.selectedCalendar.get(Calendar.HOUR_OF_DAY);
            int first = 0;
            int last = 59;
            if (isSameDay(picker.selectedCalendar, picker.startYear, picker.startMonth, picker.startDay) && hour == picker.startHour) {
                first = picker.startMinute;
            }
            if (isSameDay(picker.selectedCalendar, picker.endYear, picker.endMonth, picker.endDay) && hour == picker.endHour) {
                last = picker.endMinute;
            }
            for (int minute = first; minute <= last; minute++) {
                picker.minuteList.add(picker.formatTime(minute));
            }
            picker.selectedCalendar.set(Calendar.MINUTE, first);
            picker.minutePicker.setData(picker.minuteList);
            picker.minutePicker.setSelected(0);
            picker.animatePicker(picker.minutePicker);
        }
        picker.refreshScrollable();
    }

    public static boolean isSameDay(Calendar calendar, int year, int month, int day) {
        return calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month
                && calendar.get(Calendar.DAY_OF_MONTH) == day;
    }
}
