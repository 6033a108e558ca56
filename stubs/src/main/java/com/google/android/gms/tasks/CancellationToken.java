// Stand-in for Google Play services' CancellationToken (not served on Maven Central): tells whether
// its source was cancelled.
package com.google.android.gms.tasks;

public abstract class CancellationToken {
    public abstract boolean isCancellationRequested();
}
