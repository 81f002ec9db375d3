// Stand-in for the MTA stat SDK's event-type enum (com.tencent.wxop.stat.a.EventType); getId() is
// the type id written as "et".
package com.tencent.wxop.stat.a;

public enum EventType {
    SESSION_ENV(2),
    ERROR(3),
    MONITOR_STAT(1002),
    NETWORK_DETECTOR(1005);

    private final int id;

    EventType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
