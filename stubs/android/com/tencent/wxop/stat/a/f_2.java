// Stand-in for the MTA stat SDK's obfuscated event-type enum com.tencent.wxop.stat.a.f_2; a() is
// the type id written as "et".
package com.tencent.wxop.stat.a;

public enum f_2 {
    SESSION_ENV(2),
    ERROR(3),
    MONITOR_STAT(1002),
    NETWORK_DETECTOR(1005);

    private final int id;

    f_2(int id) {
        this.id = id;
    }

    public int a() {
        return id;
    }
}
