/*
 * Client builder for the Play services Api framework. buildClient receives a context, a looper,
 * settings, connection callbacks and an options object.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import app.common.ClientSettings;

public final class SignInClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object,
                       GoogleApiClient.ConnectionCallbacks callbacks,
                       GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options object must be a SignInClientOptions or null; any other type makes this cast
        // throw ClassCastException.
        SignInClientOptions signInClientOptions = (SignInClientOptions) object;
        throw null;
    }
}
