package app.geo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An Earth gravity model given by its fully normalised spherical harmonic coefficients, read from a
 * text resource of lines "n m C S" (further columns ignored). It gives the geoid height above the
 * WGS84 ellipsoid (Bruns' formula over the disturbing potential, the ellipsoid's even zonal terms
 * removed).
 */
public final class EarthGravityModel {

    private static final double A = 6378137.0;
    private static final double F = 1.0 / 298.257223563;
    private static final double GM = 3.986004418e14;
    private static final double E2 = F * (2.0 - F);
    private static final double B = A * (1.0 - F);
    /** Normalised C(2,0) of the WGS84 ellipsoid's own field. */
    private static final double C20_ELLIPSOID = -0.484166774985e-3;

    private double[][] c = new double[0][];
    private double[][] s = new double[0][];
    private int maxDegree = -1;

    /** Reads the coefficients from a class-path resource, e.g. "/egm180.nor". */
    public void load(String resource) {
        InputStream in = EarthGravityModel.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("gravity model resource not found: " + resource);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII))) {
            load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the coefficient lines of a reader. */
    public void load(BufferedReader reader) throws IOException {
        List<double[]> rows = new ArrayList<>();
        int degree = -1;
        String line;
        while ((line = reader.readLine()) != null) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length < 4) {
                continue;
            }
            int n = Integer.parseInt(parts[0]);
            int m = Integer.parseInt(parts[1]);
            double cnm = Double.parseDouble(parts[2].replace('D', 'E').replace('d', 'e'));
            double snm = Double.parseDouble(parts[3].replace('D', 'E').replace('d', 'e'));
            rows.add(new double[]{n, m, cnm, snm});
            degree = Math.max(degree, n);
        }
        double[][] newC = new double[degree + 1][];
        double[][] newS = new double[degree + 1][];
        for (int n = 0; n <= degree; n++) {
            newC[n] = new double[n + 1];
            newS[n] = new double[n + 1];
        }
        for (double[] row : rows) {
            int n = (int) row[0];
            int m = (int) row[1];
            if (m <= n) {
                newC[n][m] = row[2];
                newS[n][m] = row[3];
            }
        }
        c = newC;
        s = newS;
        maxDegree = degree;
    }

    public int getMaxDegree() {
        return maxDegree;
    }

    /**
     * Geoid height in metres above the ellipsoid at a position (degrees) and ellipsoidal height
     * (metres).
     */
    public double getGeoidHeight(double longitude, double latitude, double height) {
        if (maxDegree < 2) {
            return 0.0;
        }
        double phi = Math.toRadians(latitude);
        double lambda = Math.toRadians(longitude);
        double sinPhi = Math.sin(phi);
        double cosPhi = Math.cos(phi);
        // geodetic -> geocentric
        double nRadius = A / Math.sqrt(1.0 - E2 * sinPhi * sinPhi);
        double x = (nRadius + height) * cosPhi;
        double z = (nRadius * (1.0 - E2) + height) * sinPhi;
        double r = Math.sqrt(x * x + z * z);
        double sinPsi = z / r;
        double cosPsi = x / r;
        // normal gravity (Somigliana) at the ellipsoid
        double gammaA = 9.7803253359;
        double gammaB = 9.8321849378;
        double k = (B * gammaB) / (A * gammaA) - 1.0;
        double gamma = gammaA * (1.0 + k * sinPhi * sinPhi) / Math.sqrt(1.0 - E2 * sinPhi * sinPhi);

        double[][] p = legendre(maxDegree, sinPsi, cosPsi);
        double sum = 0.0;
        double ratio = A / r;
        double ratioN = ratio;
        for (int n = 2; n <= maxDegree; n++) {
            ratioN *= ratio;
            double inner = 0.0;
            for (int m = 0; m <= n; m++) {
                double cnm = c[n][m];
                if (m == 0 && n % 2 == 0) {
                    cnm -= ellipsoidZonal(n);
                }
                inner += (cnm * Math.cos(m * lambda) + s[n][m] * Math.sin(m * lambda)) * p[n][m];
            }
            sum += ratioN * inner;
        }
        return GM / (r * gamma) * sum;
    }

    /** Normalised even zonal coefficient C(n,0) of the ellipsoid's normal field. */
    private static double ellipsoidZonal(int n) {
        int half = n / 2;
        double j2 = -C20_ELLIPSOID * Math.sqrt(5.0);
        double j2n = Math.pow(-1.0, half + 1) * 3.0 * Math.pow(E2, half) / ((2.0 * half + 1.0) * (2.0 * half + 3.0))
                * (1.0 - half + 5.0 * half * j2 / E2);
        return -j2n / Math.sqrt(2.0 * n + 1.0);
    }

    /** Fully normalised associated Legendre functions P(n,m)(t), u = sqrt(1 - t^2). */
    private static double[][] legendre(int maxN, double t, double u) {
        double[][] p = new double[maxN + 1][];
        for (int n = 0; n <= maxN; n++) {
            p[n] = new double[n + 1];
        }
        p[0][0] = 1.0;
        if (maxN >= 1) {
            p[1][0] = Math.sqrt(3.0) * t;
            p[1][1] = Math.sqrt(3.0) * u;
        }
        for (int n = 2; n <= maxN; n++) {
            p[n][n] = u * Math.sqrt((2.0 * n + 1.0) / (2.0 * n)) * p[n - 1][n - 1];
            for (int m = 0; m < n; m++) {
                double a = Math.sqrt((2.0 * n - 1.0) * (2.0 * n + 1.0) / ((double) (n - m) * (n + m)));
                double b = Math.sqrt((2.0 * n + 1.0) * (n + m - 1.0) * (n - m - 1.0) / ((double) (n - m) * (n + m) * (2.0 * n - 3.0)));
                double prev2 = (m <= n - 2) ? p[n - 2][m] : 0.0;
                p[n][m] = a * t * p[n - 1][m] - b * prev2;
            }
        }
        return p;
    }
}
