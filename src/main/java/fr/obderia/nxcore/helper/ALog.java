/*
 * Sends each log call through one private method that prints to logcat while the static flag
 * allows it, then builds one immutable entry handed to every current listener. The eight
 * level-named methods only choose the android.util.Log priority and whether a throwable is passed.
 * Listeners live in a copy-on-write list, so adding or removing one while an entry is being
 * dispatched leaves the loop in progress on its snapshot. Coloured display text is built from an
 * entry only when asked for.
 */
package fr.obderia.nxcore.helper;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Application log: writes to logcat (unless disabled) and hands every entry to the registered
 * listeners (e.g. ALogFragment, which shows them on screen).
 */
public class ALog {

	/**
	 * Called synchronously on the thread that logged, once per entry, with the same Log object
	 * given to every listener.
	 */
	public interface ALogListener {
		void onNewALog(Log log);
	}

	/** One log entry. */
	public static class Log {
		/**
		 * An android.util.Log level constant; getStyledText gives ERROR, WARN and INFO their own
		 * colours and any other level dark grey.
		 */
		private final int mPriority;
		private final String mTag;
		private final String mMessage;
		/**
		 * May be null; styled text shows only its toString, while logcat gets the full stack
		 * trace.
		 */
		private final Throwable mThrowable;

		Log(final int priority, final String tag, final String message, final Throwable throwable) {
			mPriority = priority;
			mTag = tag;
			mMessage = message;
			mThrowable = throwable;
		}

		public int getPriority() { return mPriority; }
		public String getTag() { return mTag; }
		public String getMessage() { return mMessage; }
		public Throwable getThrowable() { return mThrowable; }

		/** "TAG: message\n", coloured by level (errors red, warnings orange). */
		public CharSequence getStyledText() {
			String text = mTag + ": " + mMessage;
			if (mThrowable != null) {
				// For example tag "Net", message "failed" and an IOException give "Net: failed
				// (java.io.IOException: timeout)" before the newline.
				text += " (" + mThrowable + ")";
			}
			text += "\n";
			final SpannableString styled = new SpannableString(text);
			final int color;
			switch (mPriority) {
				case android.util.Log.ERROR: color = Color.RED; break;
				case android.util.Log.WARN: color = Color.rgb(255, 140, 0); break;
				case android.util.Log.INFO: color = Color.BLUE; break;
				default: color = Color.DKGRAY; break;
			}
			// The span runs over the whole text, trailing newline included.
			styled.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return styled;
		}
	}

	/**
	 * Volatile so that a disable made on one thread is seen by later log calls on any thread;
	 * nothing here sets it back to true.
	 */
	private static volatile boolean sLogcat = true;
	private static final List<ALogListener> sListeners = new CopyOnWriteArrayList<>();

	public static void disableLogcat() {
		sLogcat = false;
	}

	public static void addListener(final ALogListener listener) {
		// The contains check keeps one listener from being registered twice and hearing each entry
		// twice.
		if (!sListeners.contains(listener)) {
			sListeners.add(listener);
		}
	}

	public static void removeListener(final ALogListener listener) {
		sListeners.remove(listener);
	}

	public static void d(final String tag, final String message) { log(android.util.Log.DEBUG, tag, message, null); }
	public static void d(final String tag, final String message, final Throwable t) { log(android.util.Log.DEBUG, tag, message, t); }
	public static void i(final String tag, final String message) { log(android.util.Log.INFO, tag, message, null); }
	public static void i(final String tag, final String message, final Throwable t) { log(android.util.Log.INFO, tag, message, t); }
	public static void w(final String tag, final String message) { log(android.util.Log.WARN, tag, message, null); }
	public static void w(final String tag, final String message, final Throwable t) { log(android.util.Log.WARN, tag, message, t); }
	public static void e(final String tag, final String message) { log(android.util.Log.ERROR, tag, message, null); }
	public static void e(final String tag, final String message, final Throwable t) { log(android.util.Log.ERROR, tag, message, t); }

	private static void log(final int priority, final String tag, final String message, final Throwable t) {
		if (sLogcat) {
			// String.valueOf turns a null message without throwable into the text "null".
			android.util.Log.println(priority, tag, t == null ? String.valueOf(message)
					: message + '\n' + android.util.Log.getStackTraceString(t));
		}
		// The entry is only allocated when someone is listening.
		if (!sListeners.isEmpty()) {
			final Log log = new Log(priority, tag, message, t);
			for (final ALogListener listener : sListeners) {
				listener.onNewALog(log);
			}
		}
	}
}
