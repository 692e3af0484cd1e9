/*
 * Abstract holder for a pending result of type R, bounded by n. Subclasses must supply callback
 * registration, with or without a timeout, and the other abstract methods. c and j throw
 * UnsupportedOperationException unless a subclass overrides them.
 */
package brimeza.jb;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

import brimeza.l.o0;

@brimeza.ib.a
public abstract class PendingResult<R extends n> {

    public abstract void h(@o0 o<? super R> callback);

    public abstract void i(@o0 o<? super R> callback, long timeout, @o0 TimeUnit unit);

    @brimeza.ib.a
    public interface a {
        @brimeza.ib.a
        void a(@o0 Status status);
    }

    @brimeza.ib.a
    public void c(@o0 a resultCallback) {
        throw new UnsupportedOperationException();
    }


    @o0
    public <S extends n> r<S> j(@o0 q<? super R, ? extends S> function) {
        throw new UnsupportedOperationException();
    }

    @o0
    public abstract R d();

    @o0
    public abstract R e(long time, @o0 TimeUnit units);

    public abstract void f();

    public abstract boolean g();
}
