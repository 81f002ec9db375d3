package com.teldato.distribution.util;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * One id per device, made from the Android id, or a random one when the device has none.
 */
public class DeviceUuidFactory {
    public static UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            uuid = androidId != null ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)) : UUID.randomUUID();
        }
    }
}
