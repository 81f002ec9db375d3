package app.codec.common.binary.util;

import android.util.Base64;

/**
 * The password encoding the server expects: Base64 of the bytes, without line breaks.
 */
public class CodeC {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
