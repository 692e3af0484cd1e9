/* Alias: i6.b_2 is the first commit's name for Hilt's component holder (GeneratedComponentManager):
 * a() is generatedComponent(). */
package i6;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    Object a();

    @Override
    default Object generatedComponent() {
        return a();
    }
}
