/*
 * One row of an order search result: distributor avatar, name, phone and level, product, quantity,
 * amount paid, order code and order id, with creation and receipt times. All of its setters return
 * void, so none can be chained. Quantity and amount paid are strings, and the two times are
 * primitive longs that read 0 when never set.
 */
package com.teldato.distribution.entity.order;

public class SearchOrderEntity {

    //实付款
    public String actuallyPaid;
    //分销商等级  0 商家
    public int channelLevel;
    //创建时间
    public long createTime;
    //分销商图片
    public String headUrl;
    //渠道电话
    public String memberMobile;
    //渠道名称
    public String memberName;
    //商品数量
    public String number;
    //分销内单号
    public String orderCode;
    //订单id
    public String orderItemId;
    //商品图片
    public String productImg;
    //商品名称
    public String productName;
    //收货时间
    public long receiveTime;
    //规格
    public String sku;
    //状态 0.未签收 1.已签收 2.售后中 3.已退款
    public int status;

    public String getActuallyPaid() {
        return actuallyPaid;
    }

    /**
     * Level 0 marks the merchant, the same key as DisTypeEnum.MERCHANT, so
     * DisTypeEnum.getValueByKey(channelLevel) yields the matching label; a level that enum does
     * not list yields an empty string.
     */
    public int getChannelLevel() {
        return channelLevel;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getMemberName() {
        return memberName;
    }

    /**
     * number is a String here but an int in OrderDetailEntity, so a value of "3" must go through
     * Integer.parseInt to compare with a detail's quantity of 3, and a non-numeric value makes
     * that call throw NumberFormatException.
     */
    public String getNumber() {
        return number;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public String getProductImg() {
        return productImg;
    }

    public String getProductName() {
        return productName;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public String getSku() {
        return sku;
    }

    /**
     * The status codes 0 to 3 equal the keys of OrderStatusEnum NO_SIGN, SIGN, AFTER_SALE and
     * REFUND, so OrderStatusEnum.getValueByKey(status) gives the label; that enum's extra key -1
     * (ALL) is not among the codes listed for this field.
     */
    public int getStatus() {
        return status;
    }

    public void setActuallyPaid(String actuallyPaid) {
        this.actuallyPaid = actuallyPaid;
    }

    public void setChannelLevel(int channelLevel) {
        this.channelLevel = channelLevel;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setMemberMobile(String memberMobile) {
        this.memberMobile = memberMobile;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
