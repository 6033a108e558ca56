/*
 * Computes MD5 digests of a string, a byte array or input streams, and turns digests into
 * lowercase hexadecimal text. The string form returns hex text directly, the byte and stream forms
 * return raw digest bytes, and bytesToHex converts raw bytes into text. The asynchronous form
 * hashes several streams on a background task and passes both hex strings and raw digests to a
 * listener, in the same order as the input streams.
 */
package fr.obderia.nxcrypto;

import fr.obderia.nxcore.helper.AsyncTaskEx;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CryptoHelper {
	static public final String TAG = "CryptoHelper";

	static public final String ALGORITHM = "MD5";

	static public interface AsyncMd5Listener {
		void onMd5Calculated(String[] hexs, byte[][] hashs);
	}

	//==============================================================================================
	// String manipulation
	//==============================================================================================
	public static final String md5(final String toEncrypt) {
		try {
			final MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
			// getBytes uses the platform default charset, so the same text can give different
			// digests where that charset differs.
			digest.update(toEncrypt.getBytes());
			final byte[] bytes = digest.digest();
			return bytesToHex(bytes);
		} catch (final NoSuchAlgorithmException e) {
			// If the algorithm is missing, callers get an empty string instead of an exception.
			return "";
		}
	}

	//==============================================================================================
	// Byte manipulation
	//==============================================================================================
	public static final byte[] md5(final byte[] toEncrypt) throws NoSuchAlgorithmException {
		MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
		digest.update(toEncrypt);
		return digest.digest();
	}

	protected final static char[] hexArray = "0123456789abcdef".toCharArray();

	public static final String bytesToHex(byte[] bytes) {
		// Each byte becomes two characters, so a 16-byte MD5 digest gives 32 characters.
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			// Masking turns the signed byte into 0 to 255. For example byte -1 becomes 255, and
			// its high nibble 15 and low nibble 15 give "ff".
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}

	//==============================================================================================
	// InputStream manipulation
	//==============================================================================================
	public static final byte[] md5(final InputStream fis) throws NoSuchAlgorithmException, IOException {
		MessageDigest digest = MessageDigest.getInstance(ALGORITHM);

		byte[] dataBytes = new byte[8192];

		int nread = 0;
		// Reading stops when read returns 0 or -1. The stream is left open, so the caller still
		// owns it.
		while ((nread = fis.read(dataBytes)) > 0) {
			digest.update(dataBytes, 0, nread);
		}

		return digest.digest();
	}

	//==============================================================================================
	// InputStream Async manipulation
	//==============================================================================================
	public static final void md5(final AsyncMd5Listener l, InputStream... fiss) {
		// Returns at once. The digests reach the listener later, through onPostExecute.
		new AsyncMd5(l).execute(fiss);
	}

	//==============================================================================================
	// asynctask inner class
	//==============================================================================================
	private static class AsyncMd5 extends AsyncTaskEx<InputStream, Void, byte[][]> {
		private AsyncMd5Listener mListener;

		public AsyncMd5(AsyncMd5Listener mListener) {
			this.mListener = mListener;
		}

		@Override
		protected byte[][] doInBackground(InputStream... fiss) {
			// Results keep the input order. A stream that fails leaves its own entry null; the
			// other streams are still hashed.
			final byte[][] bytes = new byte[fiss.length][];
			for (int i = 0; i < fiss.length; i++) {
				try {
					bytes[i] = md5(fiss[i]);
				} catch (Exception e) {
					bytes[i] = null;
				}
			}
			return bytes;
		}

		@Override
		protected void onPostExecute(byte[][] bytes) {
			super.onPostExecute(bytes);

			// A null digest leaves its hex slot null, so both arrays keep the same length and the
			// same indexes.
			final String[] hexs = new String[bytes.length];
			for (int i = 0; i < bytes.length; i++) {
				if (bytes[i] != null)
					hexs[i] = bytesToHex(bytes[i]);
			}

			// mListener is called without a null check, so a listener must be supplied.
			mListener.onMd5Calculated(hexs, bytes);
		}
	}
}
