/*
 * A stand-in for the product's server (which can't be had): one account of its in-memory state.
 * Field names follow stubs/server/seed.json.
 */
package stubserver;

import com.google.gson.JsonObject;

public class Account {
    public String memberCode;
    public String loginName;
    /** Plain text; the app sends Base64 of its UTF-8 bytes. */
    public String password;
    /** memberCode of the dealer this account belongs to, or null. */
    public String parentCode;
    public String name;
    /** Contact mobile. */
    public String memberMobile;
    /** Bound mobile: receives the SMS codes and is the LoginEntity phone. */
    public String bindMobile;
    public String storeName;
    /** 0 merchant, 1 first-level dealer, 2 second-level dealer. */
    public int channelLevel;
    /** 1 store (direct), 2 company, 3 person. */
    public int channelAttr;
    /** 0 un-activated, 1 expired, 2 pending review, 3 activated, 4 rejected, 5 deleted. */
    public int activationStatus;
    public boolean isOpenMember;
    /** Activation deadline, yyyy-MM-dd. */
    public String deadline;
    /** Rejection reason (status 4). */
    public String auditMsg;
    /** Submitted activation data, keyed by the app's bean field names. */
    public JsonObject enterpriseInfo;
    public JsonObject directInfo;
    public JsonObject personalInfo;
    /** 1 frozen (cannot log in), 0 not. */
    public int freeze;
    /** Avatar: a path on this server (/files/...) or a full URL; null for none. */
    public String headImg;
    /** When the account last opened its own member list / order list (epoch ms; not in the seed). */
    public transient long memberReadTime;
    public transient long orderReadTime;
}
