/* Alias: Y5.a_2 is the first commit's name for Groupie's viewbinding.BindableItem. It routes the
 * item callbacks to the names the decompiled rows override: e = getLayout, l = initializeViewBinding,
 * j = bind(binding, position), g = hasSameContentAs; the long constructor is Item(id). */
package Y5;

import android.view.View;

import com.xwray.groupie.Item;
import com.xwray.groupie.viewbinding.BindableItem;

public abstract class a_2 extends BindableItem<S0.a_2> {
    public a_2() {
    }

    public a_2(long id) {
        super(id);
    }

    public abstract int e();

    public abstract S0.a_2 l(View view);

    public abstract void j(S0.a_2 binding, int position);

    public boolean g(Item other) {
        return super.hasSameContentAs(other);
    }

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

    @Override
    public boolean hasSameContentAs(Item other) {
        return g(other);
    }
}
