/*
 * Options type that SignInClientFactory casts its client options to; it declares no fields.
 */
package app.signin;

public final class SignInClientOptions {

    @Override
    public final boolean equals(Object object) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
