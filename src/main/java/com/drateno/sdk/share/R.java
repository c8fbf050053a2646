package com.drateno.sdk.share;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int drateno_sdk_share_icon_facebook = 0x7f0201de;

    public static final int drateno_sdk_share_icon_instagram = 0x7f0201df;

    public static final int drateno_sdk_share_icon_qq = 0x7f0201e0;

    public static final int drateno_sdk_share_icon_qzon = 0x7f0201e1;

    public static final int drateno_sdk_share_icon_sinaweibo = 0x7f0201e2;

    public static final int drateno_sdk_share_icon_twitter = 0x7f0201e3;

    public static final int drateno_sdk_share_icon_wechat = 0x7f0201e4;

    public static final int drateno_sdk_share_icon_wechatmoments = 0x7f0201e5;

    private drawable() {
    }
  }

  public static final class string {
    public static final int alert_fb = 0x7f060029;

    public static final int alert_uninstalled = 0x7f06002a;

    public static final int drateno_sharefailure = 0x7f06012f;

    private string() {
    }
  }

  public static final class xml {
    public static final int drateno_provider_paths = 0x7f040008;

    private xml() {
    }
  }
}
