package headervalues;

import android.content.Context;

public final class HeaderValues {
  /** The value of HeaderType.DISPLAY_DENSITY: the screen's density in dpi. */
  public static String fromContext(Context context) {
    return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
  }
}
