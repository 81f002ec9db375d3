// Stand-in for the MTA stat SDK's com.tencent.wxop.stat.StatAppMonitor: one measured call of an
// app interface (sizes, time, result) for a monitor event.
package com.tencent.wxop.stat;

/**
 * Holds the measurements of one call to a named interface; every field but the name has a setter,
 * resultType starts at SUCCESS_RESULT_TYPE (0), sampling starts at 1, and clone() returns a
 * field-by-field copy.
 */
public class StatAppMonitor implements Cloneable {
    public static final int SUCCESS_RESULT_TYPE = 0;
    public static final int FAILURE_RESULT_TYPE = 1;
    public static final int LOGIC_FAILURE_RESULT_TYPE = 2;
    private final String interfaceName;
    private long reqSize;
    private long respSize;
    private int resultType;
    private long millisecondsConsume;
    private int returnCode;
    private int sampling = 1;

    public StatAppMonitor(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    @Override
    public StatAppMonitor clone() {
        try {
            return (StatAppMonitor) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public long getReqSize() {
        return reqSize;
    }

    public void setReqSize(long reqSize) {
        this.reqSize = reqSize;
    }

    public long getRespSize() {
        return respSize;
    }

    public void setRespSize(long respSize) {
        this.respSize = respSize;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public long getMillisecondsConsume() {
        return millisecondsConsume;
    }

    public void setMillisecondsConsume(long millisecondsConsume) {
        this.millisecondsConsume = millisecondsConsume;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getSampling() {
        return sampling;
    }

    public void setSampling(int sampling) {
        this.sampling = sampling;
    }
}
