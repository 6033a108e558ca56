// Stand-in for Play Core's in-app review API (not served on Maven Central): the token a review
// flow is launched with.
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
