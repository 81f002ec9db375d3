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
public class ErrorEvent extends Event
{
  public int n = 100;
  public Thread thread = null;
  public String error;
  public int errorType;

  public ErrorEvent(Context context, int sessionIndex, String error, int errorType, int maxLength, Thread thread, StatSpecifyReportedInfo info)
  {
    super(context, sessionIndex, info);
    if (error != null)
    {
      // a non-positive limit falls back to the configured one
      if (maxLength <= 0)
        maxLength = StatConfig.O;
      // For example, with a limit of 100 a 250-character message keeps its first 100 characters. A
      // null message leaves error null and the limit unused.
      if (error.length() <= maxLength)
        this.error = error;
      else
        this.error = error.substring(0, maxLength);
    }
    this.thread = thread;
    this.errorType = errorType;
  }

  public ErrorEvent(Context context, int sessionIndex, int errorType, Throwable throwable, StatSpecifyReportedInfo info)
  {
    super(context, sessionIndex, info);
    // With a null throwable, error stays null and errorType keeps its default of 0.
    setError(errorType, throwable);
  }

  public ErrorEvent(Context context, int sessionIndex, int errorType, Throwable throwable, Thread thread, StatSpecifyReportedInfo info)
  {
    super(context, sessionIndex, info);
    setError(errorType, throwable);
    this.thread = thread;
  }

  private void setError(int errorType, Throwable throwable)
  {
    if (throwable != null)
    {
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      throwable.printStackTrace(printWriter);
      this.error = stringWriter.toString();
      this.errorType = errorType;
      printWriter.close();
    }
  }

  @Override
  public boolean encodeFields(JSONObject json)
    throws JSONException
  {
    q.a(json, "er", this.error);
    json.put("ea", this.errorType);
    // Thread details are added only for error types 2 and 3, and thread may still be null here.
    if ((this.errorType == 2) || (this.errorType == 3))
      new com.tencent.wxop.stat.common.b_2(this.context).a(json, this.thread);
    return true;
  }

  @Override
  public EventType getType()
  {
    return EventType.ERROR;
  }
}
