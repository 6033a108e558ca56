/*
 * Property reference that compares, hashes and prints itself from h, g and n, and resolves to a
 * reflected KProperty through the superclass. A flag bit given to the constructor marks synthetic
 * references, which resolve to themselves and throw on delegate access.
 */
package app.ref;

import reflect.KCallable;
import reflect.KProperty;

public abstract class ReflectivePropertyReference extends CallableReference implements KProperty {
    // Set for synthetic Java properties, which have no reflection support.
    private final boolean synthetic;

    public ReflectivePropertyReference() {
        this.synthetic = false;
    }

    @Override
    public KCallable a() {
        // Synthetic references return themselves instead of resolving through the superclass.
        return this.synthetic ? this : super.a();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ReflectivePropertyReference) {
            ReflectivePropertyReference reflectivePropertyReference = (ReflectivePropertyReference) other;
            // Equal when h, g and n are equal and e matches by Intrinsics.d; hashCode leaves e
            // out, which stays consistent with this stricter test.
            return h().equals(reflectivePropertyReference.h()) && g().equals(reflectivePropertyReference.g()) && n().equals(reflectivePropertyReference.n()) && Intrinsics.d(e(), reflectivePropertyReference.e());
        }
        if (other instanceof KProperty) {
            // Any other KProperty is compared against the resolved callable, not this wrapper.
            return other.equals(a());
        }
        return false;
    }

    protected KProperty getDelegate() {
        // Checked before super.j() so synthetic references fail with a clear message.
        if (this.synthetic) {
            throw new UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties. Please follow/upvote https://youtrack.jetbrains.com/issue/KT-55980");
        }
        return (KProperty) super.j();
    }

    public int hashCode() {
        return ((h().hashCode() * 31) + g().hashCode()) * 31 + n().hashCode();
    }

    public String toString() {
        KCallable callable = a();
        if (callable != this) {
            return callable.toString();
        }
        return "property " + g() + " (Kotlin reflection is not available)";
    }

    public ReflectivePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        // Bit value 1 goes to the superclass as a boolean and bit value 2 marks synthetic; flags 3
        // sets both, flags 0 neither.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.synthetic = (flags & 2) == 2;
    }
}
