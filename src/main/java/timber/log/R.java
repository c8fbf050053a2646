package timber.log;

public final class R {
  public static final class attr {
    public static final int freezesAnimation = 0x7f010002;

    public static final int gifSource = 0x7f010000;

    public static final int isOpaque = 0x7f010001;
  }

  public static final class drawable {
    public static final int app_banner = 0x7f020000;
  }

  public static final class id {
    public static final int unitySurfaceView = 0x7f050000;
  }

  public static final class mipmap {
    public static final int app_icon = 0x7f030000;

    public static final int app_icon_round = 0x7f030001;
  }

  public static final class string {
    public static final int app_name = 0x7f060000;

    public static final int game_view_content_description = 0x7f060001;
  }

  public static final class style {
    public static final int BaseUnityTheme = 0x7f070001;

    public static final int UnityThemeSelector = 0x7f070000;

    public static final int UnityThemeSelector_Translucent = 0x7f070002;
  }

  public static final class xml {
    public static final int network_security_config = 0x7f040000;

    public static final int drateno_backup_rules = 0x7f040001;
  }

  public static final class styleable {
    public static final int GifTextureView_gifSource = 0;

    public static final int GifTextureView_isOpaque = 1;

    public static final int GifView_freezesAnimation = 0;

    public static final int[] GifTextureView = new int[] {0x7f010000, 0x7f010001};
    public static final int[] GifView = new int[] {0x7f010002};
  }
}
