/* Alias: Y5.a_2 is the first commit's name for Groupie's viewbinding.BindableItem (stubs/com/xwray/groupie).
 * It routes the item's calls to the names the productitems rows override: e = getLayout,
 * l = initializeViewBinding, j = bind. */
package Y5;

import android.view.View;

import com.xwray.groupie.viewbinding.BindableItem;

public abstract class a_2 extends BindableItem<S0.a_2> {
    public abstract int e();

    public abstract S0.a_2 l(View view);

    public abstract void j(S0.a_2 binding, int position);

    @Override
    public int getLayout() {
        return e();
    }

    @Override
    public S0.a_2 initializeViewBinding(View view) {
        return l(view);
    }

    @Override
    public void bind(S0.a_2 binding, int position) {
        j(binding, position);
    }
}
