/*
 * Carries one outcome as a final status and data plus error details. It also holds a few settable
 * extras: the origin (DB unless set), a message resource id and a free tag. Most getters are
 * aliases over a handful of fields. Every factory path, static or through ResourceFactory, ends in
 * one of two constructors, so all forms build alike. equals, hashCode and toString read only
 * status, data, message, throwable and code; source, messageResId and tag never affect equality.
 */
package app.resource;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

/**
 * The result of a task or an API call: a status, the data, and an error (message, throwable, HTTP
 * code). One class for every caller: the factory is reachable as Companion, companion, factory,
 * Factory and INSTANCE, and the static "$default" forms take a bit mask of the arguments left out,
 * as the callers pass them. On the wire an API answer is {"content": data, "errorMessage": message}.
 */
public class Resource<T> {

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING,
        EMPTY,
        CANCELLED,
        IDLE
    }

    /** Where the data came from: the web API, or a local store (database, cache, computation). */
    public enum Source {
        API,
        DB
    }

    /**
     * All five names hold the same instance, so any of them can be used and they compare equal
     * with ==.
     */
    public static final ResourceFactory Companion = new ResourceFactory();
    public static final ResourceFactory companion = Companion;
    public static final ResourceFactory factory = Companion;
    public static final ResourceFactory Factory = Companion;
    public static final ResourceFactory INSTANCE = Companion;

    public final Status status;
    public final T data;
    /**
     * The one public field that can be reassigned. equals and hashCode read it, so changing it
     * changes both.
     */
    public String message;
    private final Throwable throwable;
    private final Integer code;
    /**
     * Defaults to DB: until setSource(Source.API) is called, a resource counts as cached and never
     * as up to date, whatever its status.
     */
    private Source source = Source.DB;
    /**
     * Stays 0 unless setMessageResId is called; copyError carries it over.
     */
    private int messageResId;
    private Object tag;

    /**
     * code stays null unless a factory passes one, as the fail forms do.
     */
    public Resource(Status status, T data, String message, Throwable throwable, Integer code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.throwable = throwable;
        this.code = code;
    }

    public Resource(Status status, T data, String message) {
        this(status, data, message, null, null);
    }

    // ----- state -----

    public Status getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    /**
     * isSuccessful, isStatusSuccess, hasSuccess and isOk are plain aliases of isSuccess.
     */
    public boolean isSuccessful() {
        return isSuccess();
    }

    public boolean isStatusSuccess() {
        return isSuccess();
    }

    public boolean hasSuccess() {
        return isSuccess();
    }

    public boolean isOk() {
        return isSuccess();
    }

    /**
     * A success with null data, such as success(), returns false here.
     */
    public boolean isSuccessWithContent() {
        return isSuccess() && data != null;
    }

    public boolean isError() {
        return status == Status.ERROR;
    }

    /**
     * An alias of isError; isPending below is an alias of isLoading in the same way.
     */
    public boolean isFailure() {
        return isError();
    }

    public boolean isLoading() {
        return status == Status.LOADING;
    }

    public boolean isPending() {
        return isLoading();
    }

    public boolean isEmpty() {
        return status == Status.EMPTY;
    }

    public boolean isCancelled() {
        return status == Status.CANCELLED;
    }

    public boolean isIdle() {
        return status == Status.IDLE;
    }

    /** True when the data did not come from the web API (database, cache or local work). */
    public boolean isCached() {
        // Reads only the source, so an error or loading resource left at DB also counts as cached.
        return source != Source.API;
    }

    /** True for a successful answer of the web API. */
    public boolean isUpToDate() {
        return isSuccess() && source == Source.API;
    }

    // ----- data -----

    public T getData() {
        return data;
    }

    /**
     * getValue, getContent and getResult all return the data field, whatever the status.
     */
    public T getValue() {
        return data;
    }

    public T getContent() {
        return data;
    }

    public T getResult() {
        return data;
    }

    /** The data of a successful resource, else null. */
    public T getSuccessContent() {
        // Unlike getData, this drops the data of any other status: error("x", list) still gives
        // list from getData but null here.
        return isSuccess() ? data : null;
    }

    /**
     * hasData, hasValue and hasContent ignore the status, so an error that kept its data answers
     * true.
     */
    public boolean hasData() {
        return data != null;
    }

    public boolean hasValue() {
        return data != null;
    }

    public boolean hasContent() {
        return data != null;
    }

    public T requireData() {
        // Throws for null data even when the status is SUCCESS, for example after success().
        if (data == null) {
            throw new IllegalStateException("Resource has no data (status " + status + ")");
        }
        return data;
    }

    // ----- error -----

    public String getMessage() {
        // Falls back to the throwable's message: error(new IOException("timeout")) reads
        // "timeout". With neither set, the result is null.
        if (message == null && throwable != null) {
            return throwable.getMessage();
        }
        return message;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public Throwable getError() {
        return throwable;
    }

    public Throwable getException() {
        return throwable;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * getErrorRes and getMessageResId read the same field.
     */
    public int getErrorRes() {
        return messageResId;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public void setMessageResId(int messageResId) {
        this.messageResId = messageResId;
    }

    public Source getSource() {
        return source;
    }

    /**
     * Returns this, so a factory call and setSource can be chained in one expression.
     */
    public Resource<T> setSource(Source source) {
        this.source = source;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** The same error (message, throwable, code) with another data type. */
    @SuppressWarnings("unchecked")
    public <R> Resource<R> copyError() {
        // An error stays an error, and any other status is kept as it is, so copying a SUCCESS
        // gives a SUCCESS with no data. The data and tag are dropped; the source and message
        // resource id are carried over.
        Resource<R> copy = new Resource<>(isError() ? Status.ERROR : status, null, message, throwable, code);
        copy.source = source;
        copy.messageResId = messageResId;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resource)) return false;
        Resource<?> other = (Resource<?>) o;
        // Two resources that differ only in source, message resource id or tag are equal.
        // instanceof also lets a subclass equal its base.
        return status == other.status && Objects.equals(data, other.data) && Objects.equals(message, other.message)
                && Objects.equals(throwable, other.throwable) && Objects.equals(code, other.code);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, which keeps the two consistent.
        return Objects.hash(status, data, message, throwable, code);
    }

    @Override
    public String toString() {
        // Shows getMessage, so a throwable's message appears when no message was set. The
        // throwable itself and the source are left out.
        return "Resource{status=" + status + ", data=" + data + ", message=" + getMessage() + ", code=" + code + "}";
    }

    // ----- static forms (older callers and Kotlin callers) -----

    public static <T> Resource<T> success(T data) {
        // The static forms build the same objects as the ResourceFactory methods of the same name.
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> success() {
        return new Resource<>(Status.SUCCESS, null, null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(Status.LOADING, null, null);
    }

    /** An error that keeps the data shown so far. */
    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> error(String message, Throwable throwable) {
        return new Resource<>(Status.ERROR, null, message, throwable, null);
    }

    public static <T> Resource<T> error(String message) {
        return new Resource<>(Status.ERROR, null, message);
    }

    /**
     * With only a throwable given, getMessage reads that throwable's message.
     */
    public static <T> Resource<T> error(Throwable throwable) {
        return new Resource<>(Status.ERROR, null, null, throwable, null);
    }

    public static <T> Resource<T> error() {
        return new Resource<>(Status.ERROR, null, null);
    }

    /**
     * EMPTY is a status of its own, and isSuccess is false for it.
     */
    public static <T> Resource<T> empty() {
        return new Resource<>(Status.EMPTY, null, null);
    }

    public static <T> Resource<T> empty(T data) {
        return new Resource<>(Status.EMPTY, data, null);
    }

    public static <T> Resource<T> idle() {
        return new Resource<>(Status.IDLE, null, null);
    }

    public static <T> Resource<T> cancelled() {
        return new Resource<>(Status.CANCELLED, null, null);
    }

    /**
     * From a kotlin.Result (boxed when passed from Kotlin): its value as success, its exception as
     * error. Any other object is taken as the data.
     */
    @SuppressWarnings("unchecked")
    public static <T> Resource<T> fromResult(Object result) {
        // Any object that is not a kotlin.Result, including null, passes through unchanged and
        // becomes the data.
        Object value = result;
        if (result instanceof kotlin.Result) {
            try {
                // A boxed kotlin.Result holds either the plain value or a Result.Failure, and
                // unbox-impl returns it by reflection.
                Method unbox = kotlin.Result.class.getMethod("unbox-impl");
                value = unbox.invoke(result);
            } catch (ReflectiveOperationException e) {
                // If reflection fails, the error carries that exception and no message.
                return error(null, e);
            }
        }
        // This also catches a Failure passed in unboxed. A boxed Result.failure(e) unboxes to a
        // Failure and comes back as error(null, e); a boxed Result.success(5) comes back as
        // success(5).
        if (value instanceof kotlin.Result.Failure) {
            return error(null, ((kotlin.Result.Failure) value).exception);
        }
        // The cast is unchecked, so a value of the wrong type shows up only where the data is
        // used.
        return success((T) value);
    }

    /**
     * The factory, with one instance method per state and, for each, a static "$default" form that
     * takes the factory, the arguments, a mask of the arguments left out (bit 0 = first) and a
     * placeholder.
     */
    public static final class ResourceFactory {

        /**
         * Package-private, so code outside app.resource reaches the shared instance through the
         * static fields.
         */
        ResourceFactory() {
        }

        private static boolean given(int mask, int bit) {
            // A clear bit means the caller gave the argument. Mask 5 (binary 101) sets arguments 0
            // and 2 to null and keeps argument 1.
            return (mask & (1 << bit)) == 0;
        }

        // success

        public <T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        /**
         * Typed for lists only; the status is SUCCESS, as in success.
         */
        public <T> Resource<List<T>> successList(List<T> data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        /**
         * successEmpty, successNull, successVoid and done all build SUCCESS with the given data;
         * successEmpty does not give EMPTY.
         */
        public <T> Resource<T> successEmpty(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        public <T> Resource<T> successNull(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        public <T> Resource<T> successVoid(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        public <T> Resource<T> done(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        /**
         * With bit 0 set, the data is dropped and the result equals f.success(null). The trailing
         * Object is never read.
         */
        public static <T> Resource<T> success(ResourceFactory f, T data, int mask, Object unused) {
            return f.success(given(mask, 0) ? data : null);
        }

        public static <T> Resource<T> successEmpty(ResourceFactory f, T data, int mask, Object unused) {
            return f.successEmpty(given(mask, 0) ? data : null);
        }

        /**
         * Delegates to the form above; done$default below works the same way for done.
         */
        public static <T> Resource<T> successEmpty$default(ResourceFactory f, T data, int mask, Object unused) {
            return successEmpty(f, data, mask, unused);
        }

        public static <T> Resource<T> successNull(ResourceFactory f, T data, int mask, Object unused) {
            return f.successNull(given(mask, 0) ? data : null);
        }

        public static <T> Resource<T> successVoid(ResourceFactory f, T data, int mask, Object unused) {
            return f.successVoid(given(mask, 0) ? data : null);
        }

        public static <T> Resource<T> done$default(ResourceFactory f, T data, int mask, Object unused) {
            return f.done(given(mask, 0) ? data : null);
        }

        // loading

        public <T> Resource<T> loading() {
            return new Resource<>(Status.LOADING, null, null);
        }

        public <T> Resource<T> loading(T data) {
            return new Resource<>(Status.LOADING, data, null);
        }

        /**
         * The only loading form that keeps a message or throwable; code stays null.
         */
        public <T> Resource<T> loading(T data, String message, Throwable throwable) {
            return new Resource<>(Status.LOADING, data, message, throwable, null);
        }

        public static <T> Resource<T> loading(ResourceFactory f, T data, int mask, Object unused) {
            return f.loading(given(mask, 0) ? data : null);
        }

        /**
         * Takes no throwable, so the throwable is always null here.
         */
        public static <T> Resource<T> loading(ResourceFactory f, T data, String message, int mask, Object unused) {
            return f.loading(given(mask, 0) ? data : null, given(mask, 1) ? message : null, null);
        }

        public static <T> Resource<T> loading$default(ResourceFactory f, T data, int mask, Object unused) {
            return loading(f, data, mask, unused);
        }

        /**
         * Bits 0 to 2 select the data, message and throwable, in that order.
         */
        public static <T> Resource<T> loading$default(ResourceFactory f, T data, String message, Throwable throwable, int mask, Object unused) {
            return f.loading(given(mask, 0) ? data : null, given(mask, 1) ? message : null, given(mask, 2) ? throwable : null);
        }

        // empty, cancelled

        public <T> Resource<T> empty() {
            return new Resource<>(Status.EMPTY, null, null);
        }

        public <T> Resource<T> empty(T data) {
            return new Resource<>(Status.EMPTY, data, null);
        }

        /**
         * An EMPTY resource can still carry a message and a throwable.
         */
        public <T> Resource<T> empty(T data, String message, Throwable throwable) {
            return new Resource<>(Status.EMPTY, data, message, throwable, null);
        }

        public static <T> Resource<T> empty$default(ResourceFactory f, T data, int mask, Object unused) {
            return f.empty(given(mask, 0) ? data : null);
        }

        /**
         * Uses the same masking as loading: bit 0 for the data, bit 1 for the message, and no
         * throwable.
         */
        public static <T> Resource<T> empty(ResourceFactory f, T data, String message, int mask, Object unused) {
            return f.empty(given(mask, 0) ? data : null, given(mask, 1) ? message : null, null);
        }

        public static <T> Resource<T> empty$default(ResourceFactory f, T data, String message, Throwable throwable, int mask, Object unused) {
            return f.empty(given(mask, 0) ? data : null, given(mask, 1) ? message : null, given(mask, 2) ? throwable : null);
        }

        public <T> Resource<T> cancelled() {
            return new Resource<>(Status.CANCELLED, null, null);
        }

        public <T> Resource<T> idle() {
            return new Resource<>(Status.IDLE, null, null);
        }

        // error

        public <T> Resource<T> error(String message) {
            return new Resource<>(Status.ERROR, null, message);
        }

        public <T> Resource<T> error(String message, Throwable throwable) {
            return new Resource<>(Status.ERROR, null, message, throwable, null);
        }

        /** An error; where a source resource is given, its message, throwable and code are kept. */
        public <T> Resource<T> error(String message, Throwable throwable, Resource<?> source) {
            // Without a source this is a plain error. With one, a given message or throwable wins
            // over the source's, and the code always comes from the source. For example,
            // error("Sync failed", null, r), where r holds an IOException and code 404, gives
            // "Sync failed", that IOException and 404. The source's raw message field is used, and
            // its data is never taken over.
            if (source == null) {
                return new Resource<>(Status.ERROR, null, message, throwable, null);
            }
            return new Resource<>(Status.ERROR, null,
                    message != null ? message : source.message,
                    throwable != null ? throwable : source.throwable,
                    source.code);
        }

        /**
         * The argument order is message, code, throwable; the tasks here call it as fail("HTTP
         * 503", 503, null).
         */
        public <T> Resource<T> fail(String message, Integer code, Throwable throwable) {
            return new Resource<>(Status.ERROR, null, message, throwable, code);
        }

        public <T> Resource<T> failure(String message, Throwable throwable) {
            return new Resource<>(Status.ERROR, null, message, throwable, null);
        }

        public <T> Resource<T> invalidArguments(String message) {
            // The resource's message falls back to "Invalid arguments" when null, but the
            // IllegalArgumentException gets the argument as given, so it may have no message.
            return new Resource<>(Status.ERROR, null, message != null ? message : "Invalid arguments",
                    new IllegalArgumentException(message), null);
        }

        /** The error of another resource, with this resource's data type. */
        public <T> Resource<T> propagateError(String message, Throwable throwable, Resource<?> source) {
            // propagateError and copyError below are both the three-argument error under other
            // names.
            return error(message, throwable, source);
        }

        public <T> Resource<T> copyError(String message, Throwable throwable, Resource<?> source) {
            return error(message, throwable, source);
        }

        /** A resource from a validation/authentication outcome: success with no failure, else error. */
        public <T> Resource<T> create(T data, Throwable failure, String message) {
            // SUCCESS only when both failure and message are null; a message alone makes it ERROR.
            // The data is kept in both cases.
            if (failure == null && message == null) {
                return new Resource<>(Status.SUCCESS, data, null);
            }
            return new Resource<>(Status.ERROR, data, message, failure, null);
        }

        public <T> Resource<T> createWithDefaults(T data) {
            // Always SUCCESS, since neither a failure nor a message is given.
            return create(data, null, null);
        }

        public static <T> Resource<T> error(ResourceFactory f, String message, int mask, Object unused) {
            // With bit 0 set, the message is dropped, giving an ERROR with no message.
            return f.error(given(mask, 0) ? message : null);
        }

        public static <T> Resource<T> error$default(ResourceFactory f, String message, int mask, Object unused) {
            return error(f, message, mask, unused);
        }

        public static <T> Resource<T> error$default(ResourceFactory f, String message, Throwable throwable, int mask, Object unused) {
            // Bit 0 masks the message and bit 1 masks the throwable.
            return f.error(given(mask, 0) ? message : null, given(mask, 1) ? throwable : null);
        }

        public static <T> Resource<T> error(ResourceFactory f, String message, Throwable throwable, Resource<?> source, int mask, Object unused) {
            // Mask 4 drops only the source, so the result is a plain error with no code.
            return f.error(given(mask, 0) ? message : null, given(mask, 1) ? throwable : null, given(mask, 2) ? source : null);
        }

        public static <T> Resource<T> error$default(ResourceFactory f, String message, Throwable throwable, Resource<?> source, int mask, Object unused) {
            return error(f, message, throwable, source, mask, unused);
        }

        public static <T> Resource<T> fail(ResourceFactory f, String message, Integer code, Throwable throwable, int mask, Object unused) {
            // Bit 1 masks the code: with mask 2, fail("x", 500, e) gives an error with a null
            // code.
            return f.fail(given(mask, 0) ? message : null, given(mask, 1) ? code : null, given(mask, 2) ? throwable : null);
        }

        public static <T> Resource<T> failure(ResourceFactory f, String message, Throwable throwable, int mask, Object unused) {
            return f.failure(given(mask, 0) ? message : null, given(mask, 1) ? throwable : null);
        }

        public static <T> Resource<T> invalidArguments(ResourceFactory f, String message, int mask, Object unused) {
            // With bit 0 set, the message is null, so the resource reads "Invalid arguments".
            return f.invalidArguments(given(mask, 0) ? message : null);
        }

        public static <T> Resource<T> propagateError(ResourceFactory f, String message, Throwable throwable, Resource<?> source, int mask, Object unused) {
            // Uses the same masks as the error form with a source; copyError$default below does
            // the same for copyError.
            return f.propagateError(given(mask, 0) ? message : null, given(mask, 1) ? throwable : null, given(mask, 2) ? source : null);
        }

        public static <T> Resource<T> copyError$default(ResourceFactory f, String message, Throwable throwable, Resource<?> source, int mask, Object unused) {
            return f.copyError(given(mask, 0) ? message : null, given(mask, 1) ? throwable : null, given(mask, 2) ? source : null);
        }

        public static <T> Resource<T> create$default(ResourceFactory f, T data, Throwable failure, String message, int mask, Object unused) {
            // Setting bits 1 and 2 (mask 6) drops the failure and the message, so the result is
            // SUCCESS with the data.
            return f.create(given(mask, 0) ? data : null, given(mask, 1) ? failure : null, given(mask, 2) ? message : null);
        }

        public static <T> Resource<T> createWithDefaults(ResourceFactory f, T data, int mask, Object unused) {
            // With bit 0 set, the result is SUCCESS with null data.
            return f.createWithDefaults(given(mask, 0) ? data : null);
        }
    }
}
