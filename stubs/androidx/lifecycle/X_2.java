/* Alias: androidx.lifecycle.X_2 is the first commit's name for ViewModelProvider.Factory; it hands on
 * to the factory it wraps. */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public class X_2 implements ViewModelProvider.Factory {
    private final ViewModelProvider.Factory factory;

    public X_2(ViewModelProvider.Factory factory) {
        this.factory = factory;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return factory.create(modelClass);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return factory.create(modelClass, extras);
    }
}
