/* Alias: V0.a_2 is the first commit's name for androidx.viewpager2's FragmentStateAdapter: d = getItemCount,
 * u = createFragment (its pages are l0.g_2 fragments). */
package V0;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import l0.g_2;

public abstract class a_2 extends FragmentStateAdapter {
    public a_2(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public abstract int d();

    public abstract g_2 u(int position);

    @Override
    public int getItemCount() {
        return d();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return u(position);
    }
}
