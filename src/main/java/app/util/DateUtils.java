/*
 * Date helpers built on SimpleDateFormat and Calendar, using the default time zone and locale.
 * Each method except normalizeDate creates its own formatter per call. formatWeekEnd finds the
 * Sunday that ends a Monday-based week. normalizeDate, used by formatWeekEnd and
 * formatNormalizedDate, strips a leading zero from the first two date fields.
 */
package app.util;

import common.text.EditTextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * <p>Current Class Doc for：日期处理工具类</P>
 */
public class DateUtils {


    /**
     * Per-thread holders, so a Calendar or formatter kept here is never shared between threads.
     */
    private static final ThreadLocal<Calendar> calendarPool = new CalendarHolder();
    private static final ThreadLocal<SimpleDateFormat> timeFormatPool = new TimeFormatHolder();
    private static final ThreadLocal<SimpleDateFormat> dateFormatPool = new DateFormatHolder();


    /**
     * Parses "yyyy/MM/dd" in the default time zone; for example, "2021/03/05" gives that day's
     * local midnight in milliseconds.
     */
    public static long parseDateToMillis(String datetime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        try {
            date = simpleDateFormat.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String formatDateTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));
    }

    /**
     * 获取时间所在周的周日日期
     */
    public static String formatWeekEnd(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        //获取 dayOfWeek，SUNDAY-1，MONDAY-2，TUESDAY-3，依次类推
        if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
            //对于周日判断之前的一周，需 - 1，因为下面取的是周日为一周第一天的week值
            calendar.add(Calendar.DATE, -1);
        }
        //设置一周的第一天为周一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Example: Sunday 7 March 2021 first steps back to Saturday 6, whose DAY_OF_WEEK is 7, so
        // adding 2 - 7 = -5 reaches Monday 1 March, and adding 6 below gives Sunday 7.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        //获取这一周周一的date
        calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - dayOfWeek);
        format.format(calendar.getTime());
        //获取这一周周日的date
        calendar.add(Calendar.DATE, 6);
        String weekTime = format.format(calendar.getTime());
        // Only the first two fields of the formatted Sunday survive normalizeDate, so a pattern
        // like "MM-dd" gives a result such as month 3 and day 7 joined by "-".
        weekTime = normalizeDate(pattern, weekTime);
        return weekTime;
    }

    /**
     * The separator is chosen from the pattern by checking "/" first, then "-", then "."; only the
     * first two split pieces are kept.
     */
    public static String normalizeDate(String pattern, String date) {
        String seperate = "/";
        if (pattern.contains("/")) {

        } else if (pattern.contains("-")) {
            seperate = "-";
        } else if (pattern.contains(".")) {
            seperate = ".";
        } else {
            seperate = "";
        }
        // 分隔符按字面匹配，"." 不能当作正则使用
        String[] datePieces = date.split(Pattern.quote(seperate));

        // When a non-empty separator does not occur in date, split yields one piece and date is
        // returned unchanged.
        if (datePieces.length > 1) {
            // Pieces must be numeric and zero-padded: "07" becomes "7", and a non-numeric piece
            // throws NumberFormatException.
            if (Integer.parseInt(datePieces[0]) < 10) {
                datePieces[0] = datePieces[0].substring(1);
            }

            if (Integer.parseInt(datePieces[1]) < 10) {
                datePieces[1] = datePieces[1].substring(1);
            }

            date = EditTextUtils.join(datePieces[0], seperate, datePieces[1]);
        }

        return date;
    }

    public static String formatShortDateTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Example: a time formatted as "2021-03-05 14:30:00" comes back as "2021-03-05" and
        // "14:30:00" on two lines.
        String[] datePieces = format.format(new Date(time)).split(" ");
        return datePieces[0] + "\n" + datePieces[1];
    }

    public static String formatDate(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(time));
    }

    /**
     * Formats like formatDate, then passes the text through normalizeDate with the same pattern.
     */
    public static String formatNormalizedDate(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        String date = format.format(new Date(time));
        date = normalizeDate(pattern, date);
        return date;
    }

    public static final class CalendarHolder extends ThreadLocal<Calendar> {
        @Override
        public Calendar initialValue() {
            return Calendar.getInstance();
        }
    }
}
