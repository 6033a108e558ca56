/*
 * Defines the contract for turning a peer's certificate list into a cleaned chain, and gets an
 * implementation from OkHttp's current Platform. Callers go through the shared companion instance
 * to build a cleaner for a given trust manager.
 */
package app.security.trust;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.platform.Platform;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
    /**
     * Single shared instance; the marker constructor only forwards to the private one.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates construction to Platform; the trust manager decides which cleaner is returned.
         */
        public final CertificateChainCleaner buildCleaner(X509TrustManager trustManager) {
            // Fails fast on a null trust manager before reaching Platform.
            Intrinsics.checkParameterIsNotNull(trustManager, "trustManager");
            return Platform.Companion.get().buildCertificateChainCleaner(trustManager);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Implementations return the cleaned chain for the given list and string, and signal a chain
     * they cannot accept with SSLPeerUnverifiedException.
     */
    public abstract List<Certificate> clean(List<? extends Certificate> list, String str) throws SSLPeerUnverifiedException;
}
