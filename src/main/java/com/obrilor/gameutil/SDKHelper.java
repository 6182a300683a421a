/*
 * Bridges the game's native code and the SDK object. Requests from the game, such as login,
 * logout, purchase and custom actions, are packed into Messages and posted to the SDKHandler. SDK
 * results travel the other way through the sdkCallNative_ methods, which queue the matching native
 * method on the GL thread. The constructor fills the shared static fields, so the static entry
 * points do nothing until an instance exists, and each later instance replaces the earlier one.
 * Lifecycle and Intent calls from the activity go straight to the SDK object.
 */
package com.obrilor.gameutil;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.obrilor.sdk.ResPlatformUtil;
import com.obrilor.sdk.SDKImp;

import java.util.HashMap;

public class SDKHelper 
{
	/**
	 * Static state shared by every static method; the constructor sets all of it.
	 */
	private static Activity mContext = null;
	private static SDKHandler sHandler = null ;
	private static ObrilorSDKImp msdkImp = null ;
	
	/**
	 * Created once when the class loads and returned by getUserInfo, so every caller shares and
	 * mutates the same instance.
	 */
	private static SDKUserInfo mUserInfo = new SDKUserInfo() ;
	
	protected static GLSurfaceView sGLSurfaceView = null ;
	
	public SDKHelper(Activity pContext,SDKHandler handler, GLSurfaceView glSurfaceView)
	{
		mContext = pContext;	
		sHandler = handler ;
		sGLSurfaceView= glSurfaceView;
		
		// The SDK object receives this helper. The static methods test msdkImp for null to tell
		// whether construction has happened yet.
		msdkImp = new SDKImp( mContext, this );
	}
	
	public static void runOnGLThread(Runnable r) 
	{	 
		// With no GL view, the runnable runs at once on the caller's thread, so native callbacks
		// then execute off the GL thread.
		if (sGLSurfaceView != null) 
		{		   
			sGLSurfaceView.queueEvent(r);	
		}
		else
		{
			Log.i( "SDKHelper", "runOnGLThread sGLSurfaceView is null" );
			r.run();		
		}
	}
	
	public ObrilorSDKImp getSDKImp(  )
	{
		return msdkImp ;
	}
	
	/**
	 * Calls the SDK directly instead of posting HANDLER_DO_INITSDK, so initialisation runs on the
	 * caller's thread.
	 */
	public void initSDK(  )
	{
		if( msdkImp != null )
		{
			msdkImp.initSDK(  );
		}
	
	}
	
	public static int sdkGetChannelID(  )
	{
		
		// These values are read from ResPlatformUtil's static fields on each call, not cached
		// here.
		return ResPlatformUtil.iSDKChannelID ;
	}
	
	public static String sdkGetChannelName( )
	{
		return ResPlatformUtil.sSDKName ;
	}
	
	public static int sdkGetLoginChannelType(  )
	{
		return ResPlatformUtil.iLoginChannel ;
	}
	
	public static void sdkDoLogin( int iType )
	{
		// The login type travels in the Bundle under "Type", the key SDKHandler reads back.
		// sendMessage returns before the login itself runs.
		if( msdkImp != null )
		{
			Message msg = new Message();   
			msg.what = SDKHandler.HANDLER_DO_LOGIN;   
			msg.obj = msdkImp ;   

		   	Bundle data = new Bundle();   
		   	data.putInt( "Type", iType );   
		   	msg.setData( data );   
		
		   	sHandler.sendMessage( msg );   
		}
	}

	/**
	 * Needs no Bundle, because the handler uses only the code and the SDK object in obj.
	 */
	public static void skdLoginOut( )
	{
		if( msdkImp != null )
		{
			Message msg = new Message();   
			msg.what = SDKHandler.HANDLER_DO_LOGINOUT;   
			msg.obj = msdkImp ;   
		 
		    sHandler.sendMessage( msg );   
		}
	}

	public static void sdkChangeAccount( )
	{
		if( msdkImp != null )
		{
			Message msg = new Message();   
			msg.what = SDKHandler.HANDLER_DO_CHANGEACCOUNT;   
			msg.obj = msdkImp ;   
		 
		    sHandler.sendMessage( msg );   
		}
	}

	public static void sdkShowOrHideSprite( boolean bShow )
	{
		if( msdkImp != null )
		{
			Message msg = new Message();   
			msg.what = SDKHandler.HANDLER_DO_SHOWHIDESPRITE;   
			msg.obj = msdkImp ;   
		
		   	Bundle data = new Bundle();   
		   	data.putBoolean( "show", bShow );   
		   	msg.setData(data);   

		   	sHandler.sendMessage( msg );   
		}
	}

	public static void sdkEnterPlatform( )
	{
		if( msdkImp != null )
		{
			Message msg = new Message();   
			msg.what = SDKHandler.HANDLER_DO_ENTERPLATFORM;   
			msg.obj = msdkImp ;   
		 
		    sHandler.sendMessage( msg );   
		}
	}

	public static void sdkPurchase( HashMap<String,String> mData )
	{
		Log.e( "sdkHelper", "sdkPurchase" ) ;  
		
		// The map is stored under "HashMap", the key SDKHandler.sdkDoCharge casts back to a
		// HashMap of strings.
		if( msdkImp != null )
		{
			Message msg = new Message();   
			msg.what = SDKHandler.HANDLER_DO_CHARGE;   
			msg.obj = msdkImp ;   
		
		   	Bundle data = new Bundle();   
		   	
			Log.e( "sdkHelper", "sdkPurchase put serializable" ) ;     	
		   	data.putSerializable( "HashMap", mData ) ;   
			Log.e( "sdkHelper", "sdkPurchase put serializable end" ) ;   
		   	msg.setData( data ) ;   

		   	sHandler.sendMessage( msg );   
		}
	}

	/**
	 * Unlike the other actions, this calls the SDK directly on the caller's thread instead of
	 * posting a message.
	 */
	public static void sdkQuitApp()
	{
		if( msdkImp != null )
		{
			msdkImp.sdkQuitApp();
		}
	}

	public static SDKUserInfo getUserInfo()
	{
		return mUserInfo ;
	}
	
	/**
	 * Builds a confirm dialog on mContext, so the constructor must have run first, and this must
	 * be called from the UI thread. Only the positive button acts, by calling
	 * sdkCallNative_onQuitApp; the negative button just closes the dialog.
	 */
	public static void normalQuitApp() 
	{
		 new AlertDialog.Builder(mContext).setTitle("\u9000\u51fa\u786e\u8ba4")  
              .setMessage("\u60a8\u786e\u5b9a\u9000\u51fa\u6e38\u620f\uff1f")  
              .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() 
              {
                    public void onClick(DialogInterface dialog, int which) 
                    {  
                    }  
                })  

          .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() 
          {  
            public void onClick(DialogInterface dialog, int whichButton) 
            {  
                 sdkCallNative_onQuitApp();
            }  
          })  
          .show();  	       
	}

	/**
	 * Lifecycle forwarders: each passes the activity callback on to the SDK object when one exists
	 * and does nothing otherwise.
	 */
	public void sdkOnStart() 
	{
		if( msdkImp != null )
		{
			msdkImp.sdkOnStart( );
		}
	}

	public void sdkOnStop() 
	{
		if( msdkImp != null )
		{
			msdkImp.sdkOnStop( );
		}
	}

	public void sdkOnPause() 
	{
		if( msdkImp != null )
		{
			msdkImp.sdkOnPause( );
		}
	}

	public void sdkOnDestroy() 
	{
		if( msdkImp != null )
		{
			msdkImp.sdkOnDestroy( );
		}
	}

	public void sdkOnResume() 
	{
		if( msdkImp != null )
		{
			msdkImp.sdkOnResume( );
		}
	}

	public void sdkExtraProcess( Intent data )
	{
		if( msdkImp != null )
		{
			msdkImp.sdkExtraProcess( data );
		}
	}

    /**
     * Operations the helper calls on the SDK object. SDKHandler invokes the same methods on SDKImp
     * after unpacking each message.
     */
    public interface ObrilorSDKImp
    {
    	public void initSDK(  ) ;
    	
    	public void sdkShowOrHideSprite( boolean bShow ) ;
    	
    	public void sdkEnterPlatform(  ) ;
    	
    	public void sdkOnStart( ) ;
    	public void sdkOnStop( ) ;
    	public void sdkOnResume( ) ;
    	public void sdkOnPause(  ) ;
    	public void sdkOnDestroy(  ) ;
    	public void sdkDoLogin( int iType ) ;
    	public void sdkLoginOut(  ) ;
    	public void sdkChangeAccount(  ) ;
    	public void sdkQuitApp(  ) ;
   		public void sdkPurchase( HashMap<String,String> extraData ) ;
   		
   		public void sdkExtraProcess( Intent data ) ;
   		
 		public void sdkCustomAction( int iCustomType, HashMap<String,String> mData ) ;

    
    }
 	/**
 	 * Stores the action code under "CustomType" and the map under "ExtraData", the keys that
 	 * sdkDoCustomAction in SDKHandler reads.
 	 */
 	public static void sdkCustomAction( int iType, HashMap<String,String> mData )
	{
		if( msdkImp != null )
		{
		
			Message msg = new Message();   
			msg.what = SDKHandler.HANDLER_DO_CUSTOMACTION;   
			msg.obj = msdkImp ;   
			
			Bundle data = new Bundle();   
		
		   	data.putInt( "CustomType", iType );  
		   	data.putSerializable( "ExtraData", mData ) ; 
		
		   	msg.setData( data );   

		 	sHandler.sendMessage( msg );   
		}
	}

	
	/**
	 * Each native method pairs with a sdkCallNative_ wrapper. The wrapper captures its final
	 * arguments in a Runnable and hands it to runOnGLThread, so the native side gets SDK results
	 * on the GL thread whenever a view is set.
	 */
	public static native void nativeonInitSdk( String content,int code, int sdkErrorCode );
	public static void sdkCallNative_onInitSdk(  final String content,final int code,final int sdkErrorCode  )
    {
    	runOnGLThread( new Runnable() 
    	{
    	    @Override
    	    public void run() 
    	    {
    	    	nativeonInitSdk( content, code, sdkErrorCode  );
    	    }
    	});
    }
    
    /**
     * Passes the SDKUserInfo object itself to native code, not its separate fields.
     */
    public static native void nativeonLoginSuccess(SDKUserInfo userInfo);
    public static void sdkCallNative_onLoginSuccess( final SDKUserInfo userInfo  )
    {
    	runOnGLThread( new Runnable() 
    	{
    	    @Override
    	    public void run() 
    	    {
    	    	nativeonLoginSuccess( userInfo );
    	    }
    	});
    }
        
    public static native void nativeonLoginFailed(String content,int code, int sdkErrorCode);
    public static void sdkCallNative_onLoginFailed( final String content,final int code,final int sdkErrorCode  )
    {
    	runOnGLThread( new Runnable() 
    	{
    	    @Override
    	    public void run() 
    	    {
    	    	nativeonLoginFailed( content, code, sdkErrorCode );
    	    }
    	});
    }
        
    public static native void nativeonPurchase(String content,int code, int sdkErrorCode );
    public static void sdkCallNative_onPurchase( final String content,final int code,final int sdkErrorCode )
    {
    	runOnGLThread( new Runnable() 
    	{
    	    @Override
    	    public void run() 
    	    {
    	    	nativeonPurchase( content, code, sdkErrorCode  );
    	    }
    	});
    }
     
    public static native void nativeonSdkQuitApp(  );
    public static void sdkCallNative_onQuitApp(  )
    {
    	runOnGLThread( new Runnable() 
    	{
    	    @Override
    	    public void run() 
    	    {
    	    	nativeonSdkQuitApp(  );
    	    }
    	});
    }
       
    public static native void nativeonSdkLoginout(String content,int code, int sdkErrorCode );
    public static void sdkCallNative_onLoginout( final String content,final int code,final int sdkErrorCode )
    {
    	runOnGLThread( new Runnable() 
    	{
    	    @Override
    	    public void run() 
    	    {
    	    	nativeonSdkLoginout( content, code, sdkErrorCode );
    	    }
    	});
    }
            
        
	/**
	 * Relaunches the app. It picks the start activity, schedules that activity with AlarmManager,
	 * then finishes the current activity and kills its own process, so nothing after this call
	 * runs.
	 */
	public static void restartApplication() 
	{

		Log.i( "restartApplication", "getPackageName() = " + mContext.getPackageName() ) ;
		
		String sClassName = "com.obrilor.game.FirstGame" ;
		String sStartClassName = "com.obrilor.sdk.SplashScreen" ;
		
		// Launch the splash screen instead when it is present in the build
		try 
		{
			// Class.forName throws when the class is absent, and the empty catch then keeps
			// FirstGame as the target.
			Class sStartClass = Class.forName( sStartClassName );

			if( sStartClass != null )
			{
				sClassName = sStartClassName ;
			}
		} 
		catch( Exception e )
		{

		}
		
		final Intent intent = new Intent();
		intent.setClassName( mContext.getPackageName(), sClassName );
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setAction(Intent.ACTION_MAIN);
		
		// FLAG_CANCEL_CURRENT cancels any matching pending intent left by an earlier restart
		// before making this one.
		final PendingIntent restartIntent = PendingIntent.getActivity( mContext.getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT );
		
		// Schedule the relaunch shortly, then kill the current process
		final AlarmManager mgr = (AlarmManager) mContext.getSystemService( Context.ALARM_SERVICE );
		// Fires 500 ms after now in wall-clock time. RTC does not wake the device, so if the
		// device is asleep, the launch waits until it wakes.
		mgr.set( AlarmManager.RTC, System.currentTimeMillis() + 500, restartIntent );
		
		// The activity is finished before the process is killed, and the kill ends the current run
		// at once.
		mContext.finish();
		android.os.Process.killProcess( android.os.Process.myPid() );
	}
}
