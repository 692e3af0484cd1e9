/*
 * Parcelable contract with short-named int, float and boolean getters and two int setters, T and
 * j.
 */
package flexbox.decoration;

import android.os.Parcelable;

public interface FlexItem extends Parcelable {
    int D();

    float G();

    int K();

    int N();

    int O();

    boolean P();

    int Q();

    int S();

    void T(int value);

    int U();

    int V();

    int X();

    int Y();

    void j(int value);

    float r();

    int w();

    float z();
}
