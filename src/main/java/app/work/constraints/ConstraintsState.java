/*
 * The private constructor limits subclasses to the two nested classes. ConstraintsMet is a single
 * shared instance, while ConstraintsNotMet carries an int reason and equals any other instance
 * with the same reason.
 */
package app.work.constraints;

public abstract class ConstraintsState {

  private ConstraintsState() { }

  public static final class ConstraintsMet extends ConstraintsState {
    public final static ConstraintsMet INSTANCE = new ConstraintsMet();
    private ConstraintsMet() {
      super();
    }
  }

  public static final class ConstraintsNotMet extends ConstraintsState {
    private final int reason;

    public ConstraintsNotMet(int reason) {
      super();
      this.reason = reason;
    }

    public final int getReason() {
      return this.reason;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (!(o instanceof ConstraintsNotMet)) {
          return false;
        } else {
          ConstraintsNotMet other = (ConstraintsNotMet)o;
          return this.reason == other.reason;
        }
      } else {
        return true;
      }
    }

    @Override
    public int hashCode() {
      // The reason itself is the hash, which matches equals comparing only the reason.
      return this.reason;
    }

    @Override
    public String toString() {
      return "ConstraintsNotMet(reason=" + this.reason + ")";
    }
  }
}
