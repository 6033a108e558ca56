/*
 * File utilities: recursive deletion, run directly or on a background task, directory size, size
 * text in binary units, byte copy, UTF-8 text read and write, listing writable app directories,
 * and MD5 of files. The MD5 methods open file streams and pass the hashing to CryptoHelper. The
 * asynchronous one wraps each result with its file. The read and write helpers log failures
 * through ALog and report them as null or false instead of throwing.
 */
package fr.obderia.nxfilehelpers;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import fr.obderia.nxcore.R;
import fr.obderia.nxcore.helper.ALog;
import fr.obderia.nxcore.helper.AsyncTaskEx;
import fr.obderia.nxcrypto.CryptoHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

public class FileHelper {
	static public final String TAG = "FileHelper";

	static public interface AsyncRecursiveDeleteListener {
		void onRecursiveDeleteAsyncFinish();
	}

	static public interface AsyncFileMd5Listener {
		/**
		 * The wrappers follow the order of the files passed to md5.
		 */
		void onFileMd5Calculated(Md5FileWrapper[] wrappers);
	}

	/**
	 * Pairs a file with its MD5 as hex text and as raw bytes. Both are null when that file could
	 * not be hashed.
	 */
	public static class Md5FileWrapper {
		public File file;
		public String md5;
		public byte[] md5Checksum;

		public Md5FileWrapper(File file, String md5, byte[] md5Checksum) {
			this.file = file;
			this.md5 = md5;
			this.md5Checksum = md5Checksum;
		}

		@Override
		public String toString() {
			return "Md5FileWrapper{" +
					"file=" + file.getAbsolutePath() +
					", md5='" + md5 + '\'' +
					", md5Checksum=" + Arrays.toString(md5Checksum) +
					'}';
		}
	}

	public static void recursiveDelete(File file) {
		// The public entry first renames the target and then deletes the renamed entry.
		recursiveDelete(file, false);
	}

	private static void recursiveDelete(File file, boolean delete) {
		if (!delete) {
			// The top-level target is moved, in the same parent, to a name prefixed by the current
			// time in milliseconds, which frees the original path right away. For example, cache
			// becomes 12345cache.
			File delFile = new File(file.getParent(), System.currentTimeMillis() + file.getName());
			file.renameTo(delFile);
			file = delFile;
		}

		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (File f : files) {
				recursiveDelete(f, true);
			}
		}

		// Children are deleted first because File.delete only removes a directory once it is
		// empty.
		file.delete();
	}

	public static void recursiveDeleteAsync(File file, AsyncRecursiveDeleteListener l) {
		new AsyncRecursiveDelete(l).executeImmediatly(file);
	}

	/**
	 * Adds up the lengths of the regular files below the directory and recurses into every entry
	 * that is not a file. A plain file, or a directory that cannot be listed, gives 0 because
	 * listFiles returns null for it.
	 */
	public static long getSize(File file) {
		File[] files = file.listFiles();

		long len = 0;
		if (files != null) {
			for (File f : files) {
				if (f.isFile()) {
					len += f.length();
				} else {
					len += getSize(f);
				}
			}
		}
		return len;
	}

	/**
	 * Picks the largest unit the size reaches, using powers of 1024, and rounds to two decimals.
	 * For example, 1536 gives 1536/1024 = 1.5 with the kio string, and 1048576 gives 1.0 with the
	 * mio string.
	 */
	public static String formatSize(Context context, Long size) {
		// 1024 * 1048576 is 2^30, which still fits in an int.
		if (size >= (1024 * 1048576)) {
			float gio = Math.round((double) size / (double) (1024 * 1048576) * 100f) / 100f;
			return context.getString(R.string.obderia_lib_filehelper_gio, gio + "");
		} else if (size >= 1048576) {
			float mio = Math.round((double) size / 1048576d * 100f) / 100f;
			return context.getString(R.string.obderia_lib_filehelper_mio, mio + "");
		} else if (size >= 1024) {
			float kio = Math.round((double) size / 1024d * 100f) / 100f;
			return context.getString(R.string.obderia_lib_filehelper_kio, kio + "");
		} else {
			return context.getString(R.string.obderia_lib_filehelper_o, size + "");
		}
	}

	private static class AsyncRecursiveDelete extends AsyncTaskEx<File, Void, Void> {
		private AsyncRecursiveDeleteListener mListener;

		public AsyncRecursiveDelete(AsyncRecursiveDeleteListener mListener) {
			this.mListener = mListener;
		}

		@Override
		protected Void doInBackground(File... files) {
			for (File file : files) {
				recursiveDelete(file);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);
			// mListener is called without a null check, so a listener must be supplied.
			mListener.onRecursiveDeleteAsyncFinish();
		}
	}

	/**
	 * Copy file
	 *
	 * @param src  file to copy (must exists)
	 * @param dest file to write (directory must already exists and existing corresponding file will be overwrite)
	 * @return true is copy success
	 */
	public static boolean copy(File src, File dest) {
		boolean result = false;
		InputStream in = null;
		OutputStream out = null;

		try {
			// An existing destination is removed first through recursiveDelete, which also clears
			// a directory at that path.
			if (dest.exists()) recursiveDelete(dest);

			in = new FileInputStream(src);
			out = new FileOutputStream(dest);

			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}

			// result only becomes true once every chunk has been written. Any exception leaves it
			// false, and both streams are closed either way.
			result = true;
		} catch (Exception e) {
			result = false;
		} finally {
			if (in != null) try {
				in.close();
			} catch (Exception e) {
			}
			if (out != null) try {
				out.close();
			} catch (Exception e) {
			}
		}

		return result;
	}

	public static String read(File file) {
		try {
			// The stream opened here is closed by read(InputStream).
			return read(new FileInputStream(file));
		} catch (Exception e) {
			ALog.e(TAG, "read", e);
			return null;
		}
	}

	/**
	 * Decodes the stream as UTF-8 and always closes it, including a stream that came from the
	 * caller.
	 */
	public static String read(InputStream is) {

		BufferedReader bufferedReader = null;
		try {
			StringBuilder stringBuffer = new StringBuilder();
			bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

			char[] buf = new char[1024];
			int len;
			// Characters are copied as read, line terminators included. Returns null on any failure.
			while ((len = bufferedReader.read(buf)) != -1) {
				stringBuffer.append(buf, 0, len);
			}

			return stringBuffer.toString();
		} catch (Exception e) {
			ALog.e(TAG, "read", e);
		} finally {
			if (bufferedReader != null) try {
				bufferedReader.close();
			} catch (Exception e) {
			}

			if (is != null) try {
				is.close();
			} catch (Exception e) {
			}
		}

		return null;
	}

	public static boolean write(File file, String content) {
		try {
			// FileOutputStream truncates an existing file, so content replaces the whole file.
			if (!file.exists()) file.createNewFile();
			return write(new FileOutputStream(file), content);
		} catch (Exception e) {
			ALog.e(TAG, "write", e);
			return false;
		}
	}

	/**
	 * Closes os in every case, including a stream that came from the caller. Only an IOException
	 * is turned into false.
	 */
	public static boolean write(OutputStream os, String content) {
		try {
			OutputStreamWriter osw = new OutputStreamWriter(os, "UTF-8");
			osw.write(content);
			osw.close();
		} catch (IOException e) {
			ALog.e(TAG, "write", e);
			return false;
		} finally {
			if (os != null) try {
				os.close();
			} catch (Exception e) {
			}
		}

		return true;
	}

	/**
	 * type tells apart the app's private directory from shared directories, which are sorted by
	 * removability where the platform can tell.
	 */
	public static class WritableDirectory {
		public final File directory;
		public final int type;
		static public final int TYPE_APP = 0;
		static public final int TYPE_INTERNAL = 1;
		static public final int TYPE_EXTERNAL = 2;
		static public final int TYPE_INTERNAL_OR_EXTERNAL = 3;

		private WritableDirectory(File directory, boolean isAppFileDir) {
			this.directory = directory;

			if (isAppFileDir) {
				this.type = TYPE_APP;
			} else {
				// isExternalStorageRemovable(File) needs API 21. Older systems get
				// TYPE_INTERNAL_OR_EXTERNAL because they cannot tell which kind it is.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					this.type = Environment.isExternalStorageRemovable(directory) ? TYPE_EXTERNAL : TYPE_INTERNAL;
				} else {
					this.type = TYPE_INTERNAL_OR_EXTERNAL;
				}
			}
		}
	}

	public static ArrayList<WritableDirectory> getWritableFilesDirs(Context context) {
		ArrayList<WritableDirectory> al = new ArrayList<FileHelper.WritableDirectory>();

		// app private file storage
		al.add(new WritableDirectory(context.getFilesDir(), true));

		// app public file storage (SHARED)
		for (File f : ContextCompat.getExternalFilesDirs(context, null)) {
			// getExternalFilesDirs can return null entries for storage that is not available.
			// Those entries, and directories that cannot be written, are skipped.
			if (f != null && f.canWrite()) {
				al.add(new WritableDirectory(f, false));
			}
		}

		return al;
	}

	/**
	 * Return the md5 sum of the file
	 *
	 * @param file file to md5 check (must exist & be readable)
	 * @return return the md5 sum or null if file does not exists
	 */
	public static byte[] md5(File file) throws IOException, NoSuchAlgorithmException {
		// A missing file gives null, and an existing but unreadable file throws from the
		// FileInputStream constructor.
		if (file.exists()) {
			return CryptoHelper.md5(new FileInputStream(file));
		}

		return null;
	}

	/**
	 * Return the hexacode md5 string of the file
	 *
	 * @param file file to md5 (must exists)
	 * @return the hexacode md5 string (or an empty string if file does not exists or is unreadable)
	 */
	public static String md5ToString(File file) {
		try {
			// A missing file gives a null digest, which makes bytesToHex throw. The catch turns
			// that into an empty string.
			return CryptoHelper.bytesToHex(md5(file));
		} catch (Exception e) {
			return "";
		}
	}

	public static void md5(final AsyncFileMd5Listener listener, final File... files) {
		// A file that cannot be opened leaves a null stream. Its hash fails, so that file gets
		// null md5 fields; the later files are still hashed.
		InputStream[] fiss = new InputStream[files.length];
		for (int i = 0; i < fiss.length; i++) {
			try {
				fiss[i] = new FileInputStream(files[i]);
			} catch (FileNotFoundException e) {
			}
		}

		// The callback pairs each result with the file at the same index, so wrappers[i] always
		// describes files[i].
		CryptoHelper.md5(new CryptoHelper.AsyncMd5Listener() {
			@Override
			public void onMd5Calculated(String[] hexs, byte[][] hashs) {
				Md5FileWrapper[] wrappers = new Md5FileWrapper[hexs.length];
				for (int i = 0; i < hexs.length; i++) {
					wrappers[i] = new Md5FileWrapper(files[i], hexs[i], hashs[i]);
				}

				listener.onFileMd5Calculated(wrappers);
			}
		}, fiss);
	}
}
