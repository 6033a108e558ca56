/*
 * Holds a WGS84 latitude and longitude in degrees and derives display forms from them: unsigned
 * degree, minute and second parts, a UTM position and a British National Grid position. Both
 * projections go through the one transverseMercator series. UTM gives it the WGS84 axes directly,
 * while the grid first moves the point to OSGB36 through toOsgb36, which goes from toCartesian to
 * toLatLon. Nothing is cached, so each call recomputes from the two fields.
 */
package app.geo;

/**
 * A WGS84 position with its conversions for display: degrees, minutes and seconds, UTM, and the
 * British National Grid (through OSGB36).
 */
public final class LatLonPoint {

    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double latitude() {
        return latitude;
    }

    public double longitude() {
        return longitude;
    }

    /**
     * Uses the absolute value, so the hemisphere is lost: -1.5 and 1.5 both give 1, and the sign
     * has to be read from latitude() itself.
     */
    public int latitudeDegrees() {
        return (int) Math.floor(Math.abs(latitude));
    }

    public int latitudeMinutes() {
        return minutes(latitude);
    }

    public double latitudeSeconds() {
        return seconds(latitude);
    }

    public int longitudeDegrees() {
        return (int) Math.floor(Math.abs(longitude));
    }

    public int longitudeMinutes() {
        return minutes(longitude);
    }

    public double longitudeSeconds() {
        return seconds(longitude);
    }

    /**
     * Multiplies the fractional part of the unsigned degrees by 60 and floors it: 51.5074 gives
     * 0.5074 * 60 = 30.444, so 30.
     */
    private static int minutes(double value) {
        double abs = Math.abs(value);
        return (int) Math.floor((abs - Math.floor(abs)) * 60);
    }

    /**
     * Carries on from the minutes: the fraction 0.444 of 30.444 minutes times 60 gives about 26.64
     * seconds, left unrounded.
     */
    private static double seconds(double value) {
        double abs = Math.abs(value);
        double minutes = (abs - Math.floor(abs)) * 60;
        return (minutes - Math.floor(minutes)) * 60;
    }

    /** UTM on the WGS84 ellipsoid (transverse mercator, scale 0.9996 on the zone's central meridian). */
    public UtmCoordinate toUtm() {
        // Zones are 6 degrees wide counting from -180. Longitude -0.1278 gives floor(179.8722 / 6)
        // + 1 = 30, whose central meridian is 29 * 6 - 180 + 3 = -3.
        int zone = (int) Math.floor((longitude + 180) / 6) + 1;
        double centralMeridian = (zone - 1) * 6 - 180 + 3;
        // southern latitudes get the 10000000 m false northing
        double[] en = transverseMercator(latitude, longitude, 6378137.0, 6356752.314245, 0.9996, 0, centralMeridian, 500000, latitude < 0 ? 10000000 : 0);
        return new UtmCoordinate(en[0], en[1], zone);
    }

    /** The British National Grid position, after a Helmert shift from WGS84 to OSGB36. */
    public GridReference toGridReference() {
        double[] osgb = toOsgb36(latitude, longitude);
        // Projects the OSGB36 point with that ellipsoid's axes, scale 0.9996012717, origin at
        // latitude 49 and longitude -2, and false easting and northing of 400000 and -100000.
        double[] en = transverseMercator(osgb[0], osgb[1], 6377563.396, 6356256.909, 0.9996012717, 49, -2, 400000, -100000);
        return new GridReference(en[0], en[1]);
    }

    private static double[] transverseMercator(double lat, double lon, double a, double b, double f0, double lat0Deg,
                                               double lon0Deg, double e0, double n0) {
        double phi = Math.toRadians(lat);
        double lambda = Math.toRadians(lon);
        double phi0 = Math.toRadians(lat0Deg);
        double lambda0 = Math.toRadians(lon0Deg);
        double e2 = 1 - (b * b) / (a * a);
        double n = (a - b) / (a + b);
        double sinPhi = Math.sin(phi);
        double cosPhi = Math.cos(phi);
        double tanPhi = Math.tan(phi);
        double nu = a * f0 / Math.sqrt(1 - e2 * sinPhi * sinPhi);
        double rho = a * f0 * (1 - e2) / Math.pow(1 - e2 * sinPhi * sinPhi, 1.5);
        double eta2 = nu / rho - 1;
        // m is the meridian arc from lat0 to the latitude, scaled by f0. With lat0 at 0 for UTM it
        // is measured from the equator, so southern points get a negative arc.
        double m = b * f0 * ((1 + n + 1.25 * n * n + 1.25 * n * n * n) * (phi - phi0)
                - (3 * n + 3 * n * n + 21.0 / 8 * n * n * n) * Math.sin(phi - phi0) * Math.cos(phi + phi0)
                + (15.0 / 8 * n * n + 15.0 / 8 * n * n * n) * Math.sin(2 * (phi - phi0)) * Math.cos(2 * (phi + phi0))
                - (35.0 / 24 * n * n * n) * Math.sin(3 * (phi - phi0)) * Math.cos(3 * (phi + phi0)));
        double i = m + n0;
        double ii = nu / 2 * sinPhi * cosPhi;
        double iii = nu / 24 * sinPhi * Math.pow(cosPhi, 3) * (5 - tanPhi * tanPhi + 9 * eta2);
        double iiia = nu / 720 * sinPhi * Math.pow(cosPhi, 5) * (61 - 58 * tanPhi * tanPhi + Math.pow(tanPhi, 4));
        double iv = nu * cosPhi;
        double v = nu / 6 * Math.pow(cosPhi, 3) * (nu / rho - tanPhi * tanPhi);
        double vi = nu / 120 * Math.pow(cosPhi, 5) * (5 - 18 * tanPhi * tanPhi + Math.pow(tanPhi, 4) + 14 * eta2 - 58 * tanPhi * tanPhi * eta2);
        // dl is the offset from the central meridian in radians. Northing takes its even powers
        // and easting its odd ones, so a point on the central meridian gets easting e0 and
        // northing m + n0.
        double dl = lambda - lambda0;
        double northing = i + ii * dl * dl + iii * Math.pow(dl, 4) + iiia * Math.pow(dl, 6);
        double easting = e0 + iv * dl + v * Math.pow(dl, 3) + vi * Math.pow(dl, 5);
        return new double[] {easting, northing};
    }

    /** WGS84 to OSGB36 latitude and longitude (7-parameter Helmert transform, accurate to a few metres). */
    private static double[] toOsgb36(double lat, double lon) {
        // The point is taken at zero height on the WGS84 axes. The shift then applies a
        // translation in metres, a scale in parts per million and rotations converted from
        // arc-seconds to radians.
        double[] xyz = toCartesian(lat, lon, 6378137.0, 6356752.314245);
        double tx = -446.448, ty = 125.157, tz = -542.060;
        double s = 20.4894e-6;
        double rx = Math.toRadians(-0.1502 / 3600), ry = Math.toRadians(-0.2470 / 3600), rz = Math.toRadians(-0.8421 / 3600);
        // Small-angle form of the rotation: each axis mixes in the other two multiplied by the
        // rotation angles.
        double x = tx + (1 + s) * xyz[0] - rz * xyz[1] + ry * xyz[2];
        double y = ty + rz * xyz[0] + (1 + s) * xyz[1] - rx * xyz[2];
        double z = tz - ry * xyz[0] + rx * xyz[1] + (1 + s) * xyz[2];
        return toLatLon(x, y, z, 6377563.396, 6356256.909);
    }

    private static double[] toCartesian(double lat, double lon, double a, double b) {
        double phi = Math.toRadians(lat);
        double lambda = Math.toRadians(lon);
        double e2 = 1 - (b * b) / (a * a);
        double nu = a / Math.sqrt(1 - e2 * Math.sin(phi) * Math.sin(phi));
        return new double[] {nu * Math.cos(phi) * Math.cos(lambda), nu * Math.cos(phi) * Math.sin(lambda),
                (1 - e2) * nu * Math.sin(phi)};
    }

    private static double[] toLatLon(double x, double y, double z, double a, double b) {
        double e2 = 1 - (b * b) / (a * a);
        double p = Math.sqrt(x * x + y * y);
        // Starts from the latitude that ignores height and refines it over a fixed ten passes,
        // with no convergence test.
        double phi = Math.atan2(z, p * (1 - e2));
        for (int k = 0; k < 10; k++) {
            double nu = a / Math.sqrt(1 - e2 * Math.sin(phi) * Math.sin(phi));
            phi = Math.atan2(z + e2 * nu * Math.sin(phi), p);
        }
        // Longitude needs no iteration, since atan2(y, x) gives it directly in the range -180 to
        // 180 degrees.
        return new double[] {Math.toDegrees(phi), Math.toDegrees(Math.atan2(y, x))};
    }
}
