/* Alias: reflect.KProperty is the first commit's name for kotlin.reflect.KProperty (the element type of
 * the decompiled delegatedProperties arrays). */
package reflect;

public interface KProperty<V> extends kotlin.reflect.KProperty<V> {
}
