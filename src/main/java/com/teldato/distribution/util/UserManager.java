/*
 * Reads fields of the logged-in user from the JSON stored in MMKV under user_info, parsing it
 * afresh with Gson on every call rather than caching it.
 */
package com.teldato.distribution.util;

import app.storage.MmkvStorage;
import com.google.gson.Gson;

import com.teldato.distribution.entity.login.LoginEntity;

public enum UserManager {
    INSTANCE;

    public String getToken() {
        String info = MmkvStorage.getInstance().mmkv.getString("user_info", "");

        // With nothing stored, the default empty string parses to null, so each getter returns its
        // empty default: an empty string or 0.
        LoginEntity loginEntity = new Gson().fromJson(info, LoginEntity.class);
        if (null == loginEntity)
            return "";

        return loginEntity.getToken();
    }

    public int getDisLevel() {
        String info = MmkvStorage.getInstance().mmkv.getString("user_info", "");

        LoginEntity loginEntity = new Gson().fromJson(info, LoginEntity.class);
        if (null == loginEntity)
            return 0;

        return loginEntity.getChannelLevel();
    }

    public String getStoreName() {
        String info = MmkvStorage.getInstance().mmkv.getString("user_info", "");

        LoginEntity loginEntity = new Gson().fromJson(info, LoginEntity.class);
        if (null == loginEntity)
            return "";

        return loginEntity.getStoreName();
    }
}
