/*
 * Plain holder for account data, which SDKHelper hands to native code on login success. It is
 * filled through setters and read through getters, one pair per field.
 */
package com.obrilor.gameutil;

public class SDKUserInfo
{
	/**
	 * The defaults let getters return non-null values before any setter runs: empty strings, "0"
	 * for the ID and false for mSex. Setters store whatever they receive, null included.
	 */
	private String mUserName 			= "" ;
	private String mNickName 			= "";
	private String mID					= "0" ;
	private boolean mSex				= false ;
	private String mToken				= "" ;
	private String mSecretToken			= "" ;
	private String mSessionID			= "" ;
	private String mOption				= "" ;
      
    public void setUserName( String name )
    {
  	  	mUserName = name ;
    } 
    public String getUserName( )
    {	
  	  	return mUserName ;
    }
  
    /**
     * The setter and getter names differ here: setUserNick pairs with getNickName, and both use
     * mNickName.
     */
    public void setUserNick( String nick )
    {
  	  	mNickName = nick ;
    } 
    public String getNickName( )
    {	
  	  	return mNickName ;
    }

    public void setUserID( String sID )
    {
  	  	mID = sID ;
    } 
    public String getUserID( )
    {	
  	  	return mID ;
    }
      
    public void setUserSex( boolean bSex )
    {
  	  	mSex = bSex ;
    } 
    public boolean getUserSex( )
    {	
  	  	return mSex ;
    }
    
    public void setUserToken( String token )
    {
  	  	mToken = token ;
    } 
    public String getUserToken( )
    {	
  	  	return mToken ;
    }
    
    public void setUserSecretToken( String secretToken )
    {
  	  	mSecretToken = secretToken ;
    } 
    public String getUserSecretToken( )
    {	
  	  	return mSecretToken ;
    }
    
    public void setUserSessionID( String sessionID )
    {
  	  	mSessionID = sessionID ;
    } 
    public String getUserSessionID( )
    {	
  	  	return mSessionID ;
    }
    
    public void setUserOption( String sOpt )
    {
  	  	mOption = sOpt ;
    } 
    public String getUserOption( )
    {	
  	  	return mOption ;
    }
}
