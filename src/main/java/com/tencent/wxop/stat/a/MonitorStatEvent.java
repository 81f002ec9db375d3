package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.StatAppMonitor;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;
import com.tencent.wxop.stat.common.q;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitorStatEvent extends Event
{
  public static String simOperator;
  public static String monitorAppVersion;
  public StatAppMonitor monitor = null;

  public MonitorStatEvent(Context context, int sessionIndex, StatAppMonitor monitor, StatSpecifyReportedInfo info)
  {
    super(context, sessionIndex, info);
    // monitor must not be null here.
    this.monitor = monitor.clone();
  }

  @Override
  public boolean encodeFields(JSONObject json)
    throws JSONException
  {
    // monitor is null only if clone() returned null, and then no fields are written.
    if (this.monitor == null)
      return false;
    json.put("na", this.monitor.getInterfaceName());
    json.put("rq", this.monitor.getReqSize());
    json.put("rp", this.monitor.getRespSize());
    json.put("rt", this.monitor.getResultType());
    json.put("tm", this.monitor.getMillisecondsConsume());
    json.put("rc", this.monitor.getReturnCode());
    json.put("sp", this.monitor.getSampling());
    // monitorAppVersion and simOperator are static, so they are looked up on first use and then
    // reused by every MonitorStatEvent.
    if (monitorAppVersion == null)
    {
      monitorAppVersion = com.tencent.wxop.stat.common.k.n(this.context);
    }
    q.a(json, "av", monitorAppVersion);
    if (simOperator == null)
    {
      simOperator = com.tencent.wxop.stat.common.k.i(this.context);
    }
    q.a(json, "op", simOperator);
    json.put("cn", com.tencent.wxop.stat.a_2.a(this.context).b());
    return true;
  }

  @Override
  public EventType getType()
  {
    return EventType.MONITOR_STAT;
  }
}
