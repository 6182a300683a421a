/*
 * Keeps one process-wide instance bound to the first non-null activity passed to initInstance, and
 * vibrates the device for 300 milliseconds on each request.
 */
package com.obrilor.gameutil;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil 
{
    static VibrateUtil _instance = null;

    Activity _activity = null;

    VibrateUtil(Activity activity) 
    {
        this._activity = activity;
    }

    void vibrate() 
    {
       if (_activity != null) 
        {
            Vibrator v = (Vibrator) _activity.getSystemService( Context.VIBRATOR_SERVICE );
 
            v.vibrate(300);
        }
    }

    public static void initInstance(Activity activity)
    {
        // Once an instance exists, later calls are ignored, even with a different activity.
        if (activity != null && _instance == null)
        {
            _instance = new VibrateUtil(activity);
        }
    }

    public static void performVibrate() 
    {
       // Does nothing until initInstance has succeeded.
       if (_instance != null) 
       {
           _instance.vibrate();
       }
    }
}
