/*
 * Offers one static method with an empty body, so calling it has no effect.
 */
package app.measurement;

public final class MeasurementNoOp {
    public static void noOp() {
    }
}
