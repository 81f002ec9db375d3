/*
 * At startup, publishes the application through the static instance field and AppContext.init,
 * before any activity is created.
 */
package com.teldato.distribution.base;

import android.app.Application;

import app.util.AppContext;

public class DsApplication extends Application {
  public static DsApplication instance;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    AppContext.init(this);
  }

}
