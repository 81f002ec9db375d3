/*
 * Full detail of one order: buyer and distributor contacts, product, quantity, unit price, total,
 * amount paid, remark, status, and a timestamp for each stage from creation through sending,
 * receipt, completion and refund. Money values are strings and timestamps are primitive longs, so
 * a timestamp never set reads as 0 rather than null. Only the finish time, order code, receive
 * time and send time setters return this; the rest return void, so a chain can include any of
 * those four but a void setter can only come last in it.
 */
package com.teldato.distribution.entity.order;

/**
 * @Describe 订单详情
 */

public class OrderDetailEntity {

    //实付款
    public String actuallyPaid;
    //订单时间
    public long createTime;
    //渠道等级
    public int distributorChannelLevel;
    //渠道电话
    public String distributorMobile;
    //渠道名称
    public String distributorName;
    //完成时间
    public long finishTime;
    //商品数量
    public int number;
    //订单编号
    public String orderCode;
    //商品单价
    public String price;
    //商品图片
    public String productImg;
    //商品名称
    public String productName;
    //收货时间
    public long receiveTime;
    //退款时间
    public long refundTime;
    //订单备注
    public String remark;
    //发货时间
    public long sendTime;
    //规格
    public String sku;
    //状态
    public int status;
    //商品总价
    public String totalPrice;
    //用户电话
    public String userMobile;
    //用户名称
    public String userName;

    public String getActuallyPaid() {
        return actuallyPaid;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * distributorChannelLevel is a raw int code; DisTypeEnum.getValueByKey maps 0, 1 and 2 to its
     * labels and any other number to an empty string.
     */
    public int getDistributorChannelLevel() {
        return distributorChannelLevel;
    }

    public String getDistributorMobile() {
        return distributorMobile;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public long getFinishTime() {
        return finishTime;
    }

    /**
     * number is an int here while SearchOrderEntity keeps the quantity as a String, so copying
     * between the two needs Integer.parseInt or String.valueOf.
     */
    public int getNumber() {
        return number;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPrice() {
        return price;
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

    public long getRefundTime() {
        return refundTime;
    }

    public String getRemark() {
        return remark;
    }

    public long getSendTime() {
        return sendTime;
    }

    public String getSku() {
        return sku;
    }

    /**
     * status is a raw int; OrderStatusEnum.getValueByKey(status) turns 3 into the refunded label,
     * and any code that enum does not list comes back as an empty string.
     */
    public int getStatus() {
        return status;
    }

    /**
     * totalPrice, price and actuallyPaid are all strings, so checking that number times price
     * equals the total means parsing them first, for example into BigDecimal, which keeps decimal
     * amounts exact where double would round.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setActuallyPaid(String actuallyPaid) {
        this.actuallyPaid = actuallyPaid;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDistributorChannelLevel(int distributorChannelLevel) {
        this.distributorChannelLevel = distributorChannelLevel;
    }

    public void setDistributorMobile(String distributorMobile) {
        this.distributorMobile = distributorMobile;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    /**
     * Returns this, unlike most setters here, so it can sit inside a chain such as
     * setOrderCode(code).setSendTime(s).setFinishTime(f) before a final void setter.
     */
    public OrderDetailEntity setFinishTime(long finishTime) {
        this.finishTime = finishTime;
        return this;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public OrderDetailEntity setOrderCode(String orderCode) {
        this.orderCode = orderCode;
        return this;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public OrderDetailEntity setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
        return this;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public OrderDetailEntity setSendTime(long sendTime) {
        this.sendTime = sendTime;
        return this;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
