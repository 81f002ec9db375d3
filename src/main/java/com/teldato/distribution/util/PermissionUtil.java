/*
 * Checks and requests Android runtime permissions through one shared enum instance. hasPermission
 * asks the PackageManager about this app's own package, and request forwards to ActivityCompat.
 * ensure builds on request to gate each item of an RxJava stream. openApplicationSettings opens
 * this app's system details screen so the user can change permissions by hand.
 */
package com.teldato.distribution.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public enum PermissionUtil {
    INS;

    public boolean hasPermission(Context context, String permission) {
        try {
            PackageManager pm = context.getPackageManager();
            // Any exception from the lookup is printed and reported as not granted.
            return pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean openApplicationSettings(int requestCode, Activity activity) {
        try {
            // The package: URI points the settings screen at this app, and its result returns to
            // onActivityResult under requestCode; a Throwable during launch, such as no activity
            // handling the intent, returns false.
            Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            appSettingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
            activity.startActivityForResult(appSettingsIntent, requestCode);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Maps each item to true when every permission is granted. Otherwise the missing ones are
     * requested with code 17 and the item maps to false; the user's answer arrives in the
     * activity's onRequestPermissionsResult, so a granted permission counts from the next item.
     */
    public ObservableTransformer<Object, Boolean> ensure(Activity activity, String... permissions) {
        return upstream -> upstream.map(item -> {
            // Rebuilt for every item, so each emission reflects the grants at that moment; with no
            // permissions passed, every item maps to true.
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return true;
            }
            request(activity, missing.toArray(new String[0]), 17);
            return false;
        });
    }
}
