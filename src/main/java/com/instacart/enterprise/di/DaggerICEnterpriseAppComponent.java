package com.instacart.enterprise.di;

import android.app.Application;
import android.content.Context;

import com.instacart.enterprise.ICAppConfiguration;
import com.instacart.enterprise.ICAppConfiguration_Factory;
import com.instacart.enterprise.ICCoreIntegrationManager;
import com.instacart.enterprise.ICEnterpriseAppRelay;
import com.instacart.enterprise.ICEnterpriseAppRelay_Factory;
import com.instacart.enterprise.ICEnterpriseApplication;
import com.instacart.enterprise.ICEnterpriseApplication_MembersInjector;
import com.instacart.enterprise.ICEnterpriseMainActivity;
import com.instacart.enterprise.ICEnterpriseMainActivity_MembersInjector;
import com.instacart.enterprise.ICEnterpriseRouter;
import com.instacart.enterprise.ICEnterpriseUserAgentProvider;
import com.instacart.enterprise.ICLogManager;
import com.instacart.enterprise.ICMainEventRelay;
import com.instacart.enterprise.ICMainEventRelay_Factory;
import com.instacart.enterprise.ICNavigationItemMapper;
import com.instacart.enterprise.ICNavigationItemMapper_Factory;
import com.instacart.enterprise.ICShortcutManager;
import com.instacart.enterprise.ICShortcutManager_Factory;
import com.instacart.enterprise.ICWebUrlRouter;
import com.instacart.enterprise.api.ICApiServer;
import com.instacart.enterprise.debug.ICDeveloperShortcutManager;
import com.instacart.enterprise.debug.ICDeveloperShortcutManager_Factory;
import com.instacart.enterprise.debug.di.ICDeveloperComponent;
import com.instacart.enterprise.fragment.ICFragmentHelper;
import com.instacart.enterprise.fragment.ICFragmentHelper_Factory;
import com.instacart.enterprise.fragment.ICFragmentTransitionDelegate;
import com.instacart.enterprise.fragment.ICFragmentTransitionDelegate_Factory;
import com.instacart.enterprise.navigation.NavigationDataSource;
import com.instacart.enterprise.navigation.NavigationFileProvider;
import com.instacart.enterprise.plugin.ICPluginManager;
import com.instacart.enterprise.plugin.ICPluginManager_Factory;
import com.instacart.enterprise.plugin.navigation.ICInAppBrowserPlugin;
import com.instacart.enterprise.plugin.navigation.ICInAppBrowserPlugin_MembersInjector;
import com.instacart.enterprise.plugin.navigation.ICNavigationPlugin;
import com.instacart.enterprise.plugin.navigation.ICNavigationPlugin_MembersInjector;
import com.instacart.enterprise.plugin.shopping.ICShoppingPlugin;
import com.instacart.enterprise.plugin.shopping.ICShoppingPlugin_MembersInjector;
import com.instacart.enterprise.plugin.trustarc.ICTrustArcPlugin;
import com.instacart.enterprise.plugin.trustarc.ICTrustArcPlugin_MembersInjector;
import com.instacart.enterprise.storefront.StorefrontFragment;
import com.instacart.enterprise.storefront.StorefrontFragment_MembersInjector;
import com.instacart.enterprise.storefront.data.StorefrontConfig;
import com.instacart.enterprise.storefront.di.ICStorefrontModule_ProvidesNavigationDataSourceFactory;
import com.instacart.enterprise.storefront.di.ICStorefrontModule_ProvidesNavigationFileProviderFactory;
import com.instacart.enterprise.storefront.di.ICStorefrontModule_ProvidesStorefrontConfigFactory;
import com.instacart.enterprise.storefront.di.StorefrontComponent;
import com.instacart.enterprise.storefront.iab.ICEInAppBrowserRelayImpl;
import com.instacart.enterprise.storefront.iab.ICEInAppBrowserRelayImpl_Factory;
import com.instacart.enterprise.storefront.iab.InAppBrowserConfig;
import com.instacart.enterprise.storefront.iab.InAppBrowserFragment;
import com.instacart.enterprise.storefront.iab.InAppBrowserFragment_MembersInjector;
import com.instacart.enterprise.storefront.iab.InAppBrowserSessionHandlerImpl;
import com.instacart.enterprise.storefront.iab.InAppBrowserSessionHandlerImpl_Factory;
import com.instacart.enterprise.storefront.impl.StorefrontDelegateImpl;
import com.instacart.enterprise.storefront.impl.StorefrontDelegateImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger component for the whole app. Bindings wrapped in DoubleCheck are created once per
 * component instance, and everything else is built fresh on each request. Child components hold a
 * back-reference to this instance, so they share those app-wide instances.
 */
public final class DaggerICEnterpriseAppComponent implements ICEnterpriseAppComponent {
  private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent = this;

  private Provider<Context> applicationContextProvider;

  private Provider<ICDeveloperShortcutManager> iCDeveloperShortcutManagerProvider;

  private Provider<ICShortcutManager> iCShortcutManagerProvider;

  private Provider<ICEnterpriseAppRelay> iCEnterpriseAppRelayProvider;

  private Provider<ICEInAppBrowserRelayImpl> iCEInAppBrowserRelayImplProvider;

  private Provider<InAppBrowserSessionHandlerImpl> inAppBrowserSessionHandlerImplProvider;

  private Provider<ICAppConfiguration> iCAppConfigurationProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<ICPluginManager> iCPluginManagerProvider;

  private Provider<ICMainEventRelay> iCMainEventRelayProvider;

  private final Application application;

  private final Context applicationContext;

  /**
   * Both arguments have already passed the Builder's null and presence checks. initialize runs
   * last, after both fields are assigned.
   */
  private DaggerICEnterpriseAppComponent(Application applicationParam, Context applicationContextParam) {
    this.application = applicationParam;
    this.applicationContext = applicationContextParam;
    initialize(applicationParam, applicationContextParam);
  }

  public static ICEnterpriseAppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new ICCoreIntegrationManager is built on every call. Only application injection calls it
   * here, so the Application gets its own instance.
   */
  private ICCoreIntegrationManager iCCoreIntegrationManager() {
    return new ICCoreIntegrationManager(application);
  }

  /**
   * This is unscoped, so each caller gets a separate ICAppConfiguration. The in-app browser plugin
   * gets one instance as its config store and a different one inside its InAppBrowserConfig.
   */
  private ICAppConfiguration iCAppConfiguration() {
    return new ICAppConfiguration(applicationContext);
  }

  /**
   * Order matters. Each provider may only wrap providers assigned above it. If a line moves ahead
   * of one of its dependencies, the factory captures null and fails the first time get is called.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Application applicationParam, final Context applicationContextParam) {
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    this.iCDeveloperShortcutManagerProvider = DoubleCheck.provider(ICDeveloperShortcutManager_Factory.create(applicationContextProvider));
    this.iCShortcutManagerProvider = DoubleCheck.provider(ICShortcutManager_Factory.create(applicationContextProvider, iCDeveloperShortcutManagerProvider));
    this.iCEnterpriseAppRelayProvider = DoubleCheck.provider(ICEnterpriseAppRelay_Factory.create());
    this.iCEInAppBrowserRelayImplProvider = DoubleCheck.provider(ICEInAppBrowserRelayImpl_Factory.create());
    // Not wrapped in DoubleCheck, so every get creates a new configuration. This includes the gets
    // from the session handler and the storefront delegate.
    this.iCAppConfigurationProvider = ICAppConfiguration_Factory.create(applicationContextProvider);
    // The session handler is a singleton that shares the same relay singleton used for injection
    // into InAppBrowserFragment and ICInAppBrowserPlugin.
    this.inAppBrowserSessionHandlerImplProvider = DoubleCheck.provider(InAppBrowserSessionHandlerImpl_Factory.create(applicationContextProvider, (Provider) iCAppConfigurationProvider, (Provider) iCEInAppBrowserRelayImplProvider));
    // One OkHttpClient is shared by the whole app. ICApiServer instances are recreated per
    // injection, but they all reuse this client.
    this.providesOkHttpClientProvider = DoubleCheck.provider(ICNetworkModule_ProvidesOkHttpClientFactory.create(applicationContextProvider));
    this.iCPluginManagerProvider = DoubleCheck.provider(ICPluginManager_Factory.create());
    this.iCMainEventRelayProvider = DoubleCheck.provider(ICMainEventRelay_Factory.create());
  }

  @Override
  public ICDeveloperComponent.Builder developerComponentBuilder() {
    // Each call returns a new builder, and each build yields a new developer component. That
    // component currently exposes no bindings of its own.
    return new ICDeveloperComponentBuilder(iCEnterpriseAppComponent);
  }

  @Override
  public void inject(ICEnterpriseApplication application) {
    injectICEnterpriseApplication(application);
  }

  @Override
  public ICEnterpriseLoggedInComponent loggedInComponent() {
    // A new logged-in component is created on every call, and it keeps no state of its own. Main
    // components built from different instances still share the app-level singletons.
    return new ICEnterpriseLoggedInComponentImpl(iCEnterpriseAppComponent);
  }

  /**
   * The shortcut manager is the app singleton. The integration manager and ICLogManager are new
   * instances made for this injection.
   */
  private ICEnterpriseApplication injectICEnterpriseApplication(ICEnterpriseApplication instance) {
    ICEnterpriseApplication_MembersInjector.injectIntegrationManager(instance, iCCoreIntegrationManager());
    ICEnterpriseApplication_MembersInjector.injectShortcutManager(instance, iCShortcutManagerProvider.get());
    ICEnterpriseApplication_MembersInjector.injectLogManager(instance, new ICLogManager());
    return instance;
  }

  /**
   * Both setters reject null immediately. build then rejects a setter that was never called, so a
   * component never exists with either field missing.
   */
  private static final class Builder implements ICEnterpriseAppComponent.Builder {
    private Application application;

    private Context applicationContext;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder applicationContext(Context applicationContext) {
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public ICEnterpriseAppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new DaggerICEnterpriseAppComponent(application, applicationContext);
    }
  }

  private static final class ICDeveloperComponentBuilder implements ICDeveloperComponent.Builder {
    private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent;

    private ICDeveloperComponentBuilder(DaggerICEnterpriseAppComponent iCEnterpriseAppComponent) {
      this.iCEnterpriseAppComponent = iCEnterpriseAppComponent;
    }

    @Override
    public ICDeveloperComponent build() {
      return new ICDeveloperComponentImpl(iCEnterpriseAppComponent);
    }
  }

  private static final class ICDeveloperComponentImpl implements ICDeveloperComponent {
    private final ICDeveloperComponentImpl iCDeveloperComponentImpl = this;

    private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent;

    private ICDeveloperComponentImpl(DaggerICEnterpriseAppComponent iCEnterpriseAppComponent) {
      this.iCEnterpriseAppComponent = iCEnterpriseAppComponent;
    }
  }

  private static final class ICEnterpriseLoggedInComponentImpl implements ICEnterpriseLoggedInComponent {
    private final ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl = this;

    private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent;

    private ICEnterpriseLoggedInComponentImpl(DaggerICEnterpriseAppComponent iCEnterpriseAppComponent) {
      this.iCEnterpriseAppComponent = iCEnterpriseAppComponent;
    }

    @Override
    public ICEnterpriseMainComponent.Builder mainComponentBuilder() {
      return new ICEnterpriseMainComponentBuilder(iCEnterpriseAppComponent, iCEnterpriseLoggedInComponentImpl);
    }
  }

  /**
   * activity must be set before build. Passing null to activity throws at once rather than at
   * build time.
   */
  private static final class ICEnterpriseMainComponentBuilder implements ICEnterpriseMainComponent.Builder {
    private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent;

    private final ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl;

    private ICEnterpriseMainActivity activity;

    private ICEnterpriseMainComponentBuilder(DaggerICEnterpriseAppComponent iCEnterpriseAppComponent,
        ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl) {
      this.iCEnterpriseAppComponent = iCEnterpriseAppComponent;
      this.iCEnterpriseLoggedInComponentImpl = iCEnterpriseLoggedInComponentImpl;
    }

    @Override
    public ICEnterpriseMainComponentBuilder activity(ICEnterpriseMainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ICEnterpriseMainComponent build() {
      Preconditions.checkBuilderRequirement(activity, ICEnterpriseMainActivity.class);
      return new ICEnterpriseMainComponentImpl(iCEnterpriseAppComponent, iCEnterpriseLoggedInComponentImpl, activity);
    }
  }

  /**
   * Scoped to one ICEnterpriseMainActivity. Fragment helper and transition delegate are single per
   * instance of this component, so a recreated activity needs a new component so it doesn't keep
   * the old activity.
   */
  private static final class ICEnterpriseMainComponentImpl implements ICEnterpriseMainComponent {
    private final ICEnterpriseMainComponentImpl iCEnterpriseMainComponentImpl = this;

    private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent;

    private final ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl;

    private Provider<ICEnterpriseMainActivity> activityProvider;

    private Provider<ICNavigationItemMapper> iCNavigationItemMapperProvider;

    private Provider<ICFragmentTransitionDelegate> iCFragmentTransitionDelegateProvider;

    private Provider<ICFragmentHelper> iCFragmentHelperProvider;

    private Provider<NavigationFileProvider> providesNavigationFileProvider;

    private Provider<NavigationDataSource> providesNavigationDataSourceProvider;

    private final ICEnterpriseMainActivity activity;

    private ICEnterpriseMainComponentImpl(DaggerICEnterpriseAppComponent iCEnterpriseAppComponent,
        ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl,
        ICEnterpriseMainActivity activityParam) {
      this.iCEnterpriseAppComponent = iCEnterpriseAppComponent;
      this.iCEnterpriseLoggedInComponentImpl = iCEnterpriseLoggedInComponentImpl;
      this.activity = activityParam;
      initialize(activityParam);
    }

    private ICWebUrlRouter iCWebUrlRouter() {
      return new ICWebUrlRouter(iCEnterpriseAppComponent.applicationContext);
    }

    /**
     * A new router is built on each call, but it wraps the per-activity fragment helper and the
     * app-wide relay. As a result, routers injected into different targets share state through
     * those.
     */
    private ICEnterpriseRouter iCEnterpriseRouter() {
      return new ICEnterpriseRouter(activity, iCFragmentHelperProvider.get(), iCEnterpriseAppComponent.iCEnterpriseAppRelayProvider.get(), iCWebUrlRouter());
    }

    private InAppBrowserConfig inAppBrowserConfig() {
      return new InAppBrowserConfig(iCEnterpriseAppComponent.iCAppConfiguration());
    }

    private ICEnterpriseUserAgentProvider iCEnterpriseUserAgentProvider() {
      return new ICEnterpriseUserAgentProvider(iCEnterpriseAppComponent.applicationContext);
    }

    private ICApiServer iCApiServer() {
      return new ICApiServer(iCEnterpriseAppComponent.providesOkHttpClientProvider.get());
    }

    private ICNavigationItemMapper iCNavigationItemMapper() {
      return new ICNavigationItemMapper(iCEnterpriseAppComponent.applicationContext);
    }

    /**
     * Order matters. activityProvider must exist before the fragment helper factory captures it,
     * and the file provider must exist before the data source factory that wraps it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ICEnterpriseMainActivity activityParam) {
      this.activityProvider = InstanceFactory.create(activityParam);
      // Unscoped. The storefront delegate gets a new mapper on each provider get, and the
      // storefront fragment gets a separate one from iCNavigationItemMapper.
      this.iCNavigationItemMapperProvider = ICNavigationItemMapper_Factory.create(iCEnterpriseAppComponent.applicationContextProvider);
      this.iCFragmentTransitionDelegateProvider = DoubleCheck.provider(ICFragmentTransitionDelegate_Factory.create());
      this.iCFragmentHelperProvider = DoubleCheck.provider(ICFragmentHelper_Factory.create(activityProvider, iCFragmentTransitionDelegateProvider));
      this.providesNavigationFileProvider = ICStorefrontModule_ProvidesNavigationFileProviderFactory.create(iCEnterpriseAppComponent.applicationContextProvider);
      // Unscoped. A new data source, backed by a new file provider, is created on each get.
      this.providesNavigationDataSourceProvider = ICStorefrontModule_ProvidesNavigationDataSourceFactory.create(providesNavigationFileProvider);
    }

    @Override
    public StorefrontComponent storefrontComponent() {
      // Each call builds a new storefront component. Its delegate and config are therefore single
      // only within that one storefront component, not across the activity.
      return new StorefrontComponentImpl(iCEnterpriseAppComponent, iCEnterpriseLoggedInComponentImpl, iCEnterpriseMainComponentImpl);
    }

    @Override
    public void inject(InAppBrowserFragment instance) {
      injectInAppBrowserFragment(instance);
    }

    @Override
    public void inject(ICNavigationPlugin instance) {
      injectICNavigationPlugin(instance);
    }

    @Override
    public void inject(ICShoppingPlugin instance) {
      injectICShoppingPlugin(instance);
    }

    @Override
    public void inject(ICInAppBrowserPlugin instance) {
      injectICInAppBrowserPlugin(instance);
    }

    @Override
    public void inject(ICTrustArcPlugin instance) {
      injectICTrustArcPlugin(instance);
    }

    @Override
    public void inject(ICEnterpriseMainActivity instance) {
      injectICEnterpriseMainActivity(instance);
    }

    /**
     * Router, config and user-agent provider are new per fragment. The relay is the app-wide
     * singleton, so the fragment and ICInAppBrowserPlugin see the same relay.
     */
    private InAppBrowserFragment injectInAppBrowserFragment(InAppBrowserFragment instance) {
      InAppBrowserFragment_MembersInjector.injectRouter(instance, iCEnterpriseRouter());
      InAppBrowserFragment_MembersInjector.injectConfig(instance, inAppBrowserConfig());
      InAppBrowserFragment_MembersInjector.injectUserAgentProvider(instance, iCEnterpriseUserAgentProvider());
      InAppBrowserFragment_MembersInjector.injectRelay(instance, iCEnterpriseAppComponent.iCEInAppBrowserRelayImplProvider.get());
      return instance;
    }

    private ICNavigationPlugin injectICNavigationPlugin(ICNavigationPlugin instance) {
      ICNavigationPlugin_MembersInjector.injectStorefrontRelay(instance, iCEnterpriseAppComponent.iCEnterpriseAppRelayProvider.get());
      return instance;
    }

    private ICShoppingPlugin injectICShoppingPlugin(ICShoppingPlugin instance) {
      ICShoppingPlugin_MembersInjector.injectStorefrontRelay(instance, iCEnterpriseAppComponent.iCEnterpriseAppRelayProvider.get());
      return instance;
    }

    private ICInAppBrowserPlugin injectICInAppBrowserPlugin(ICInAppBrowserPlugin instance) {
      ICInAppBrowserPlugin_MembersInjector.injectRouter(instance, iCEnterpriseRouter());
      ICInAppBrowserPlugin_MembersInjector.injectSessionHandler(instance, iCEnterpriseAppComponent.inAppBrowserSessionHandlerImplProvider.get());
      ICInAppBrowserPlugin_MembersInjector.injectConfigStore(instance, iCEnterpriseAppComponent.iCAppConfiguration());
      ICInAppBrowserPlugin_MembersInjector.injectInAppBrowserRelay(instance, iCEnterpriseAppComponent.iCEInAppBrowserRelayImplProvider.get());
      ICInAppBrowserPlugin_MembersInjector.injectConfig(instance, inAppBrowserConfig());
      return instance;
    }

    private ICTrustArcPlugin injectICTrustArcPlugin(ICTrustArcPlugin instance) {
      ICTrustArcPlugin_MembersInjector.injectApiServer(instance, iCApiServer());
      return instance;
    }

    /**
     * The fragment helper is the same instance the activity's routers use. Plugin manager, event
     * relay and session handler are app-wide singletons.
     */
    private ICEnterpriseMainActivity injectICEnterpriseMainActivity(ICEnterpriseMainActivity instance) {
      ICEnterpriseMainActivity_MembersInjector.injectFragmentHelper(instance, iCFragmentHelperProvider.get());
      ICEnterpriseMainActivity_MembersInjector.injectPluginManager(instance, iCEnterpriseAppComponent.iCPluginManagerProvider.get());
      ICEnterpriseMainActivity_MembersInjector.injectEventRelay(instance, iCEnterpriseAppComponent.iCMainEventRelayProvider.get());
      ICEnterpriseMainActivity_MembersInjector.injectRouter(instance, iCEnterpriseRouter());
      ICEnterpriseMainActivity_MembersInjector.injectSessionHandler(instance, iCEnterpriseAppComponent.inAppBrowserSessionHandlerImplProvider.get());
      return instance;
    }
  }

  /**
   * Builds storefront bindings on top of the main component. It reads that component's providers,
   * so the main component must be fully initialized before construction.
   */
  private static final class StorefrontComponentImpl implements StorefrontComponent {
    private final StorefrontComponentImpl storefrontComponentImpl = this;

    private final DaggerICEnterpriseAppComponent iCEnterpriseAppComponent;

    private final ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl;

    private final ICEnterpriseMainComponentImpl iCEnterpriseMainComponentImpl;

    private Provider<StorefrontConfig> providesStorefrontConfigProvider;

    private Provider<StorefrontDelegateImpl> storefrontDelegateImplProvider;

    private StorefrontComponentImpl(DaggerICEnterpriseAppComponent iCEnterpriseAppComponent,
        ICEnterpriseLoggedInComponentImpl iCEnterpriseLoggedInComponentImpl,
        ICEnterpriseMainComponentImpl iCEnterpriseMainComponentImpl) {
      this.iCEnterpriseAppComponent = iCEnterpriseAppComponent;
      this.iCEnterpriseLoggedInComponentImpl = iCEnterpriseLoggedInComponentImpl;
      this.iCEnterpriseMainComponentImpl = iCEnterpriseMainComponentImpl;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // SingleCheck also caches one instance, but it does not lock. Concurrent first calls may
      // each create a config.
      this.providesStorefrontConfigProvider = SingleCheck.provider(ICStorefrontModule_ProvidesStorefrontConfigFactory.create());
      // Delegate and fragment config come from the same cached provider, so the storefront
      // fragment and its delegate see one StorefrontConfig.
      this.storefrontDelegateImplProvider = DoubleCheck.provider(StorefrontDelegateImpl_Factory.create(providesStorefrontConfigProvider, iCEnterpriseMainComponentImpl.providesNavigationDataSourceProvider, (Provider) iCEnterpriseMainComponentImpl.iCNavigationItemMapperProvider, (Provider) iCEnterpriseAppComponent.iCEnterpriseAppRelayProvider, (Provider) iCEnterpriseAppComponent.iCAppConfigurationProvider));
    }

    @Override
    public void inject(StorefrontFragment instance) {
      injectStorefrontFragment(instance);
    }

    private StorefrontFragment injectStorefrontFragment(StorefrontFragment instance) {
      StorefrontFragment_MembersInjector.injectDelegate(instance, storefrontDelegateImplProvider.get());
      StorefrontFragment_MembersInjector.injectConfig(instance, providesStorefrontConfigProvider.get());
      StorefrontFragment_MembersInjector.injectNavigationItemMapper(instance, iCEnterpriseMainComponentImpl.iCNavigationItemMapper());
      return instance;
    }
  }
}
