package app.geo;

import java.util.Locale;

/** A British National Grid position (OSGB36 easting and northing in metres). */
public final class GridReference {

    public enum GridReferenceFormat {
        SIX_DIGITS(3),
        EIGHT_DIGITS(4),
        TEN_DIGITS(5);

        private final int digits;

        GridReferenceFormat(int digits) {
            this.digits = digits;
        }
    }

    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTUVWXYZ";

    private final double easting;
    private final double northing;

    public GridReference(double easting, double northing) {
        this.easting = easting;
        this.northing = northing;
    }

    public double easting() {
        return easting;
    }

    public double northing() {
        return northing;
    }

    /**
     * Two letters for the 100 km square, then the easting and northing within it, each with the
     * format's number of digits, e.g. "TQ30048017" for EIGHT_DIGITS. Positions off the grid throw.
     */
    public String format(GridReferenceFormat format) {
        if (easting < 0 || northing < 0 || easting >= 700000 || northing >= 1300000) {
            throw new IllegalStateException("Not in the British National Grid");
        }
        int e100k = (int) Math.floor(easting / 100000);
        int n100k = (int) Math.floor(northing / 100000);
        int l1 = (19 - n100k) - (19 - n100k) % 5 + (e100k + 10) / 5;
        int l2 = (19 - n100k) * 5 % 25 + e100k % 5;
        String letters = "" + LETTERS.charAt(l1) + LETTERS.charAt(l2);
        double scale = Math.pow(10, 5 - format.digits);
        long e = (long) Math.floor((easting % 100000) / scale);
        long n = (long) Math.floor((northing % 100000) / scale);
        String pattern = "%0" + format.digits + "d";
        return letters + String.format(Locale.US, pattern, e) + String.format(Locale.US, pattern, n);
    }
}
