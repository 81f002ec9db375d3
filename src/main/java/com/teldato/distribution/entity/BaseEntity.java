/*
 * Base type for server responses carrying a code and a message, where "0" and "200" count as
 * success. The isSuccess checks, static on a given code or on the instance's own code, clear the
 * stored user info and open the login screen when the code equals CODE_TO_LOGIN. The
 * isSuccessNotToLogin checks give the same answer with no side effect.
 */
package com.teldato.distribution.entity;

import android.text.TextUtils;

import common.navigation.ActivityNavigator;
import app.storage.MmkvStorage;

import com.teldato.distribution.base.DsApplication;

import java.io.Serializable;

public class BaseEntity implements Serializable {
    public static String CODE_TO_EMPTY = "-1";
    public static String CODE_TO_LOGIN ="400001";
    /**
     * TextUtils.equals never matches a null code against "0" or "200", so null returns false
     * without logging out.
     */
    public static boolean isSuccess(String code){
        if (!TextUtils.equals("0", code) && !TextUtils.equals("200", code)) {
            if(TextUtils.equals(CODE_TO_LOGIN,code)){
                logout();
                ActivityNavigator.openLogin(DsApplication.instance);
            }
            return  false;
        }
        return true;
    }

    public static boolean isSuccessNotToLogin(String code){
        return (TextUtils.equals("0", code) || TextUtils.equals("200", code));
    }

    /**
     * Removes only the user_info key from the MMKV store; other stored values stay.
     */
    public static void logout() {
        MmkvStorage storage = MmkvStorage.getInstance();
        String[] keys = {"user_info"};
        if (keys.length != 0) {
            storage.mmkv.removeValuesForKeys(keys);
        }
    }
    public String code;
    public String message;


    public String getCode() {
        return code;
    }

    public boolean isSuccess(){
        if (TextUtils.equals("0", code) || TextUtils.equals("200", code)) {
            return  true;
        }
        if(TextUtils.equals(CODE_TO_LOGIN,code)){
            logout();
            ActivityNavigator.openLogin(DsApplication.instance);
        }
        return  false;
    }

    public boolean isSuccessNotToLogin(){
        return (TextUtils.equals("0", code) || TextUtils.equals("200", code));
    }
    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
