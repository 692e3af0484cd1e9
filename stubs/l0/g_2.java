/* Alias: l0.g_2 is the first commit's name for androidx.fragment.app.Fragment. It routes the Fragment
 * callbacks to the names the decompiled Hilt_ classes override: B = onAttach(Activity) (after super),
 * C = onAttach(Context), I = onGetLayoutInflater and i = getContext;
 * X(Bundle) = setArguments. */
package l0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public class g_2 extends Fragment {
    /** The decompiled mCalled flag: only written. */
    public boolean X;

    public g_2() {
    }

    public g_2(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        B(activity);
    }

    public void B(Activity activity) {
    }

    @Override
    public void onAttach(Context context) {
        C(context);
    }

    public void C(Context context) {
        super.onAttach(context);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return I(savedInstanceState);
    }

    public LayoutInflater I(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public Context getContext() {
        return i();
    }

    public Context i() {
        return super.getContext();
    }

    public void X(Bundle arguments) {
        setArguments(arguments);
    }
}
