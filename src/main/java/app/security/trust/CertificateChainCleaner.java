package app.security.trust;

import C6.g_2;
import C6.n_2;

import i7.m_2;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates construction to m_2; the trust manager decides which cleaner is returned.
         */
        public final CertificateChainCleaner buildCleaner(X509TrustManager trustManager) {
            n_2.j(trustManager, "trustManager");
            return m_2.c.g().c(trustManager);
        }

        /**
         * The marker argument is ignored; this only forwards to the private constructor.
         */
        public Companion(g_2 defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Implementations reject a chain they cannot accept by throwing SSLPeerUnverifiedException.
     */
    public abstract List<Certificate> clean(List<? extends Certificate> list, String str) throws SSLPeerUnverifiedException;
}
