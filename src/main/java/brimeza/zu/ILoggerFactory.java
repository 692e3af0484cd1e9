package brimeza.zu;

/**
 * <code>ILoggerFactory</code> instances are used to create {@link a} instances.
 */
public interface ILoggerFactory {

    /**
     * Returns an a instance for the given name.
     */
    public a a(String name);
}
