/*
 * Runs SDK requests on the thread whose looper this handler is bound to. handleMessage switches on
 * the message code, and each private helper unpacks the message before calling the matching SDKImp
 * method. The sender stores the SDK object in obj and any arguments in the data Bundle, so the
 * Bundle keys read here must match the ones SDKHelper writes. The constructor calls the
 * no-argument Handler constructor, so the handler binds to the looper of the thread that creates
 * it.
 */
package com.obrilor.gameutil;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obrilor.sdk.SDKImp;

import java.util.HashMap;

public class SDKHandler extends Handler 
{
	 /**
	  * Message codes read from msg.what. Each code pairs with one case in handleMessage, and the
	  * senders in SDKHelper use these same constants.
	  */
	 public static final int HANDLER_DO_INITSDK 			= 0 ;
	 public static final int HANDLER_DO_LOGIN 				= 1 ;
	 public static final int HANDLER_DO_LOGINOUT			= 2 ;
	 public static final int HANDLER_DO_SHOWHIDESPRITE		= 3 ;
	 public static final int HANDLER_DO_ENTERPLATFORM		= 4 ;
	 public static final int HANDLER_DO_CHARGE				= 5 ;
	 public static final int HANDLER_DO_SDKEXIT				= 6 ;
	 public static final int HANDLER_DO_CHANGEACCOUNT		= 7 ;
	 public static final int HANDLER_DO_QUITAPP				= 8 ;
	 public static final int HANDLER_DO_CUSTOMACTION		= 9 ;
	 
	 private Activity mActivity = null ;
	
	 public SDKHandler(Activity activity) 
	 {
	        this.mActivity = activity;	     
	 }
	 
	 @Override
	 public void handleMessage(Message msg) 
	 {
		   // There is no default branch, so a code outside these ten values is dropped without any
		   // call.
		   switch( msg.what )
		   {
		        case HANDLER_DO_INITSDK 			:
		        	sdkDoInit( msg );
		            break ;
		                        
		        case HANDLER_DO_LOGIN :
		        	sdkDoLogin( msg );
		            break ;
		                    
		        case HANDLER_DO_LOGINOUT :
		        	sdkDoLoginOut( msg );
		            break ;
		            
		        case HANDLER_DO_SHOWHIDESPRITE :
		        	sdkDoShowSprite( msg );
		            break ;
		            
		        case HANDLER_DO_ENTERPLATFORM :
		        	sdkEnterPlatform( msg );
		            break ;
		            
		        case HANDLER_DO_CHARGE :
		        	sdkDoCharge( msg );
		            break ;
		             
		        case HANDLER_DO_SDKEXIT :
		        	sdkDoExit( msg );
		             break ;
		            
		        case HANDLER_DO_CHANGEACCOUNT :
		        	sdkDoChangeAccount( msg );
		             break ;
		             
		        case HANDLER_DO_QUITAPP :
		        	sdkDoQuitApp( msg );
		             break ;

				case HANDLER_DO_CUSTOMACTION :
					sdkDoCustomAction( msg );
		            break ;
		   }
     }
	 
	 private void sdkDoInit( Message msg )
	 {
		 // obj must hold an SDKImp; any other type makes this cast throw on the handler thread.
		 SDKImp sdkImpObj = (SDKImp) msg.obj;
		 sdkImpObj.initSDK() ;
	 }
	 
	 private void sdkDoLogin( Message msg )
	 {
		 SDKImp sdkImpObj = (SDKImp) msg.obj;
		 // Reads the key "Type" that SDKHelper.sdkDoLogin writes; if the key is absent, getInt
		 // returns 0.
		 int iType = msg.getData().getInt( "Type" );
		 sdkImpObj.sdkDoLogin( iType );
	 }
	 
	 private void sdkDoLoginOut( Message msg )
	 {
		 SDKImp sdkImpObj = (SDKImp) msg.obj;
		 sdkImpObj.sdkLoginOut();
	 }
	 
	 private void sdkDoShowSprite( Message msg )
	 {
		 SDKImp sdkImpObj = (SDKImp) msg.obj;
		 // If the "show" key is absent, getBoolean returns false, which means hide.
		 boolean bShow = msg.getData().getBoolean( "show" );
		 sdkImpObj.sdkShowOrHideSprite( bShow );
	 }
	
	 private void sdkEnterPlatform( Message msg )
	 {
		 SDKImp sdkImpObj = (SDKImp) msg.obj;
		 sdkImpObj.sdkEnterPlatform() ;
	 }
	 
	 private void sdkDoCharge( Message msg )
	 {
		 SDKImp sdkImpObj = (SDKImp) msg.obj;
		 // The map was stored with putSerializable under "HashMap". This unchecked cast assumes
		 // the sender put a HashMap of strings there.
		 HashMap<String,String> map = (HashMap<String,String>) msg.getData().getSerializable( "HashMap" );
		 sdkImpObj.sdkPurchase( map );

	 }
	 private void sdkDoExit( Message msg )
	 {
		 
	 }
	 
	 private void sdkDoChangeAccount( Message msg )
	 {
		 SDKImp sdkImpObj = (SDKImp) msg.obj;
		 sdkImpObj.sdkChangeAccount()  ;
	 }
	 
	 private void sdkDoQuitApp( Message msg )
	 {
		 SDKImp sdkImpObj = (SDKImp) msg.obj;
		 sdkImpObj.sdkQuitApp();
	 }

	 private void sdkDoCustomAction( Message msg )
	 {
		 SDKImp sdkImpObj = (SDKImp) msg.obj;
		 Bundle bundle = msg.getData();
		 // CustomType reads as 0 when it is absent, and ExtraData comes back null when no map was
		 // stored.
		 int iCustomType = bundle.getInt( "CustomType" ) ;
		 HashMap<String,String> map = (HashMap<String,String>) bundle.getSerializable( "ExtraData" );
		 sdkImpObj.sdkCustomAction( iCustomType, map );
	 }
}
