/*
 * Gives each thread its own flag, which starts as Boolean.FALSE until set.
 */
package app.gapi;

public final class ThreadFlag extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
