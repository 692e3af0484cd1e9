package brimeza.zu;

/**
 * Used to create and/or manage {@link d} instances.
 */
public interface IMarkerFactory {

    /**
     * a and b both take a name and return d. c and d answer yes or no for a name.
     */
    public d a(String name);

    public d b(String name);

    public boolean c(String name);

    public boolean d(String name);
}
