/*
 * Extracts a zip archive, given as a file or as an input stream, into a target directory. unzip
 * runs on the calling thread and unzipAsync runs it on a background AsyncTask. unzip stores the
 * target in a field and writes each entry below it, creating parent directories as it goes. When
 * the task finishes it reads that field and zipFile to report them to the listener. Entries whose
 * canonical path falls outside the target are skipped.
 */
package fr.obderia.nxfilehelpers;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import fr.obderia.nxcore.helper.ALog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipHelper {
	private Context mContext;

	private File zipFile;
	/**
	 * Set by the stream constructor, or reopened from zipFile on each unzip. unzip closes it at
	 * the end, so a helper built on a stream can only extract once.
	 */
	private InputStream inputStream = null;
	private File extractFile;
	public static final String TAG = "ZipHelper";

	public interface AsyncUnzipListener {
		public void onAsyncUnzipStart();

		public void onAsyncUnzipFinish(boolean success, File zipFile, File targetFile);
	}

	private class AsyncUnzipTask extends AsyncTask<File, Void, Boolean> {
		private AsyncUnzipListener listener;

		public AsyncUnzipTask(AsyncUnzipListener listener) {
			this.listener = listener;
		}

		@Override
		protected void onPreExecute() {
			// onPreExecute runs on the UI thread before the background work, so the listener hears
			// about the start first.
			listener.onAsyncUnzipStart();
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(File... target) {
			return unzip(target[0]);
		}

		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// extractFile is read here after unzip has set it on the background thread. zipFile is
			// null for a helper built on a stream.
			listener.onAsyncUnzipFinish(result,
					zipFile, extractFile);
		}
	}

	public ZipHelper(File file) {
		zipFile = file;
	}

	public ZipHelper(InputStream is) {
		inputStream = is;
	}

	public void unzipAsync(File target, AsyncUnzipListener listener) {
		AsyncUnzipTask task = new AsyncUnzipTask(listener);
		// From Honeycomb on, execute queues tasks on a serial executor. The thread pool lets
		// several extractions run at the same time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, target);
		} else {
			task.execute(target);
		}
	}

	public boolean unzip(File target) {
		extractFile = target;
		boolean success = false;
		ZipInputStream zis = null;
		BufferedOutputStream outputStream = null;
		FileOutputStream fout = null;

		try {
			if (zipFile != null) {
				inputStream = new FileInputStream(zipFile);
			}

			zis = new ZipInputStream(inputStream);
			ZipEntry ze;
			// The trailing separator makes the prefix test exact. With target /a/out, an entry
			// that resolves to /a/outside does not start with /a/out/ and is skipped.
			String targetPath = target.getCanonicalPath() + File.separator;
			while ((ze = zis.getNextEntry()) != null) {
				File outputFile = new File(target, ze.getName());
				// skip entries that would be written outside the target directory
				if (!outputFile.getCanonicalPath().startsWith(targetPath)) {
					zis.closeEntry();
					continue;
				}
				// Parents are created for every entry, so archives without explicit directory
				// entries still extract.
				outputFile.getParentFile().mkdirs();
				if (ze.isDirectory()) {
					// A plain file sitting at a directory entry's path is deleted so that the
					// directory can be created.
					if (outputFile.exists() && !outputFile.isDirectory()) {
						outputFile.delete();
					}

					if (!outputFile.exists()) {
						outputFile.mkdir();
					}
				} else {
					// Each file entry overwrites any existing file at its path. Its streams are
					// closed before the next entry, and the finally block closes the last ones
					// again.
					fout = new FileOutputStream(outputFile);
					int size = 2048;
					byte[] buf = new byte[size];
					int bufRead = 0;
					outputStream = new BufferedOutputStream(fout, buf.length);
					while ((bufRead = zis.read(buf, 0, buf.length)) != -1) {
						outputStream.write(buf, 0, bufRead);
					}
					outputStream.flush();
					outputStream.close();
					fout.close();
				}
				zis.closeEntry();
			}
			// success is set only after every entry has been handled. Any exception stops the
			// extraction, leaves the entries already written on disk, and returns false.
			success = true;

		} catch (Exception e) {
			ALog.d(TAG, "unzip ERROR", e);
			success = false;
		} finally {
			// tenta fechar o zipstream
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
				}
			}
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException e) {
				}
			}

			if (zis != null) {
				try {
					zis.close();
				} catch (IOException e) {
				}
			}

			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
		return success;

	}
}
