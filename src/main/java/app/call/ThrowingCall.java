package app.call;

import s6.f_2;

public final class ThrowingCall<T> implements H.b_2<T> {
    @Override
    public Object a(H.a_2 x, f_2<? super T> continuation) throws H.a_2 {
        throw x;
    }
}
