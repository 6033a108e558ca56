/*
 * Wraps the outcome of a Retrofit call, or a failure before any response, in one value: a status
 * code, the body on success, an error message otherwise, and the Link header parsed into a map
 * from rel name to URL. isSuccessful goes by status code alone, so the Throwable constructor's
 * status 500 always reads as a failure.
 */
package app.network;

import retrofit2.Response;
import app.logging.Logger;
import androidx.collection.ArrayMap;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiResponse<T> {
  private static final Pattern LINK_PATTERN = Pattern.compile(
      "<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\""
  );
  private static final Pattern PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)");

  public final int statusCode;
  public final T body;
  public final String errorMessage;

  public final Map<String, String> headers;

  public ApiResponse(Throwable error) {
    // A failure with no HTTP response is reported as status 500 with the exception's message,
    // which may be null.
    statusCode = 500;
    body = null;
    errorMessage = error.getMessage();
    headers = Collections.emptyMap();
  }

  public boolean isSuccessful() {
    return statusCode >= 200 && statusCode < 300;
  }

  public ApiResponse(Response<T> response) {
    statusCode = response.code();
    if (response.isSuccessful()) {
      body = response.body();
      errorMessage = null;
    } else {
      String message = null;
      if (response.errorBody() != null) {
        // A failed read of the error body is logged and leaves message null, which falls back to
        // the HTTP reason phrase below.
        try {
          message = response.errorBody().string();
        } catch (IOException e) {
          Logger.error(e, "error while parsing response");
        }
      }
      // Blank error bodies fall back too, so an empty 404 body yields the reason text of the
      // status line.
      errorMessage = message == null || message.trim().length() == 0 ? response.message() : message;
      body = null;
    }
    String linkHeader = response.headers().get("link");
    if (linkHeader == null) {
      headers = Collections.emptyMap();
    } else {
      Map<String, String> map = new ArrayMap<>();
      // Each segment like <u>; rel="next" adds the entry next mapped to u; rel names must be
      // letters or digits, and a repeated rel keeps the last URL.
      Matcher matcher = LINK_PATTERN.matcher(linkHeader);

      while (matcher.find()) {
        int count = matcher.groupCount();
        if (count == 2) {
          map.put(matcher.group(2), matcher.group(1));
        }
      }
      headers = map;
    }
  }
}
