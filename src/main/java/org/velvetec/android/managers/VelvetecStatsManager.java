/*
 * Queues a stats hit for each viewed hike, persists the queue, and sends hits to the server one
 * batch at a time. hitsFiche appends a hit, saves and calls sync. sync moves the whole waiting
 * list into the in-flight array and starts a request only when none is in flight. The request's
 * callback either drops the sent batch and sends what queued meanwhile, or puts the batch back on
 * the waiting list.
 */
package org.velvetec.android.managers;

import android.content.Context;

import fr.obderia.nxcore.api.APIRequest;
import fr.obderia.nxcore.helper.PersistantObject;

import java.util.ArrayList;

import org.velvetec.android.api.APIStatsHitsFiches;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.api.objects.User;

public class VelvetecStatsManager extends PersistantObject<VelvetecStatsManager> implements APIRequest.APIRequestListener<APIStatsHitsFiches.APIStatsResponse>
{

	public static final String TAG = "VelvetecStatsManager" ;

	private static VelvetecStatsManager sSingleton = null ;
	/**
	 * Restored from storage on first call, so hits queued in an earlier run are kept.
	 */
	public static VelvetecStatsManager getSingleton( Context context )
	{
		if ( sSingleton == null )
			sSingleton = new VelvetecStatsManager().load( context );
		return sSingleton ;
	}

	
	private ArrayList<APIStatsHitsFiches.StatsHitsFichesParams> mWaitingStatsHitsFichesParams = new ArrayList<APIStatsHitsFiches.StatsHitsFichesParams>();
	/**
	 * Batch now being sent; null means no request is in flight. It is transient, so persistence
	 * that honours the keyword stores only the waiting list.
	 */
	private transient APIStatsHitsFiches.StatsHitsFichesParams[] mCurrentStatsHitsFichesParams = null ;

	private VelvetecStatsManager()
	{}
	

	public void sync( )
	{
		synchronized( mWaitingStatsHitsFichesParams )
		{
			if ( mCurrentStatsHitsFichesParams == null && mWaitingStatsHitsFichesParams.size() > 0 )
			{
				mCurrentStatsHitsFichesParams = new APIStatsHitsFiches.StatsHitsFichesParams[ mWaitingStatsHitsFichesParams.size() ];
				mCurrentStatsHitsFichesParams = mWaitingStatsHitsFichesParams.toArray( mCurrentStatsHitsFichesParams );
				mWaitingStatsHitsFichesParams.clear();
				new APIStatsHitsFiches( mContext, mCurrentStatsHitsFichesParams, this ).execute();
			}
		}
	}

	
	/**
	 * Hikes with an R_id of 0 or below are ignored. save runs before sync, so the stored list
	 * still holds the new hit when sync clears the in-memory list.
	 */
	public void hitsFiche( HikeModel hike )
	{		
		if ( hike.getR_id() > 0 )
		{
			synchronized( mWaitingStatsHitsFichesParams )
			{
				mWaitingStatsHitsFichesParams.add(new APIStatsHitsFiches.StatsHitsFichesParams( hike, User.getSingleton( mContext ) ) );
			}
			save();
			sync();
		}
	}
	
	/**
	 * Success needs receiveSuccess 1, and sends any hits queued meanwhile. On failure the batch is
	 * appended after those hits and nothing resends it until the next sync.
	 */
	@Override
	public void APIRequestCallback( APIRequest.Result<APIStatsHitsFiches.APIStatsResponse> result )
	{
		if ( result.success == true 
				&& result.data != null
				&& result.data.receiveSuccess == 1 )
		{		
			mCurrentStatsHitsFichesParams = null ;
			save();
			
			sync() ;
		}
		else if ( mCurrentStatsHitsFichesParams != null )
		{
			synchronized( mWaitingStatsHitsFichesParams )
			{
				for ( APIStatsHitsFiches.StatsHitsFichesParams element : mCurrentStatsHitsFichesParams )
					mWaitingStatsHitsFichesParams.add( element ) ;
				
				mCurrentStatsHitsFichesParams = null ;
			}
			save();
		}
	}

}
