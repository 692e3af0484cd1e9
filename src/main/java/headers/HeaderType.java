package headers;

/** The headers HeaderBuilder sends; AppComponent (case 3) picks each value by the ordinal. */
public enum HeaderType {
  PACKAGE_NAME("X-App-Package"),
  VERSION_NAME("X-App-Version"),
  USER_AGENT("User-Agent"),
  DISPLAY_DENSITY("X-Display-Density"),
  MANUFACTURER("X-Device-Manufacturer"),
  MODEL("X-Device-Model"),
  PLATFORM("X-Platform"),
  OS_VERSION("X-Os-Version"),
  ACCEPT("Accept"),
  GZIP(null);

  public final String headerName;

  HeaderType(String headerName) {
    this.headerName = headerName;
  }
}
