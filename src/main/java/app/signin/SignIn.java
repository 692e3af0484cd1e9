package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignIn {

    public static final SignInClientBuilder CLIENT_BUILDER;

    public static final Api API;

    static {
        // Only the sign-in API is kept; the other instances are built and dropped.
        Api.ClientKey clientKey = new Api.ClientKey<>();
        // This second key is not used; API is bound to the first one.
        new Api.ClientKey<>();
        CLIENT_BUILDER = new SignInClientBuilder();
        new SignInClientFactory();
        new Scope(1, "profile");
        new Scope(1, "email");
        // The name, builder and key here are the only parts this API keeps.
        API = new Api<>("SignIn.API", CLIENT_BUILDER, clientKey);
    }
}
