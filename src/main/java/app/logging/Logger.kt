package app.logging

import timber.log.Timber

/**
 * The app's log, under the "VisoLog" tag as [VisoLogger] writes it. Messages may hold
 * String.format placeholders filled from the arguments. Debug-level calls go through Timber's
 * debug level, warnings through its warn level, errors through its error level with the throwable.
 */
object Logger {
    private const val TAG = "VisoLog"

    /** The log as a value (Logger.Companion holds it as one). */
    interface LogWriter {
        fun log(message: String, vararg args: Any?)
        fun write(message: String, vararg args: Any?)
    }

    @JvmField
    val instance: Logger = this

    @JvmField
    val Companion: LogWriter = object : LogWriter {
        override fun log(message: String, vararg args: Any?) = Logger.log(message, *args)
        override fun write(message: String, vararg args: Any?) = Logger.write(message, *args)
    }

    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        Timber.tag(TAG).d(message, *args)
    }

    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Timber.tag(TAG).d(message, *args)
    }

    @JvmStatic
    fun debug(message: String, vararg args: Any?) {
        Timber.tag(TAG).d(message, *args)
    }

    /** Verbose-level debug line. */
    @JvmStatic
    fun vld(message: String, vararg args: Any?) {
        Timber.tag(TAG).v(message, *args)
    }

    @JvmStatic
    fun info(message: String, vararg args: Any?) {
        Timber.tag(TAG).i(message, *args)
    }

    @JvmStatic
    fun w(message: String, vararg args: Any?) {
        Timber.tag(TAG).w(message, *args)
    }

    @JvmStatic
    fun write(message: String, vararg args: Any?) {
        Timber.tag(TAG).d(message, *args)
    }

    @JvmStatic
    fun e(throwable: Throwable?, message: String, vararg args: Any?) {
        Timber.tag(TAG).e(throwable, message, *args)
    }

    @JvmStatic
    fun error(throwable: Throwable?, message: String, vararg args: Any?) {
        Timber.tag(TAG).e(throwable, message, *args)
    }

    @JvmStatic
    fun logError(throwable: Throwable?, message: String, vararg args: Any?) {
        Timber.tag(TAG).e(throwable, message, *args)
    }

    @JvmStatic
    fun logException(throwable: Throwable?, message: String, vararg args: Any?) {
        Timber.tag(TAG).e(throwable, message, *args)
    }
}
