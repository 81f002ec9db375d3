package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.StatAppMonitor;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;
import com.tencent.wxop.stat.common.q;

import org.json.JSONException;
import org.json.JSONObject;

public class h extends e_2
{
  public static String m;
  public static String n;
  public StatAppMonitor a = null;

  public h(Context context, int sessionIndex, StatAppMonitor monitor, StatSpecifyReportedInfo info)
  {
    super(context, sessionIndex, info);
    // monitor must not be null here.
    this.a = monitor.clone();
  }

  @Override
  public boolean a(JSONObject json)
    throws JSONException
  {
    // a is null only if clone() returned null, and then no fields are written.
    if (this.a == null)
      return false;
    json.put("na", this.a.getInterfaceName());
    json.put("rq", this.a.getReqSize());
    json.put("rp", this.a.getRespSize());
    json.put("rt", this.a.getResultType());
    json.put("tm", this.a.getMillisecondsConsume());
    json.put("rc", this.a.getReturnCode());
    json.put("sp", this.a.getSampling());
    // n and m are static, so they are looked up on first use and then reused by every h instance.
    if (n == null)
    {
      n = com.tencent.wxop.stat.common.k.n(this.l);
    }
    q.a(json, "av", n);
    if (m == null)
    {
      m = com.tencent.wxop.stat.common.k.i(this.l);
    }
    q.a(json, "op", m);
    json.put("cn", com.tencent.wxop.stat.a_2.a(this.l).b());
    return true;
  }

  @Override
  public f_2 a()
  {
    return f_2.MONITOR_STAT;
  }
}
