/*
 * Holds one static value, taken from q7.b_2.c_2.b() once when the class initializes.
 */
package app.meta;

public final class MetadataVersionConstants {
    public static final q7.b_2.a_2 metadataVersion = q7.b_2.c_2.b();
}
