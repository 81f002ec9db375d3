package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;
import com.tencent.wxop.stat.au;
import com.tencent.wxop.stat.common.q;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of all reported events. The constructor takes a snapshot of time, session, key, channel and
 * version, and b() writes these common fields before the subclass fields.
 */
public abstract class e_2
{
  public static String j;
  public String b_4 = null;
  public com.tencent.wxop.stat.common.a_2 e = null;
  public String g = null;
  public String h = null;
  public String i = null;
  public boolean k_3 = false;
  public StatSpecifyReportedInfo a = null;
  public Context l;
  public long c;
  public int d;
  public int f;

  public e_2(Context context, int sessionIndex, StatSpecifyReportedInfo info)
  {
    this.l = context;
    // Seconds, not milliseconds: 12345678 ms is stored as 12345.
    this.c = (System.currentTimeMillis() / 1000L);
    this.d = sessionIndex;
    this.h = StatConfig.getInstallChannel(context);
    this.i = com.tencent.wxop.stat.common.k.j(context);
    this.b_4 = StatConfig.getAppKey(context);
    if (info != null)
    {
      this.a = info;
      // Values from info replace the defaults only when k.c passes for them.
      if (com.tencent.wxop.stat.common.k.c(info.getAppKey()))
        this.b_4 = info.getAppKey();
      if (com.tencent.wxop.stat.common.k.c(info.getInstallChannel()))
        this.h = info.getInstallChannel();
      if (com.tencent.wxop.stat.common.k.c(info.getVersion()))
        this.i = info.getVersion();
      this.k_3 = info.isImportant();
    }
    this.g = StatConfig.getCustomUserId(context);
    this.e = au.a(context).b(context);
    // a() is a subclass override called from this constructor, so it runs before subclass fields
    // are set and must not read them.
    if (a() != f_2.NETWORK_DETECTOR)
      this.f = com.tencent.wxop.stat.common.k.s(context).intValue();
    else
      this.f = -f_2.NETWORK_DETECTOR.a();
    // the cached mid is reloaded when unusable and falls back to "0"
    if ((!b.c.a.a.a.e_2.c(j)) && (!com.tencent.wxop.stat.common.k.c(j = StatConfig.getLocalMidOnly(context))))
      j = "0";
  }

  public boolean b(JSONObject json)
  {
    try
    {
      q.a(json, "ky", this.b_4);
      json.put("et", a().a());
      if (this.e != null)
      {
        json.put("ui", this.e.b());
        q.a(json, "mc", this.e.c());
        int userType = this.e.d();
        json.put("ut", userType);
        if ((userType == 0) && (com.tencent.wxop.stat.common.k.w(this.l) == 1))
          json.put("ia", 1);
      }
      q.a(json, "cui", this.g);
      // SESSION_ENV events leave out av and ch.
      if (a() != f_2.SESSION_ENV)
      {
        q.a(json, "av", this.i);
        q.a(json, "ch", this.h);
      }
      if (this.k_3)
        json.put("impt", 1);
      q.a(json, "mid", j);
      json.put("idx", this.f);
      json.put("si", this.d);
      json.put("ts", this.c);
      json.put("dts", com.tencent.wxop.stat.common.k.a(this.l, false));
      // Any exception, including one from the subclass a(json), ends in false, and json may then
      // be partly filled.
      return a(json);
    }
    catch (Throwable t)
    {
    }
    return false;
  }

  public abstract boolean a(JSONObject json)
    throws JSONException;

  public Context e()
  {
    return this.l;
  }

  public abstract f_2 a();

  public long c()
  {
    return this.c;
  }

  public StatSpecifyReportedInfo d()
  {
    return this.a;
  }

  public boolean f()
  {
    return this.k_3;
  }

  public String g()
  {
    try
    {
      JSONObject json = new JSONObject();
      // b's result is ignored, so a failed build still returns whatever was written so far.
      b(json);
      return json.toString();
    }
    catch (Throwable t)
    {
    }
    return "";
  }
}
