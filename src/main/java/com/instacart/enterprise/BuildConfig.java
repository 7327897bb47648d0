package com.instacart.enterprise;

public final class BuildConfig {
  public BuildConfig() { }
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "net.groceryshopping.SproutsFarmersMarket";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sprouts";
  public static final int VERSION_CODE = 1431314940;
  public static final String VERSION_NAME = "18.21.0";
  public static final String DEFAULT_SHOPPING_CONTEXT = "delivery";
  public static final boolean ENABLE_BRANCH_INTEGRATION = true;
  public static final String ENVIRONMENT = "prod";
  public static final boolean ENABLE_DEVELOPER_SETTINGS = false;
  public static final boolean ENABLE_FACEBOOK_PLUGIN = false;
  public static final boolean ENABLE_NATIVE_NAVIGATION = false;
}
