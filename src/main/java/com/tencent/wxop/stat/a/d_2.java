package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;
import com.tencent.wxop.stat.common.q;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error event; writes the message as "er" and the error type as "ea" on top of the common fields.
 */
public class d_2 extends e_2
{
  public int n = 100;
  public Thread o = null;
  public String a;
  public int m;

  public d_2(Context context, int sessionIndex, String error, int errorType, int maxLength, Thread thread, StatSpecifyReportedInfo info)
  {
    super(context, sessionIndex, info);
    if (error != null)
    {
      // a non-positive limit falls back to the configured one
      if (maxLength <= 0)
        maxLength = StatConfig.O;
      // For example, with a limit of 100 a 250-character message keeps its first 100 characters. A
      // null message leaves a null and the limit unused.
      if (error.length() <= maxLength)
        this.a = error;
      else
        this.a = error.substring(0, maxLength);
    }
    this.o = thread;
    this.m = errorType;
  }

  public d_2(Context context, int sessionIndex, int errorType, Throwable throwable, StatSpecifyReportedInfo info)
  {
    super(context, sessionIndex, info);
    // With a null throwable, a stays null and m keeps its default of 0.
    a(errorType, throwable);
  }

  public d_2(Context context, int sessionIndex, int errorType, Throwable throwable, Thread thread, StatSpecifyReportedInfo info)
  {
    super(context, sessionIndex, info);
    a(errorType, throwable);
    this.o = thread;
  }

  private void a(int errorType, Throwable throwable)
  {
    if (throwable != null)
    {
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      throwable.printStackTrace(printWriter);
      this.a = stringWriter.toString();
      this.m = errorType;
      printWriter.close();
    }
  }

  @Override
  public boolean a(JSONObject json)
    throws JSONException
  {
    q.a(json, "er", this.a);
    json.put("ea", this.m);
    // Thread details are added only for error types 2 and 3, and o may still be null here.
    if ((this.m == 2) || (this.m == 3))
      new com.tencent.wxop.stat.common.b_2(this.l).a(json, this.o);
    return true;
  }

  @Override
  public f_2 a()
  {
    return f_2.ERROR;
  }
}
