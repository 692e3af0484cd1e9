package app.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

public abstract class ObservableProperty<V> {
    public V value;

    // Always fails; subclasses use ObservableProperty(int).
    public ObservableProperty() {
        throw null;
    }

    /**
     * Hook called by setValue after the new value is stored, so value holds the new one.
     * The base version only checks the argument.
     */
    public void afterChange(KProperty kProperty) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
    }

    public final Object getValue(KProperty kProperty, Object obj) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        return this.value;
    }

    /**
     * Stores the new value without comparing it to the current one. The hook runs even when the
     * value is unchanged.
     */
    public final void setValue(KProperty kProperty, Object obj) {
        Intrinsics.checkNotNullParameter(kProperty, "property");
        this.value = (V) obj;
        afterChange(kProperty);
    }

    @Override
    public final String toString() {
        return "ObservableProperty(value=" + this.value + ")";
    }

    /**
     * The constructor subclasses use. value starts as null.
     */
    public ObservableProperty(int i) {
    }
}
