/* Alias: Material's BottomSheetDialogFragment as the first commit calls it, with the Fragment callbacks
 * under the names l0.g_2 routes them to (B = onAttach(Activity) after super, C = onAttach(Context),
 * I = onGetLayoutInflater and i = getContext), for the decompiled
 * Hilt_FragmentBottomSheetSearch. */
package l0;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public class BottomSheetDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public BottomSheetDialogFragment() {
    }

    public BottomSheetDialogFragment(int layoutId) {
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
}
