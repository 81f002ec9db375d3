/*
 * A stand-in for the product's server (which can't be had): one member (buyer) bound to a dealer
 * through the dealer's invitation. Field names follow stubs/server/seed.json.
 */
package stubserver;

public class Member {
    public String name;
    public String phone;
    /** memberCode of the dealer the member is bound to. */
    public String memberCode;
    /** Avatar path on this server (/files/...), or null. */
    public String headImg;
    /** Seed: bound this many days before the server started, at this time of day (HH:mm). */
    public int daysAgo;
    public String at;
    /** Bind time, epoch ms (set from daysAgo and at on loading). */
    public long bindTime;
}
