/*
 * Per-thread "yyyy-MM-dd" SimpleDateFormat, since that class is not thread-safe; each thread's
 * instance is created on its first get().
 */
package app.util;

import java.text.SimpleDateFormat;

public final class DateFormatHolder extends ThreadLocal<SimpleDateFormat> {
    @Override
    public SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}
