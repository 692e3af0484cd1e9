/*
 * Contract for a Play services API client that starts sign-in, receives its result, signs out and
 * connects.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

import app.auth.SignInResponse;
import app.common.SignInRequest;

public interface SignInClient extends Api.Client {

    void startSignIn(SignInRequest requestOptions, boolean forceRefreshToken);

    void onSignInResult(SignInResponse result);

    void signOut();

    void connect();
}
