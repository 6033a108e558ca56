package app.ref;

public class UnsupportedPropertyReference extends PropertyReferenceBase {
    public UnsupportedPropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    /**
     * A call to s never returns a value; every path ends by throwing.
     */
    @Override
    public Object s(Object receiver, Object value) {
        // No getter is available here, so reading the property always fails.
        c();
        throw null;
    }
}
