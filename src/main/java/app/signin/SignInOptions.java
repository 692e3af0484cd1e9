/*
 * Sign-in options value with no stored fields, exposing a shared DEFAULT_OPTIONS instance.
 */
package app.signin;

import app.common.ObjectEquality;

import java.util.Arrays;

public final class SignInOptions {

    public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions(0);

    public SignInOptions() {
    }

    /**
     * The int argument is ignored, so this builds the same empty object as the no-argument
     * constructor.
     */
    public SignInOptions(int i) {
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof SignInOptions)) {
            return false;
        }
        // These checks pass only null constants and never read fields of either object.
        return ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null) && ObjectEquality.equal(null,
                null) && ObjectEquality.equal(null, null) && ObjectEquality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The array holds the same fixed values on every call, so Arrays.hashCode gives every
        // instance the same hash.
        Object[] hashedArguments = new Object[9];
        hashedArguments[0] = false;
        hashedArguments[1] = false;
        hashedArguments[2] = null;
        hashedArguments[3] = false;
        hashedArguments[4] = false;
        hashedArguments[5] = null;
        hashedArguments[6] = null;
        hashedArguments[7] = null;
        hashedArguments[8] = null;
        return Arrays.hashCode(hashedArguments);
    }
}
