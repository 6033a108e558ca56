/*
 * Keeps the stored User singleton in step with server replies and tells registered listeners about
 * login, logout, sync, errors, premium changes, order syncs and code redemption. Login, register,
 * sync, order and code requests run through API request objects. Their callbacks copy reply fields
 * into the stored User with update() and then fire the matching listener events. After a full
 * update it recomputes the demo and premium flags from day counts and orders. Order sync and code
 * use set a busy flag in their begin event and clear it after their finish event, so callers can
 * ask whether such a request is in flight.
 */
package org.velvetec.android.managers;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

import fr.obderia.nxcore.api.APIRequest;
import fr.obderia.nxcore.helper.ALog;

import java.util.ArrayList;

import org.velvetec.android.api.APILogin;
import org.velvetec.android.api.APIRegister;
import org.velvetec.android.api.APISyncDaysCount;
import org.velvetec.android.api.APIUseCode;
import org.velvetec.android.api.objects.SmallUser;
import org.velvetec.android.api.objects.User;

public class UserManager
{
	public static final String TAG = "UserManager" ;

	public static interface UserManagerListener
	{
		public void onUserLogin() ;
		public void onUserLogout() ;
		public void onUserSync() ;
		public void onUserError( String message ) ;
		public void onPremiumChange() ;
		public void onUserOrdersSyncBegin() ;
		public void onUserOrdersSyncFinish( boolean success, String message ) ;
		public void onUserUseCodeBegin() ;
		public void onUserUseCodeFinish( boolean success, String message ) ;
	}

	private static UserManager sSingleton = null ;
	/**
	 * Built on first call with the application context rather than the caller's context, so the
	 * singleton does not hold on to the caller itself.
	 */
	public static UserManager getSingleton( Context context )
	{
		if ( sSingleton == null )
			sSingleton = new UserManager( context.getApplicationContext() ) ;
		return sSingleton ;
	}

	private Context mContext ;
	private ArrayList<UserManagerListener> mListeners = new ArrayList<UserManagerListener>() ;

	/**
	 * Demo and premium flags cached from the stored User; only refreshDemoPremium writes them.
	 */
	private boolean mIsDemo = false ;
	private boolean mIsPremium = false ;
	/**
	 * Busy flags set by the begin dispatchers and cleared by the finish dispatchers.
	 */
	private boolean mOnUserOrdersSync = false ;
	private boolean mOnUserUseCode = false ;

	private UserManager( Context context )
	{
		mContext = context ;
		refreshDemoPremium() ;		
	}

	/**
	 * Recomputes both flags from the stored User, after snapshotting the old values to compare
	 * with the new ones. Demo holds while nbDays is at or below DAYSLIMIT: nbDays 5 with DAYSLIMIT
	 * 7 gives demo, while nbDays 8 does not. Callers fire onPremiumChange when this returns true.
	 */
	private boolean refreshDemoPremium( )
	{
		boolean bRet = true ;
		User currentUser = User.getSingleton( mContext ) ;
		boolean current_IsDemo = mIsDemo ;
		boolean current_IsPremium = mIsPremium ;

		mIsDemo = ( currentUser.nbDays <= currentUser.DAYSLIMIT ) ;

		// Reset before the loop so that a logged-out user, or one with no valid premium order
		// left, ends up not premium.
		mIsPremium = false ;
		if ( isConnected() )
		{
			for ( int i = 0 ; i < currentUser.commandes.size() ; i++ )
			{
				User.Order order = currentUser.commandes.get( i ) ;
				// An order makes the user premium only when it is both valid and a premium
				// subscription.
				if ( order.isValid() && order.isPremiumAbo() )
					mIsPremium = true ;
			}
		}

		if ( mIsDemo != current_IsDemo || mIsPremium != current_IsPremium )
			bRet = true ;

		return bRet ;
	}

	/**
	 * Only a loginSuccess of exactly 1 counts as logged in; logout sets it to 0.
	 */
	public boolean isConnected( )
	{
		return User.getSingleton( mContext ).loginSuccess == 1 ;
	}

	/**
	 * Premium comes from a premium order, or from the demo period when the caller passes isDemo
	 * true. With isDemo true and nbDays within the limit, this returns true even without orders.
	 */
	public boolean isPremium( boolean isDemo )
	{
		return ( isDemo && mIsDemo ) || mIsPremium ;
	}

	/**
	 * Adding the same listener twice is ignored, so each listener receives each event once.
	 */
	public void addListener( UserManagerListener listener )
	{
		synchronized( listener )
		{
			if ( !mListeners.contains( listener ) )
				mListeners.add( listener ) ;					
		}
	}

	public void removeListener( UserManagerListener listener )
	{
		synchronized( listener )
		{
			if ( mListeners.contains( listener ) )
				mListeners.remove( listener ) ;					
		}
	}

	/**
	 * Fetches day counts and orders. A failed reply is dropped with no error event, unlike
	 * syncOrders, which reports failure through onUserOrdersSyncFinish.
	 */
	public void sync( )
	{
		new APISyncDaysCount( mContext, new APIRequest.APIRequestListener<User>( )
		{
			@Override
			public void APIRequestCallback( APIRequest.Result<User> result )
			{
				if ( result.success && result.data != null )
				{
					update( result.data ) ;
					onUserSync() ;
				}
			}
		} ).execute( ) ;
	}

	/**
	 * Register and login share one callback, so both end in onUserLogin or onUserError.
	 */
	public void register( APIRegister.RegisterParams params )
	{
		new APIRegister( mContext, params, mLoginRegisterListener ).execute() ;
	}

	public void login( APILogin.LoginParams params )
	{
		new APILogin( mContext, params, mLoginRegisterListener ).execute() ;
	}

	/**
	 * Clears the login flag and token and saves them before notifying, so listeners reading the
	 * User see the logged-out state. onUserLogout then recomputes premium, which turns false
	 * because isConnected no longer holds.
	 */
	public void logout()
	{
		User currentUser = User.getSingleton( mContext ) ;
		currentUser.loginSuccess = 0 ;
		currentUser.U_token = "" ;
		currentUser.save() ;
		
		Crashlytics.setUserIdentifier( null );

		onUserLogout();
	}

	/**
	 * Copies only the identity and token fields; day counts and orders stay as they were, and the
	 * flags are not recomputed here. A logout event fires only on a change of loginSuccess from 1
	 * to 0.
	 */
	public void update( SmallUser smallUser )
	{
		User currentUser = User.getSingleton( mContext ) ;
		// Kept to detect a switch from logged in to logged out
		int previousLoginSuccess = currentUser.loginSuccess ;
		currentUser.loginSuccess = smallUser.loginSuccess ;
		currentUser.U_id = smallUser.U_id ;
		currentUser.U_token = smallUser.U_token ;
		currentUser.U_dateCreation = smallUser.U_dateCreation ;
		currentUser.U_username = smallUser.U_username ;
		currentUser.save() ;

		if ( previousLoginSuccess == 1 && smallUser.loginSuccess == 0 )
			onUserLogout() ;
	}

	/**
	 * Full copy, including day limit, day count and orders, followed by a save. A drop from logged
	 * in to logged out fires onUserLogout, which recomputes the flags itself; otherwise they are
	 * recomputed here.
	 */
	public void update( User user )
	{
		User currentUser = User.getSingleton( mContext ) ;
		// Kept to detect a switch from logged in to logged out
		int previousLoginSuccess = currentUser.loginSuccess ;
		currentUser.loginSuccess = user.loginSuccess ;
		currentUser.U_id = user.U_id ;
		currentUser.U_token = user.U_token ;
		currentUser.U_dateCreation = user.U_dateCreation ;
		currentUser.U_username = user.U_username ;
		currentUser.DAYSLIMIT = user.DAYSLIMIT ;
		currentUser.nbDays = user.nbDays ;
		currentUser.commandes = user.commandes ;
		currentUser.save() ;
		
		// Tags crash reports with the username; logout clears the tag again.
		Crashlytics.setUserIdentifier( currentUser.U_username );

		if ( previousLoginSuccess == 1 && user.loginSuccess == 0 )
			onUserLogout() ;
		else if ( refreshDemoPremium() )
			onPremiumChange() ;
	}

	/**
	 * Stores the order number in commandNumber1 and resyncs orders only when it changed or force
	 * is set. Null is treated as an empty string, so null against a stored empty number does
	 * nothing unless forced.
	 */
	public void setSubscribeOrder( String orderNumber, boolean force )
	{
		if ( orderNumber == null )
			orderNumber = "" ;

		User currentUser = User.getSingleton( mContext ) ;
		if ( !orderNumber.equals( currentUser.commandNumber1 ) || force )
		{
			currentUser.commandNumber1 = orderNumber ;
			currentUser.save() ;

			syncOrders() ;
		}
	}

	/**
	 * Same rule as setSubscribeOrder, applied to commandNumber2.
	 */
	public void setCacheOrder( String orderNumber, boolean force )
	{
		if ( orderNumber == null )
			orderNumber = "" ;

		ALog.d( TAG, "setCacheOrder : " + orderNumber ) ;

		User currentUser = User.getSingleton( mContext ) ;
		if ( !orderNumber.equals( currentUser.commandNumber2 ) || force )
		{
			currentUser.commandNumber2 = orderNumber ;
			currentUser.save() ;

			syncOrders() ;
		}
	}

	public void syncOrders()
	{
		// The busy flag and begin event come before the request starts, so listeners always see
		// begin before finish.
		onUserOrdersSyncBegin() ;

		new APISyncDaysCount( mContext, mSyncOrderListener ).execute() ;	
	}

	public boolean isOnUserOrdersSync()
	{
		return mOnUserOrdersSync ;
	}
	
	public void useCode( String code )
	{
		onUserUseCodeBegin();
		new APIUseCode( mContext, code, mUserCodeListener ).execute();
	}
	
	public boolean isOnUserUseCode()
	{
		return mOnUserUseCode;
	}
	
	/**
	 * A reply counts as a login only when it succeeded, carries data and has loginSuccess 1.
	 * Anything else, including a successful reply with loginSuccess 0, goes to listeners as an
	 * error with the text from result.getError.
	 */
	private APIRequest.APIRequestListener<User> mLoginRegisterListener = new APIRequest.APIRequestListener<User>()
	{
		@Override
		public void APIRequestCallback( APIRequest.Result<User> result )
		{
			if ( result.success == true
					&& result.data != null
					&& result.data.loginSuccess == 1 )
			{
				update( result.data ) ;
				onUserLogin() ;
			}
			else
				onUserError( result.getError( mContext ) );
		}
	} ;

	/**
	 * Finishes with true and a null message on success, or false with the error text.
	 */
	private APIRequest.APIRequestListener<User> mSyncOrderListener = new APIRequest.APIRequestListener<User>()
	{
		@Override
		public void APIRequestCallback( APIRequest.Result<User> result )
		{
			if ( result.success == true && result.data != null )
			{
				update( result.data ) ;
				onUserOrdersSyncFinish( true, null ) ;
			}
			else
				onUserOrdersSyncFinish( false, result.getError( mContext ) ) ;
		}
	} ;

	private APIRequest.APIRequestListener<User> mUserCodeListener = new APIRequest.APIRequestListener<User>()
	{
		@Override
		public void APIRequestCallback( APIRequest.Result<User> result )
		{
			if ( result.success == true && result.data != null )
			{
				update( result.data ) ;
				onUserUseCodeFinish( true, null ) ;
			}
			else
				onUserUseCodeFinish( false, result.getError( mContext ) ) ;
		}
	} ;
	
	private void onUserLogin()
	{
		synchronized ( mListeners )
		{
			for ( UserManagerListener listener : mListeners )
				listener.onUserLogin() ;					
		}
	}

	/**
	 * Besides notifying, recomputes the flags, since premium depends on being logged in.
	 */
	private void onUserLogout()
	{
		synchronized ( mListeners )
		{		 
			for ( UserManagerListener listener : mListeners )
				listener.onUserLogout() ;					
		}	

		if ( refreshDemoPremium() )
			onPremiumChange() ;
	}

	private void onUserSync()
	{
		synchronized ( mListeners )
		{
			for ( UserManagerListener listener : mListeners )
				listener.onUserSync() ;					
		}
	}

	private void onUserError( String message )
	{
		synchronized ( mListeners )
		{
			for ( UserManagerListener listener : mListeners )
				listener.onUserError( message ) ;					
		}
	}

	private void onPremiumChange( )
	{
		synchronized ( mListeners )
		{
			for ( UserManagerListener listener : mListeners )
				listener.onPremiumChange( ) ;					
		}
	}

	private void onUserOrdersSyncBegin( )
	{
		mOnUserOrdersSync = true ;
		
		synchronized ( mListeners )
		{
			for ( UserManagerListener listener : mListeners )
				listener.onUserOrdersSyncBegin( ) ;					
		}
	}

	/**
	 * The busy flag is cleared only after every listener has run, so a listener that checks
	 * isOnUserOrdersSync inside its callback still sees true.
	 */
	private void onUserOrdersSyncFinish( boolean success, String message )
	{
		synchronized ( mListeners )
		{
			for ( UserManagerListener listener : mListeners )
				listener.onUserOrdersSyncFinish( success, message ) ;					
		}
		
		mOnUserOrdersSync = false ;
	}

	private void onUserUseCodeBegin( )
	{
		mOnUserUseCode = true ;
		
		synchronized ( mListeners )
		{
			for ( UserManagerListener listener : mListeners )
				listener.onUserUseCodeBegin( ) ;					
		}
	}
	
	/**
	 * Same ordering as onUserOrdersSyncFinish: isOnUserUseCode stays true while listeners run.
	 */
	private void onUserUseCodeFinish( boolean success, String message )
	{
		synchronized ( mListeners )
		{
			for ( UserManagerListener listener : mListeners )
				listener.onUserUseCodeFinish( success, message ) ;					
		}
		
		mOnUserUseCode = false ;
	}

}
