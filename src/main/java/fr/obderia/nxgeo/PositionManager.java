package fr.obderia.nxgeo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import fr.obderia.nxcore.R;
import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.BuildHelper;
import fr.obderia.nxcore.helper.PersistantObject;
import fr.obderia.nxcore.helper.UIHelper;

import java.util.ArrayList;

/**
 * The Class PositionManager is a Singleton which is responsible of the GPS localisation. It allows to start listening the position with a given
 * precision and to be warned on
 * {@link PositionManagerListener#onPositionManagerStatusChange}, {@link PositionManagerListener#onPositionManagerStatusReceiveLocation}. Don't
 * forget to {@link #stop()} the position manager on your Activity
 * {@link android.app.Activity#onPause()} method to save battery and resources.
 * 
 * @see PositionManagerListener
 */
public class PositionManager
{

	public static final String	TAG							= "PositionManager";
	public static final int		STATUS_UNKNOWN_POSITION		= 0;
	public static final int		STATUS_ON_FIND_POSITION		= 1;
	public static final int		STATUS_HAS_POSITION			= 2;

	private static PositionManager mPositionManager;
	private Context mApplicationContext;
	private LocationManager mLocationManager;
	private boolean 			mIsOnListening			= false;
	private boolean				mHasAlert				= false;
	private int 				mStatus					= STATUS_UNKNOWN_POSITION;
	private ArrayList<PositionManagerListener> mListeners = new ArrayList<PositionManagerListener>();
	
	/** The {@link android.location.LocationListener} @see android.location.LocationListener. */
	private LocationListener	mLocationListener;

	private Location			mLocation;

	/** The parameters listened by the LocationListener. */
	private long				mMinTime				= 1000;
	private float				mMinDistance			= 0;
	private boolean				mAutoStop				= false;
	private float				mMaxAccuracy			= 500;

	/**
	 * Lazily creates the one shared instance. Only the application context is kept, so the static
	 * field never holds on to the Activity passed in.
	 */
	public static PositionManager getSingleton(Context context)
	{
		if (mPositionManager == null)
		{
			mPositionManager = new PositionManager(context.getApplicationContext());
		}

		return mPositionManager;
	}

	/**
	 * Instantiates a new position manager.
	 * 
	 * @param context
	 *            the application context
	 */
	private PositionManager(Context context)
	{
		this.mApplicationContext = context;
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		mLocationListener = new LocationListener()
		{

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras)
			{
			}

			@Override
			public void onProviderEnabled(String provider)
			{
			}

			@Override
			public void onProviderDisabled(String provider)
			{
				// Only a provider this app holds the permission for counts. Turning off a provider
				// it cannot use anyway changes nothing here.
				if ((provider.equals(LocationManager.NETWORK_PROVIDER) && hasNetworkLocationPermission())
						|| (provider.equals(LocationManager.GPS_PROVIDER) && hasGPSLocationPermission()))
				{
					setStatus(STATUS_UNKNOWN_POSITION);
					onPositionManagerLocationOff(hasNetworkLocationPermission(), hasGPSLocationPermission()); 
				}
			}

			@Override
			public void onLocationChanged(Location location)
			{
				// Fixes less precise than mMaxAccuracy are dropped. With the default 500, a fix
				// with an 800 m accuracy radius is ignored. Updates that arrive after stop() are
				// dropped too.
				if (mIsOnListening && location.getAccuracy() <= mMaxAccuracy)
				{
					onPositionManagerStatusReceiveLocation(location);
				}
			}
		};
	}

	/**
	 * Save the localisation.
	 * 
	 * @param location
	 *            the location
	 */
	private void saveLocation(Location location)
	{
		// Kept in memory and persisted, so getLocation() can still return it after the process
		// restarts.
		mLocation = location;
		Position position = Position.getSingleton(mApplicationContext);
		position.setLocation(mLocation);
		position.save();
	}

	/**
	 * Gets the last location.
	 * 
	 * @return the location
	 */
	public Location getLocation()
	{
		if (mLocation == null)
		{
			Position position = Position.getSingleton(mApplicationContext);
			// "none" is the provider of a Position that was never set, so a position that was
			// never saved gives null rather than a fix at 0,0.
			if(!"none".equals(position.provider))
			{
				mLocation = position.getLocation();
			}
		}

		return mLocation;
	}

	public boolean hasLocation()
	{
		// A location at exactly latitude 0 and longitude 0 counts as no location.
		return getLocation() != null && (getLocation().getLatitude() != 0 || getLocation().getLongitude() != 0);
	}

	// ////////////////////////////////////
	// ////////// Start location /////////
	// ////////////////////////////////////

	/**
	 * Start localization with default values.
	 */
	public void start()
	{
		// Every overload fills the missing values from the fields. The last values passed to the
		// full start() become the defaults for later calls.
		start(mMinTime, mMinDistance, mMaxAccuracy, mAutoStop);
	}

	/**
	 * Start localization with only automatic stop and defaults values.
	 */
	public void start(boolean autoStop)
	{
		start(mMinTime, mMinDistance, mMaxAccuracy, autoStop);
	}

	/**
	 * Start separated value of localisation.
	 * 
	 * @param minTime
	 *            the minimum time between each location
	 * @param minDistance
	 *            the min distance between each location
	 */
	public void start(long minTime, float minDistance)
	{
		start(minTime, minDistance, mMaxAccuracy, mAutoStop);
	}

	/**
	 * Start localization with a given maximum accuracy.
	 * 
	 * @param accuracy
	 *            the max accepted accuracy of a location
	 */
	public void start(long minTime, float minDistance, float accuracy)
	{
		start(minTime, minDistance, accuracy, mAutoStop);
	}

	/**
	 * Start location with all parameters.
	 * 
	 * @param minTime
	 *            the min time between each location
	 * @param minDistance
	 *            the min distance between each location
	 * @param accurancy
	 *            the max accepted accuracy of a location
	 * @param autoStop
	 *            true if the listener is stopped after the first location
	 */
	public void start(long minTime, float minDistance, float accurancy, boolean autoStop)
	{
		// The parameters are stored even when the start below is refused for lack of permission.
		mMinTime = minTime;
		mMinDistance = minDistance;
		mAutoStop = autoStop;
		mMaxAccuracy = accurancy;

		if (!hasNetworkLocationPermission() && !hasGPSLocationPermission())
		{
			ALog.w(TAG, "Unable to start : please add " + android.Manifest.permission.ACCESS_COARSE_LOCATION + " OR/AND " + android.Manifest.permission.ACCESS_FINE_LOCATION);
		}
		else 
		{
			// While already listening, the providers stay registered with their old minTime and
			// minDistance. New accuracy and autoStop values apply at once, because they are read
			// from the fields.
			if (!mIsOnListening)
			{
				mIsOnListening = true;
				setStatus(STATUS_ON_FIND_POSITION);
				boolean registered = false;

				// Each provider is registered on its own, so holding only one of the two
				// permissions still gives updates. A failed registration leaves the other one
				// running.
				if(hasNetworkLocationPermission())
				{
					try
					{
						mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, mMinTime, mMinDistance, mLocationListener);
						registered = true;
					}
					catch (Exception e)
					{
						ALog.w(TAG, "Unable to request network location updates : " + e);
					}
				}

				if(hasGPSLocationPermission())
				{
					try
					{
						mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, mMinTime, mMinDistance, mLocationListener);
						registered = true;
					}
					catch (Exception e)
					{
						ALog.w(TAG, "Unable to request GPS location updates : " + e);
					}
				}

				if (!registered)
				{
					mIsOnListening = false;
					setStatus(STATUS_UNKNOWN_POSITION);
				}
			}

			// send location off state
			if ((hasNetworkLocationPermission() && !mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) || (hasGPSLocationPermission() && !mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) 
			{
				// This runs on every start(), even when already listening, so each call reports a
				// disabled provider again. Listeners get the UNKNOWN status first, then the
				// location-off event.
				setStatus(STATUS_UNKNOWN_POSITION);
				onPositionManagerLocationOff(hasNetworkLocationPermission(), hasGPSLocationPermission()); 
			}
		}
	}
	
	public boolean hasNetworkLocationPermission()
	{
		return BuildHelper.hasPermission(mApplicationContext, android.Manifest.permission.ACCESS_COARSE_LOCATION);
	}
	
	public boolean hasGPSLocationPermission()
	{
		return BuildHelper.hasPermission(mApplicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION);
	}

	public void stop()
	{
		if (mIsOnListening)
		{
			// One call unregisters the listener from both providers.
			mLocationManager.removeUpdates(mLocationListener);
			mIsOnListening = false;

			// Only a search in progress is reset. HAS_POSITION survives stop(), so the last fix is
			// still reported as available.
			if (mStatus == STATUS_ON_FIND_POSITION)
			{
				setStatus(STATUS_UNKNOWN_POSITION);
			}
		}
	}

	public int getStatus()
	{
		return mStatus;
	}
	
	public void addListener(PositionManagerListener l)
	{
		// Registration and every notification loop share this lock. The contains check keeps one
		// entry per listener, so it is notified only once.
		synchronized (mListeners) 
		{
			if(!mListeners.contains(l))
			{
				mListeners.add(l);
			}
		}
	}
	
	public void removeListener(PositionManagerListener l)
	{
		synchronized (mListeners) 
		{
			if(mListeners.contains(l))
			{
				mListeners.remove(l);
			}
		}
	}

	// //////////////////////////////
	// //////// GPS alert ////////
	// //////////////////////////////

	public void showGPSTurnOnAlert(Context activityContext)
	{
		showGPSTurnOnAlert(activityContext, R.string.obderia_lib_gps_activation);
	}

	public void showGPSTurnOnAlert(final Context activityContext, int messageResId)
	{
		// The flag stops dialogs from stacking up. Either button clears it.
		if (!mHasAlert)
		{
			mHasAlert = true;
			UIHelper uiHelper = new UIHelper(activityContext);

			uiHelper.showQuestionAlert(messageResId, R.string.obderia_lib_yes, R.string.obderia_lib_no, 
					new DialogInterface.OnClickListener() 
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							activityContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
							mHasAlert = false;
						}
					}, new DialogInterface.OnClickListener() 
					{
						@Override
						public void onClick(DialogInterface dialog, int which) 
						{
							mHasAlert = false;
						}
					}
			);
		}
	}

	// //////////////////////////////
	// ////////// Events ////////////
	// //////////////////////////////

	private void setStatus(int status)
	{
		// Listeners are notified only on a real change of status.
		if (status != mStatus)
		{
			mStatus = status;
			synchronized (mListeners) 
			{
				for(PositionManagerListener l : mListeners)
				{
					l.onPositionManagerStatusChange(status);
				}
			}
		}
	}

	private void onPositionManagerStatusReceiveLocation(Location location)
	{
		// The order matters. The fix is saved and the status set before listeners are called, so
		// getLocation() and getStatus() already reflect it. With autoStop, stop() finds
		// HAS_POSITION and leaves it as is.
		saveLocation(location);

		if (mStatus != STATUS_HAS_POSITION)
		{
			setStatus(STATUS_HAS_POSITION);
		}

		if (mAutoStop)
		{
			stop();
		}

		synchronized (mListeners) 
		{
			for(PositionManagerListener l : new ArrayList<PositionManagerListener>(mListeners))
			{
				l.onPositionManagerStatusReceiveLocation(location);
			}
		}
	}
	
	private void onPositionManagerLocationOff(boolean networkLocationAvailable, boolean gpsLocationAvailable)
	{
		synchronized (mListeners) 
		{
			for(PositionManagerListener l : mListeners)
			{
				l.onPositionManagerLocationOff(networkLocationAvailable, gpsLocationAvailable);
			}
		}
	}

	// //////////////////////////////
	// //////// Listener ////////
	// //////////////////////////////

	/**
	 * The listener interface for receiving position events. The class that is interested in processing a position event implements this interface, and the object created with that class is
	 * registered with the position manager using its
	 * <code>addListener</code> method. When the position event occurs, that object's appropriate method is invoked.
	 */
	public interface PositionManagerListener
	{

		/**
		 * On position status change.
		 * 
		 * @param status
		 *            the status
		 */
		public void onPositionManagerStatusChange(int status);
		
		public void onPositionManagerStatusReceiveLocation(Location location);
		
		public void onPositionManagerLocationOff(boolean networkLocationAvailable, boolean gpsLocationAvailable);
	}

	// //////////////////////////////
	// //////// Persistance ////////
	// //////////////////////////////

	/**
	 * The Class Position for persistant save object.
	 */
	public static class Position extends PersistantObject<Position>
	{
		/**
		 * "none" marks a position that was never set. PositionManager.getLocation() relies on this
		 * value.
		 */
		private String				provider				= "none";
		private long 				time 					= 0L;
		@SuppressLint("NewApi")
		private long 				elapsedRealtimeNanos 	= 0L;		
		private double				latitude				= 0.0;
		private double				longitude				= 0.0;
		private double				altitude				= 0.0;
		private float 				speed 					= 0.0f;
		private float 				bearing 				= 0.0f;
		private float 				accuracy 	 			= 0.0f;
		
		private static Position sSingleton;

		/**
		 * Instantiates a new position.
		 */
		private Position()
		{
		}
		
		public static Position getSingleton(Context context)
		{
			if(sSingleton == null)
			{
				// The first access reads the stored copy, and every later call returns that same
				// instance.
				sSingleton = new Position().load(context);
			}
			return sSingleton;
		}
		
		@Override
		public void save()
		{
			super.save();
			// The saved instance becomes the shared one, so getSingleton returns the latest saved
			// values.
			sSingleton = this;
		}

		/**
		 * Sets the location's values. ( Latitude, longitude...)
		 */
		@SuppressLint("NewApi")
		private void setLocation(Location location)
		{
			provider = location.getProvider();
			time = location.getTime();
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			altitude = location.getAltitude();
			speed =  location.getSpeed();
			bearing = location.getBearing();
			accuracy = location.getAccuracy();
			
			// getElapsedRealtimeNanos exists only from API 17. Older devices keep 0.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			{			
				elapsedRealtimeNanos = location.getElapsedRealtimeNanos();
			}
		}

		/**
		 * Gets the location's values set by @see #setLocation.
		 * 
		 * @return the location
		 */
		@SuppressLint("NewApi")
		private Location getLocation()
		{
			// Builds a new Location from the stored fields on each call.
			Location location = new Location(provider);
			
			location.setLongitude(longitude);
			location.setLatitude(latitude);
			location.setAltitude(altitude);
			location.setTime(time);
			location.setSpeed(speed);
			location.setBearing(bearing);
			location.setAccuracy(accuracy);
			
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
			{
				location.setElapsedRealtimeNanos(elapsedRealtimeNanos);
			}
			
			return location;
		}
	}
}
