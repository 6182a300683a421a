/*
 * Application subclass; onCreate adds nothing beyond the framework's default.
 */
package com.obrilor.game;

import android.app.Application;

public class FirstGameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }

}
