/*
 * Gives each thread its own SimpleDateFormat for "yyyy-MM-dd HH:mm:ss", created on that thread's
 * first get().
 */
package app.util;

import java.text.SimpleDateFormat;

public final class TimeFormatHolder extends ThreadLocal<SimpleDateFormat> {
    @Override
    public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }
}
