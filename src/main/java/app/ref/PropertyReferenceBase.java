/*
 * Two-receiver property reference that always passes CallableReference.t as its receiver. c asks
 * the resolved KProperty2 delegate, b resolves through Reflection.f, and o forwards both receivers
 * to the subclass's s.
 */
package app.ref;

import reflect.KCallable;
import reflect.KProperty2;

public abstract class PropertyReferenceBase extends ReflectivePropertyReference implements KProperty2 {
    public PropertyReferenceBase(Class owner, String name, String signature, int flags) {
        super(CallableReference.t, owner, name, signature, flags);
    }

    @Override
    public KProperty2.Getter c() {
        return ((KProperty2) getDelegate()).c();
    }

    @Override
    protected KCallable b() {
        return Reflection.f(this);
    }

    @Override
    public Object o(Object receiver1, Object receiver2) {
        return s(receiver1, receiver2);
    }
}
