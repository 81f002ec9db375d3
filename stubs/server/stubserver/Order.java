/*
 * A stand-in for the product's server (which can't be had): one order item, credited to the
 * dealer (or merchant) whose link the buyer used. Field names follow stubs/server/seed.json.
 */
package stubserver;

public class Order {
    public String orderCode;
    public String orderItemId;
    /** memberCode of the account credited with the sale. */
    public String memberCode;
    /** Code of a seed product. */
    public String productCode;
    public int number;
    /** Amount taken off the total ("0.00" when absent). */
    public String discount;
    public String userName;
    public String userMobile;
    public String remark;
    /** 0 not signed for, 1 signed for, 2 after-sale, 3 refunded (an invalid order). */
    public int status;
    /** Seed: created this many days before the server started, at this time of day (HH:mm). */
    public int daysAgo;
    public String at;
    /** Epoch ms, set on loading from daysAgo, at and status; 0 when not reached. */
    public long createTime;
    public long sendTime;
    public long receiveTime;
    public long finishTime;
    public long refundTime;
}
