/*
 * Indexes trusted CA certificates by subject name so that a certificate's issuer can be found. A
 * lookup narrows the candidates by issuer principal and then returns the first one whose public
 * key verifies the certificate's signature. Two stores are equal when their index maps are equal.
 */
package app.security.trust;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedIssuerStore implements TrustRootIndex {
    /**
     * Maps each subject principal to all certificates with that subject, in the order they were
     * given.
     */
    private final Map<X500Principal, Set<X509Certificate>> issuersByPrincipal;

    /**
     * With no certificates the map stays empty, and findByIssuerAndSignature then always returns null.
     */
    public TrustedIssuerStore(X509Certificate... caCerts) {
        Intrinsics.checkParameterIsNotNull(caCerts, "caCerts");
        LinkedHashMap byPrincipal = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkExpressionValueIsNotNull(subjectX500Principal, "caCert.subjectX500Principal");
            // Several CAs may share a subject name, so they are grouped in one set, and repeated
            // certificates collapse through set equality.
            Set linkedHashSet = (Set) byPrincipal.get(subjectX500Principal);
            if (linkedHashSet == null) {
                linkedHashSet = new LinkedHashSet();
                byPrincipal.put(subjectX500Principal, linkedHashSet);
            }
            linkedHashSet.add(caCert);
        }
        this.issuersByPrincipal = byPrincipal;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Intrinsics.checkParameterIsNotNull(cert, "cert");
        // Only certificates whose subject equals this certificate's issuer are candidates, which
        // avoids trying every key.
        Set<X509Certificate> set = (Set) this.issuersByPrincipal.get(cert.getIssuerX500Principal());
        if (set != null) {
            for (X509Certificate x509Certificate : set) {
                try {
                    // verify throws when the key did not sign the certificate, so the first
                    // candidate that verifies is returned.
                    cert.verify(x509Certificate.getPublicKey());
                    return x509Certificate;
                } catch (Exception e) {
                    // not signed by this candidate, try the next one
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on the indexed certificates, so it matches hashCode below.
        return obj == this || ((obj instanceof TrustedIssuerStore) && Intrinsics.areEqual(((TrustedIssuerStore) obj).issuersByPrincipal, this.issuersByPrincipal));
    }

    @Override
    public int hashCode() {
        return this.issuersByPrincipal.hashCode();
    }
}
