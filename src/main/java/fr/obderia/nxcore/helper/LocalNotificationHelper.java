/*
 * Posts and updates status-bar notifications that open the app's launch activity when tapped. One
 * process-wide instance, built on the application context, hands out ids from a wrapping counter.
 * It keeps each posted NotificationCompat.Builder in a SparseArray keyed by id, and reuses it for
 * later progress updates; removeNotification drops the builder and cancels the notification. The
 * addNotification overloads fill in defaults (a new id, an empty Bundle, the app label as title,
 * no large icon), and all end in the five-argument version. On Android O and later, each new
 * builder first registers a low-importance channel and uses its id.
 */
package fr.obderia.nxcore.helper;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.util.SparseArray;

import fr.obderia.nxcore.R;

public class LocalNotificationHelper {

	// Constants
	public static final String TAG = "LocalNotificationHelper";
	/**
	 * Bundle keys read by addNotification. The first holds a drawable resource id for the small
	 * icon; the second is a boolean that makes the notification ongoing.
	 */
	public static final String EXTRA_SMALL_ICON = "nx_notification_small_icon";
	public static final String EXTRA_PERSISTANT = "nx_notification_persistant";

	// Singleton
	private static LocalNotificationHelper sSingleton;
	public static LocalNotificationHelper getSingleton(Context context) {
		if(sSingleton == null) {
			// The application context is stored, so the instance does not keep an activity alive.
			sSingleton = new LocalNotificationHelper(context.getApplicationContext());
		}
		return sSingleton;
	}
	private LocalNotificationHelper(Context context) {
		mContext = context;

		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	// Attributes
	private Context mContext;
	private NotificationManager mNotificationManager;
	private int mNotificationId = 10000;
	private SparseArray<NotificationCompat.Builder> mNotificationBuilders = new SparseArray<NotificationCompat.Builder>();

	public int getNewNotificationId() {
		// The counter is incremented before it is returned, so the first id is 10001. A call made
		// when the counter is at 1000000 resets it and returns 10000, so ids repeat after about
		// 990000 calls.
		mNotificationId++;
		if(mNotificationId > 1000000) {
			mNotificationId = 10000;
		}
		return mNotificationId;
	}

	public int addNotification(String title) {
		return addNotification(title, new Bundle());
	}

	public int addNotification(String title, Bundle extras) {
		return addNotification(getNewNotificationId(), title, extras);
	}

	public int addNotification(int id, String title, Bundle extras) {
		// The app's label becomes the notification title, and the caller's title is shown as the
		// text.
		return addNotification(id, mContext.getApplicationInfo().loadLabel(mContext.getPackageManager()).toString(), title, extras);
	}

	public int addNotification(String title, String subject) {
		return addNotification(getNewNotificationId(), title, subject, new Bundle());
	}

	public int addNotification(String title, String subject, Bundle extras) {
		return addNotification(getNewNotificationId(), title, subject, extras);
	}

	public int addNotification(int id, String title, String subject) {
		return addNotification(id, title, subject, new Bundle());
	}

	public int addNotification(int id, String title, String subject, Bundle extras) {
		return addNotification(id, title, subject, extras, null);
	}

	public int addNotification(String title, String subject, Bundle extras, Bitmap largeIcon) {
		return addNotification(getNewNotificationId(), title, subject, extras, largeIcon);
	}

	@TargetApi(Build.VERSION_CODES.O)
	@NonNull
	private synchronized String createChannel() {
		NotificationManager mNotificationManager =
				(NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		String name = "snap map channel";
		String description = "snap map fake location ";

		// The first argument is the channel id, which the method returns for the builder; the
		// second is the name shown in system settings. Creating a channel whose id already exists
		// does not add a duplicate, so this can run before every post.
		NotificationChannel mChannel = new NotificationChannel(name, description, NotificationManager.IMPORTANCE_LOW);

		// Configure the notification channel.
		mChannel.enableLights(true);
		mChannel.setLightColor(Color.BLUE);
		if (mNotificationManager != null) {
			mNotificationManager.createNotificationChannel(mChannel);
		}
		return name;
	}

	public int addNotification(int id, String title, String subject, Bundle extras, Bitmap largeIcon) {
		// The app must have a launch activity. CLEAR_TOP with SINGLE_TOP brings an existing
		// instance of that activity to the front instead of stacking a new one, and the caller's
		// extras travel with the intent.
		Intent intent = mContext.getPackageManager()
				.getLaunchIntentForPackage(mContext.getPackageName());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtras(extras);
		// Using the notification id as the request code keeps the pending intents of different
		// notifications apart. FLAG_UPDATE_CURRENT makes a repost under the same id replace the
		// extras.
		PendingIntent contentIntent = PendingIntent.getActivity(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		if(subject == null) {
			subject = "";
		}
		String shortText = subject;
		// The collapsed text is capped at 40 characters plus "...", so a 50-character subject
		// shows 43 characters, while the expanded big-text style keeps the full subject.
		if(shortText.length() > 40) {
			shortText = shortText.substring(0, 40) + "...";
		}

		// create notification info
		String NOTIFICATION_CHANNEL_ID = "";
		// Below O the channel id stays empty, since channels do not exist there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NOTIFICATION_CHANNEL_ID = createChannel();
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
		.setContentTitle(title)
		.setStyle(new NotificationCompat.BigTextStyle().bigText(subject))
		.setContentText(shortText);

		// add notification small icon
		int iconId = 0;
		// A value of 0 means no icon was given. In that case the caller's Bundle gets the key set
		// to 0, and the app's ic_stat_notification drawable is looked up by name; getIdentifier
		// yields 0 if it is absent.
		if(extras.getInt(EXTRA_SMALL_ICON, 0) != 0) {
			iconId = extras.getInt(EXTRA_SMALL_ICON);
        }
        else {
        	extras.putInt(EXTRA_SMALL_ICON, iconId);
        	iconId = mContext.getResources().getIdentifier("ic_stat_notification", "drawable", mContext.getPackageName());
		}

		if(iconId != 0) {
			builder.setSmallIcon(iconId);
        }
        else {
			// With no icon from either source, the library's fallback drawable is used and a
			// warning is logged.
			builder.setSmallIcon(R.drawable.nx_core_stat_notification_none);
			ALog.w(TAG, "Please add ic_stat_notification drawable or add int extra EXTRA_SMALL_ICON to bundle");
        }

		// A missing EXTRA_PERSISTANT key reads as false, so the notification is dismissed on tap
		// by default.
		if(extras.getBoolean(EXTRA_PERSISTANT)) {
			// persistent notification
			builder.setOngoing(true);
		}
		else {
			// dismissed when the user taps it
			builder.setAutoCancel(true);
		}

		if(largeIcon != null) {
			// Add large icon and resize it
			int height = (int) mContext.getResources().getDimension(android.R.dimen.notification_large_icon_height);
			int width = (int) mContext.getResources().getDimension(android.R.dimen.notification_large_icon_width);
			Bitmap resized = Bitmap.createScaledBitmap(largeIcon, width, height, false);
			builder.setLargeIcon(resized);
		}
		
		builder.setContentIntent(contentIntent);

		// The builder is stored before posting, so later setProgress calls on this id keep its
		// title, icons and tap intent. Any builder already stored under the same id is replaced.
		mNotificationBuilders.put(id, builder);

		mNotificationManager.notify(id, builder.build());

		return id;
	}

	public NotificationCompat.Builder getNotificationBuilder(int id) {
        // construct
        if(mNotificationBuilders.get(id) == null){
			// With no stored builder, a new one with the fallback small icon is created for this id.
			String NOTIFICATION_CHANNEL_ID = "";
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NOTIFICATION_CHANNEL_ID = createChannel();
			}
            // A builder created here has only the fallback small icon: no title, text or tap
            // intent.
            mNotificationBuilders.put(id, new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.drawable.nx_core_stat_notification_none));
        }
        return mNotificationBuilders.get(id);
    }

    public void notify(int id, NotificationCompat.Builder builder){
    	// Posts the given builder without storing it, so setProgress keeps using whatever builder
    	// is kept for this id.
    	mNotificationManager.notify(id, builder.build());
    }

	public void setProgress(int id, int max, int current, boolean indeterminate) {
		setProgress(id, null, max, current, indeterminate);
	}
	
	/**
	 * A null subject keeps the previous text. With indeterminate false, max 100 and current 40
	 * shows a bar at 40 percent; with indeterminate true, max and current are not shown.
	 */
	public void setProgress(int id, String subject, int max, int current, boolean indeterminate) {
		NotificationCompat.Builder builder = getNotificationBuilder(id);

		if(builder != null) {
			if(subject != null) {
				String shortText = subject;
				if(shortText.length() > 40) {
					shortText = shortText.substring(0, 40) + "...";
				}
				builder.setStyle(new NotificationCompat.BigTextStyle().bigText(subject));
				builder.setContentText(shortText);
			}

			builder.setProgress(max, current, indeterminate);

			mNotificationManager.notify(id, builder.build());
		}
	}
	
	public void removeNotification(int id) {
		// The builder is dropped along with the notification, so a later setProgress on this id
		// starts from a bare builder.
		mNotificationBuilders.remove(id);
		mNotificationManager.cancel(id);
	}
}
