package cynozo.mukikagaku001;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cynozo.mukikagaku001";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 156;
  public static final String VERSION_NAME = "1.5.3";
}
