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
 * version, and encode() writes these common fields before the subclass fields.
 */
public abstract class Event
{
  public static String mid;
  public String appKey = null;
  public com.tencent.wxop.stat.common.a_2 user = null;
  public String customUserId = null;
  public String installChannel = null;
  public String appVersion = null;
  public boolean important = false;
  public StatSpecifyReportedInfo reportedInfo = null;
  public Context context;
  public long timestamp;
  public int sessionIndex;
  public int eventIndex;

  public Event(Context context, int sessionIndex, StatSpecifyReportedInfo info)
  {
    this.context = context;
    // Seconds, not milliseconds: 12345678 ms is stored as 12345.
    this.timestamp = (System.currentTimeMillis() / 1000L);
    this.sessionIndex = sessionIndex;
    this.installChannel = StatConfig.getInstallChannel(context);
    this.appVersion = com.tencent.wxop.stat.common.k.j(context);
    this.appKey = StatConfig.getAppKey(context);
    if (info != null)
    {
      this.reportedInfo = info;
      // Values from info replace the defaults only when k.c passes for them.
      if (com.tencent.wxop.stat.common.k.c(info.getAppKey()))
        this.appKey = info.getAppKey();
      if (com.tencent.wxop.stat.common.k.c(info.getInstallChannel()))
        this.installChannel = info.getInstallChannel();
      if (com.tencent.wxop.stat.common.k.c(info.getVersion()))
        this.appVersion = info.getVersion();
      this.important = info.isImportant();
    }
    this.customUserId = StatConfig.getCustomUserId(context);
    this.user = au.a(context).b(context);
    // getType() is a subclass override called from this constructor, so it runs before subclass
    // fields are set and must not read them.
    if (getType() != EventType.NETWORK_DETECTOR)
      this.eventIndex = com.tencent.wxop.stat.common.k.s(context).intValue();
    else
      this.eventIndex = -EventType.NETWORK_DETECTOR.getId();
    // the cached mid is reloaded when unusable and falls back to "0"
    if ((!b.c.a.a.a.e_2.c(mid)) && (!com.tencent.wxop.stat.common.k.c(mid = StatConfig.getLocalMidOnly(context))))
      mid = "0";
  }

  public boolean encode(JSONObject json)
  {
    try
    {
      q.a(json, "ky", this.appKey);
      json.put("et", getType().getId());
      if (this.user != null)
      {
        json.put("ui", this.user.b());
        q.a(json, "mc", this.user.c());
        int userType = this.user.d();
        json.put("ut", userType);
        if ((userType == 0) && (com.tencent.wxop.stat.common.k.w(this.context) == 1))
          json.put("ia", 1);
      }
      q.a(json, "cui", this.customUserId);
      // SESSION_ENV events leave out av and ch.
      if (getType() != EventType.SESSION_ENV)
      {
        q.a(json, "av", this.appVersion);
        q.a(json, "ch", this.installChannel);
      }
      if (this.important)
        json.put("impt", 1);
      q.a(json, "mid", mid);
      json.put("idx", this.eventIndex);
      json.put("si", this.sessionIndex);
      json.put("ts", this.timestamp);
      json.put("dts", com.tencent.wxop.stat.common.k.a(this.context, false));
      // Any exception, including one from the subclass encodeFields(json), ends in false, and json
      // may then be partly filled.
      return encodeFields(json);
    }
    catch (Throwable t)
    {
    }
    return false;
  }

  public abstract boolean encodeFields(JSONObject json)
    throws JSONException;

  public Context getContext()
  {
    return this.context;
  }

  public abstract EventType getType();

  public long getTimestamp()
  {
    return this.timestamp;
  }

  public StatSpecifyReportedInfo getReportedInfo()
  {
    return this.reportedInfo;
  }

  public boolean isImportant()
  {
    return this.important;
  }

  public String toJsonString()
  {
    try
    {
      JSONObject json = new JSONObject();
      // encode's result is ignored, so a failed build still returns whatever was written so far.
      encode(json);
      return json.toString();
    }
    catch (Throwable t)
    {
    }
    return "";
  }
}
