/*
 * Groups a nested listener interface that receives a Result of T.
 */
package fab.callback;

public interface Callbacks<T> {
    interface OnResultListener<T> {
        void onResult(Result<T> result);
    }
}
