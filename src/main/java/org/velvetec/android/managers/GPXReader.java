/*
 * Parses GPX streams on a background task and saves each one as a new hike trace in Realm.
 * doInBackground calls read on each stream in turn and maps the outcome to a result code. It then
 * rewinds the stream and publishes it. As a result, the listener sees onGPXReaderBegin, then one
 * onGPXReaderResult per stream in input order, then onGPXReaderFinish. read collects point
 * locations and the first non-empty name with a pull parser, then stores them in one transaction.
 */
package org.velvetec.android.managers;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.AsyncTaskEx;
import fr.obderia.nxcore.helper.AutoIncrement;

import io.realm.Realm;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.velvetec.android.R;
import org.velvetec.android.api.objects.HikeModel;
import org.velvetec.android.database.RealmApp;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GPXReader extends AsyncTaskEx<InputStream, GPXReader.GPXReaderResult, Void> {
	public static final String TAG = "GPXReader";
	
	/**
	 * Codes passed to onGPXReaderResult; RESULT_SUCCESS is the only one that comes with a real
	 * trace id.
	 */
	public static final int RESULT_ERROR = 0;
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_ALREADY_EXIST = 2;
	
	private static final String TAG_TRACKPOINT = "trkpt";
	private static final String TAG_WAYPOINT = "wpt";
	private static final String TAG_ROUTEPOINT = "rtept";
	private static final String TAG_TITLE = "name";
	private static final String TAG_ELE = "ele";
	private static final String TAG_TIME = "time";
	
	private static final String ATTR_LAT = "lat";
	private static final String ATTR_LON = "lon";
	
	private Context mApplicationContext;
	private GPXReaderListener mListener;
	/**
	 * When true, a stream whose first name matches an existing trace is rejected before any point
	 * is stored.
	 */
	private boolean mStopIfTitleExist;
	
	public GPXReader(Context context, GPXReaderListener listener, boolean stopIfTitleExist) {
		mApplicationContext = context.getApplicationContext();
		mListener = listener;
		mStopIfTitleExist = stopIfTitleExist;
	}
	
	@Override
	protected Void doInBackground(InputStream... params) {		
		for(int i = 0; i < params.length; ++i) {
			GPXReaderResult result = new GPXReaderResult();
			
			result.is = params[i];
			
			try{
				// r_id stays 0 unless read returns normally.
				result.r_id = read(result.is);
				result.result = RESULT_SUCCESS;

			}
			catch(AlreadyExistsException e) {
				result.result = RESULT_ALREADY_EXIST;
			}
			catch(Exception e) {
				ALog.e(TAG, "Unable to parse", e);
				result.result = RESULT_ERROR;
			}
			
			// Rewinding lets the listener read the same stream again. If reset fails, a
			// FileInputStream is rewound by moving its channel to position 0.
			try {
				result.is.reset();
			} catch (Exception e) {
				if(result.is instanceof FileInputStream){
					try {
						((FileInputStream) result.is).getChannel().position(0);
					} catch (Exception e1) {
						ALog.e(TAG, "Unable to reset inputStream", e1);
					}
				}
				else
					ALog.e(TAG, "Unable to reset inputStream", e);
			}
			
			publishProgress(result);
		}
		
		return null;
	}
	
	protected void onPreExecute(){
		mListener.onGPXReaderBegin();
		
		super.onPreExecute();
	}
	
	protected void onProgressUpdate(GPXReaderResult... values) {
		super.onProgressUpdate(values);
		
		for(int i = 0; i < values.length; ++i) {
			mListener.onGPXReaderResult(values[i].is, values[i].result, values[i].r_id);
		}
	}
	
	protected void onPostExecute(Void result){
		super.onPostExecute(result);
		
		mListener.onGPXReaderFinish();
	}
	
	private Integer read(InputStream is) throws IOException, XmlPullParserException, AlreadyExistsException, InvalidGPXException {
		try {
			// Every exit path closes this instance in the finally block below.
			Realm mRealm = RealmApp.getInstance(mApplicationContext);
			
			ArrayList<Location> locations = new ArrayList<Location>();
			String title = null;
			
			// The Z pattern accepts offsets like +0000, which is why time text is rewritten before
			// parsing.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
			
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			// With namespaces on, getName gives local names, so prefixed GPX elements still match
			// the tag constants.
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			
			parser.setInput(is, "UTF-8");
			
			// Holds the most recently opened element; it is cleared at every END_TAG so whitespace
			// after a closing tag is ignored.
			String tagName = null;
			int eventType = parser.getEventType();
			
			Location tmpLocation = null;
			
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch(eventType) {
				case XmlPullParser.START_TAG: 
					tagName = parser.getName();
					
					if(tagName.equals(TAG_TRACKPOINT) || tagName.equals(TAG_WAYPOINT) || tagName.equals(TAG_ROUTEPOINT)) {
						Double latitude = null, longitude = null;
						
						for(int i = 0; i < parser.getAttributeCount(); ++i) {
							String attrName = parser.getAttributeName(i);
							
							if(attrName.equals(ATTR_LAT)) {
								latitude = Double.valueOf(parser.getAttributeValue(i));
							}
							else if(attrName.equals(ATTR_LON)) {
								longitude = Double.valueOf(parser.getAttributeValue(i));
							}
						}
						
						// A point missing lat or lon leaves tmpLocation null, so its ele, time and
						// end tag add nothing.
						if(latitude != null && longitude != null) {
							tmpLocation = new Location("gpx");
	
							tmpLocation.setLatitude(latitude);
							tmpLocation.setLongitude(longitude);
						}
					}
					
					break;
					
				case XmlPullParser.TEXT:
					if(tagName != null) {
						// Only the first non-empty name element anywhere in the file becomes the
						// title, including a name nested inside a point.
						if(tagName.equals(TAG_TITLE) && TextUtils.isEmpty(title)) { 
							String text = parser.getText();
							
							if(!TextUtils.isEmpty(text)) {
								if(mStopIfTitleExist) {
									mRealm.refresh();
									
									HikeModel hikeModel = HikeManager.getSingleton(mApplicationContext).findTraceByTitle(text);
									
									// Throwing here aborts parsing before anything is written.
									if(hikeModel != null && hikeModel.isValid())
										throw new AlreadyExistsException();
								}
							}
							else
								text = title;
							
							title = text;
						}
						else if(tagName.equals(TAG_ELE)) {
							if(tmpLocation != null) {
								try {
									// An integer parse is tried first, then a rounded float
									// ("312.7" gives 313). If both fail, the point is dropped.
									tmpLocation.setAltitude(Integer.valueOf(parser.getText()));
								}
								catch(Exception e) {
									try {
										tmpLocation.setAltitude(Math.round(Float.valueOf(parser.getText())));
									}
									catch(Exception e1) {
										tmpLocation = null;
									}
								}
							}
						}
						else if(tagName.equals(TAG_TIME)) {
							if(tmpLocation != null) {
								try {
									// A fractional part such as ".123" is removed and a trailing Z
									// becomes +0000 so the text fits the pattern.
									String timeText = parser.getText().trim().replaceAll("\\.\\d+", "").replaceAll("Z$", "+0000");
									tmpLocation.setTime(sdf.parse(timeText).getTime());
								}
								catch(Exception e) {
									// An unparseable time is replaced by the current time instead
									// of dropping the point.
									tmpLocation.setTime(System.currentTimeMillis());
								}
							}
						}
					}
					
					break;
					
				case XmlPullParser.END_TAG:
					String fullName = parser.getName();
					
					if(fullName.equals(TAG_TRACKPOINT) || fullName.equals(TAG_WAYPOINT) || fullName.equals(TAG_ROUTEPOINT)) {
						if(tmpLocation != null)
							locations.add(tmpLocation);
						// Resetting here stops a later point from reusing this one's Location.
						tmpLocation = null;
					}
					
					tagName = null;
					break;
				}
			
				eventType = parser.next();
			}
			
			// A file with no usable points throws InvalidGPXException, which the caller reports as
			// RESULT_ERROR.
			if(locations.size() > 0) {
				HikeModel hikeModel = new HikeModel();
				
				hikeModel.setTraceStatus(3);
	
				hikeModel.set_id(AutoIncrement.getSingleton(mApplicationContext).get("hike_trace"));
				// The remote id is the negated local id, e.g. local id 42 gives r_id -42; this
				// value is what read returns.
				hikeModel.setR_id(-(int)hikeModel.get_id());
				// Creation time in whole seconds; the version starts equal to it.
				hikeModel.setR_dateCreation((int)Math.floor(System.currentTimeMillis()/1000.0));
				hikeModel.setR_dateVersion(hikeModel.getR_dateCreation());
				
				if(TextUtils.isEmpty(title))
					hikeModel.setR_title(mApplicationContext.getString(R.string.default_gpx_title, SimpleDateFormat.getDateTimeInstance().format(new Date())));
				else
					hikeModel.setR_title(title);
				
				mRealm.beginTransaction();
	
				// Points must be attached to the managed copy that copyToRealm returns, not to the
				// unmanaged object.
				hikeModel = mRealm.copyToRealm(hikeModel);
				
				for(int i = 0; i < locations.size(); ++i) {
					HikeManager.getSingleton(mApplicationContext).addNewPointToTrace(mRealm, hikeModel, locations.get(i), false);
				}
				
				// All points are committed together with the trace in this single transaction.
				mRealm.commitTransaction();
				
				return hikeModel.getR_id();
			}
			else {
				throw new InvalidGPXException();
			}
		}
		catch(Exception e){
			// Exceptions propagate unchanged to doInBackground, which maps them to result codes.
			throw e;
		}
		finally {
			RealmApp.closeInstance();
		}
	}
	
	/**
	 * Callbacks fire in the order begin, one result per input stream, finish.
	 */
	public static interface GPXReaderListener {
		public void onGPXReaderBegin();
		public void onGPXReaderResult(InputStream is, int result, int tar_r_id);
		public void onGPXReaderFinish();
	}
	
	/**
	 * Carries one stream's outcome from the background loop to onProgressUpdate.
	 */
	protected static class GPXReaderResult {
		private InputStream is;
		private int result;
		private int r_id;
	}
	
	/**
	 * Signals a duplicate title found while mStopIfTitleExist is set.
	 */
	private class AlreadyExistsException extends Exception {
		
	}
	
	private class InvalidGPXException extends Exception {
		
	}
}
