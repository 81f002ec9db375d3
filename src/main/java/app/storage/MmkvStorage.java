/*
 * Keeps one MmkvStorage per MMKV id in a static map and reads the stored login user from it.
 * getInstance builds the id from "msf_storage" and creates and caches its MMKV-backed instance on
 * first use. getLoginEntity parses the "user_info" JSON string with Gson.
 */
package app.storage;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.google.gson.Gson;
import common.text.EditTextUtils;

import com.tencent.mmkv.MMKV;
import com.teldato.distribution.entity.login.LoginEntity;

public class MmkvStorage {
    public MMKV mmkv;

    public static SimpleArrayMap<String, MmkvStorage> instances = new SimpleArrayMap<>();

    public MmkvStorage(String ns) {
        // MMKV.initialize must already have run, which AppContext.init does; otherwise opening the
        // instance fails.
        this.mmkv = MMKV.mmkvWithID(ns, MMKV.SINGLE_PROCESS_MODE);
    }

    public static MmkvStorage getInstance() {
        String ns;

        String namespace = null;

        if (TextUtils.isEmpty(namespace)) {
            ns = "msf_storage";
        } else {
            ns = EditTextUtils.concat("msf_storage", namespace);
        }

        MmkvStorage instance = instances.get(ns);

        if (instance == null) {
            instance = new MmkvStorage(ns);
            instances.put(ns, instance);
        }

        return instance;
    }

    public LoginEntity getLoginEntity() {
        // Reads through getInstance() rather than this object's own mmkv; the two match when this
        // object came from getInstance.
        String json = getInstance().mmkv.decodeString("user_info", "");
        // When the key is absent, the default "" reaches Gson, which returns null for empty input,
        // so callers must handle null.
        return new Gson().fromJson(json, LoginEntity.class);
    }

    public boolean containsKey(String key) {
        return mmkv.containsKey(key);
    }
}
