/*
 * Static helpers that build explicit intents for the app's pages, put in the extras each page
 * reads and start them from the caller's context. Extra keys are string literals that the
 * receiving page must read with the same spelling and case: openAccountStatus and openDealerInfo
 * use "MEMBER_CODE", while the member list, order list and invitation helpers use "member_code".
 * It also carries string resource and package version lookups.
 */
package common.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.util.AppContext;

import com.teldato.distribution.base.MainActivity;
import com.teldato.distribution.entity.activation.ActivationCompanyEditBean;
import com.teldato.distribution.entity.activation.ActivationPersonEditBean;
import com.teldato.distribution.entity.activation.ActivationStoreEditBean;
import com.teldato.distribution.imageSelector.MultiImageSelectorActivity;
import com.teldato.distribution.module.distributer.DistributerActivity;
import com.teldato.distribution.module.login.ActivationCompanyEditActivity;
import com.teldato.distribution.module.login.ActivationPersonEditActivity;
import com.teldato.distribution.module.login.ActivationStoreEditActivity;
import com.teldato.distribution.module.login.ActivationWaitActivity;
import com.teldato.distribution.module.login.ForgetPasswordActivity;
import com.teldato.distribution.module.login.LoginActivity;
import com.teldato.distribution.module.mine.InviteMemberActivity;
import com.teldato.distribution.module.mine.MemberManagerActivity;
import com.teldato.distribution.module.order.OrderSearchActivity;

import java.io.Serializable;

/**
 * Opens the app's screens with the extras each screen reads.
 */
public class ActivityNavigator {

    public static void openLogin(Context context) {
        // The application context has no task, so the page is started in a new one.
        Intent intent = new Intent(context, LoginActivity.class);
        // From an activity the login page is pushed onto the caller's task; otherwise CLEAR_TASK
        // with NEW_TASK also clears the activities already in the target task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Adds no task flag, so unlike openLogin it expects an activity context.
     */
    public static void openHome(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Account data and review status; pageFrom tells the page which data to load.
     */
    public static void openAccountStatus(Context context, String memberCode, int pageFrom) {
        Intent intent = new Intent(context, ActivationWaitActivity.class);
        intent.putExtra("MEMBER_CODE", memberCode);
        // pageFrom goes in as an int extra, so the page must read it with getIntExtra.
        intent.putExtra("PAGE_FROM", pageFrom);
        context.startActivity(intent);
    }

    public static void openCompanyEdit(Context context, ActivationCompanyEditBean data, int pageFrom) {
        openEdit(context, ActivationCompanyEditActivity.class, data, pageFrom);
    }

    public static void openStoreEdit(Context context, ActivationStoreEditBean data, int pageFrom) {
        openEdit(context, ActivationStoreEditActivity.class, data, pageFrom);
    }

    public static void openPersonEdit(Context context, ActivationPersonEditBean data, int pageFrom) {
        openEdit(context, ActivationPersonEditActivity.class, data, pageFrom);
    }

    /**
     * The three edit helpers differ only in target class; taking Serializable makes putExtra store
     * the bean by serialization, so the page gets a copy, and changes it makes do not reach the
     * caller's object.
     */
    private static void openEdit(Context context, Class<?> page, Serializable data, int pageFrom) {
        Intent intent = new Intent(context, page);
        intent.putExtra("PAGE_FROM", pageFrom);
        intent.putExtra("DATA_EDIT", data);
        context.startActivity(intent);
    }

    /**
     * Picks one image; with camera true the selector opens the camera at once. The paths come back
     * to onActivityResult under "select_result".
     */
    public static void openImageSelector(Activity activity, boolean camera, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", 1);
        intent.putExtra("select_count_mode", 0);
        // show_camera is always true; only open_camera follows the camera argument.
        intent.putExtra("show_camera", true);
        intent.putExtra("open_camera", camera);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openDealerInfo(Context context, int channelLevel, String memberCode) {
        Intent intent = new Intent(context, DistributerActivity.class);
        // channelLevel is stored as an int and the member under the upper-case key.
        intent.putExtra("CHANNEL_LEVEL", channelLevel);
        intent.putExtra("MEMBER_CODE", memberCode);
        context.startActivity(intent);
    }

    public static void openMemberList(Context context, String memberCode) {
        openWithMember(context, MemberManagerActivity.class, memberCode);
    }

    public static void openOrderList(Context context, String memberCode) {
        openWithMember(context, OrderSearchActivity.class, memberCode);
    }

    /**
     * The dealer's QR code and poster are both shown on the invitation page.
     */
    public static void openQrCode(Context context, String memberCode) {
        // openQrCode and openPosterCode build identical intents, so the page cannot tell which was
        // called.
        openWithMember(context, InviteMemberActivity.class, memberCode);
    }

    public static void openPosterCode(Context context, String memberCode) {
        openWithMember(context, InviteMemberActivity.class, memberCode);
    }

    private static void openWithMember(Context context, Class<?> page, String memberCode) {
        Intent intent = new Intent(context, page);
        // A null memberCode is stored as a null extra, which the page reads back as null.
        intent.putExtra("member_code", memberCode);
        context.startActivity(intent);
    }

    /**
     * The store accounts of a phone are listed after its SMS check.
     */
    public static void startStoreAccountList(Activity activity) {
        // No extras are passed to the page.
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }

    public static String getString(int resId) {
        // Resolves through AppContext's context, so callers need no context of their own.
        return AppContext.getContext().getString(resId);
    }

    public static int getVersionCode(Context context) {
        try {
            // The app queries its own package with flags 0; 0 is returned if the lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string, not null, marks a failed lookup.
            return "";
        }
    }
}
