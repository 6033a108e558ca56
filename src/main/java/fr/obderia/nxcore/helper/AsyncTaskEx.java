package fr.obderia.nxcore.helper;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

/**
 * Subclass hook over AsyncTask that picks the executor for the caller and returns this task so
 * calls can be chained.
 */
public abstract class AsyncTaskEx<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	/**
	 * Most clasic way to use async task <br / >
	 * This way, depend on android version, a task may wait for a previous
	 * finish before being execute
	 */
	@SuppressLint("NewApi")
	public AsyncTaskEx<Params, Progress, Result> executeImmediatly(Params... params) {
		// From Honeycomb, plain execute() runs tasks one at a time, so the thread pool lets this
		// task run alongside others.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }
        else {
        	this.execute(params);
        }
		
		return this;
	}
	
	/**
	 * Execute this task on the serial executor, tasks are ran one by one
	 */
	@SuppressLint("NewApi")
	public AsyncTaskEx<Params, Progress, Result> executeOneByOne(Params... params) {
		// executeOnExecutor exists only from API 11, so this must not be called on older devices.
		this.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, params);
		
		return this;
	}

	@Override
	protected Result doInBackground(Params... params) {
		// Returns null by default, so subclasses need not override it.
		return null;
	}
	
}
