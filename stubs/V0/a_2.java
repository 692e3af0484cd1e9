/* Alias: V0.a_2 is the first commit's name for androidx.viewpager2.adapter.FragmentStateAdapter. It routes
 * createFragment to u and getItemCount to d, the names the decompiled page adapters override. */
package V0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class a_2 extends FragmentStateAdapter {
    public a_2(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /** createFragment(position). */
    public abstract Fragment u(int position);

    /** getItemCount(). */
    public abstract int d();

    @Override
    public final Fragment createFragment(int position) {
        return u(position);
    }

    @Override
    public final int getItemCount() {
        return d();
    }
}
