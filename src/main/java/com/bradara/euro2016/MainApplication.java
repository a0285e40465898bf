/*
 * Sets up the app process. It owns the React Native host, which lists autolinked and hand-added
 * native packages and takes its script bundle path from CodePush. onCreate runs startup in a set
 * order: native libraries load, the host's instance manager is built and shared with the
 * navigation coordinator, and the Idp SDK gets a Firebase-backed analytics dispatcher. It then
 * switches off right-to-left layout and initialises CalmeTra with the environment and language
 * read from default shared preferences, under keys defined by InitialisationBridgeModule.
 */
package com.bradara.euro2016;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;

import ca.jaysoo.extradimensions.ExtraDimensionsPackage;

import cl.json.RNSharePackage;
import cl.json.ShareApplication;

import com.BV.LinearGradient.LinearGradientPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.airbnb.android.react.navigation.NativeNavigationPackage;
import com.airbnb.android.react.navigation.ReactNavigationCoordinator;
import com.elrifen.ElriFenClientFactory;
import com.brentvatne.react.ReactVideoPackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.entria.views.RNViewOverflowPackage;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.i18nmanager.I18nUtil;
import com.facebook.soloader.SoLoader;
import com.github.reactnativecommunity.location.RNLocationPackage;
import com.github.yamill.orientation.OrientationPackage;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.horcrux.svg.SvgPackage;
import com.inprogress.reactnativeyoutube.ReactNativeYouTube;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.microsoft.codepush.react.CodePush;
import com.mkuczera.RNReactNativeHapticFeedbackPackage;
import com.welbenex.initialisationbridge.InitialisationBridgeModule;
import com.welbenex.initialisationbridge.InitialisationBridgePackage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.proyecto26.inappbrowser.RNInAppBrowserPackage;
import com.pushwoosh.reactnativeplugin.PushwooshPackage;
import com.reactcommunity.rnlocalize.RNLocalizePackage;
import com.reactnativecommunity.geolocation.GeolocationPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;
import com.bradara.euro2016.colocator.ColocatorBridgePackage;
import com.bradara.euro2016.performance.StartupPerformanceTraceModule;
import com.bradara.euro2016.performance.StartupPerformanceTracePackage;
import com.bradara.gaminghubrncorelibrary.CalmeTraModule;
import com.bradara.gaminghubrncorelibrary.CalmeTraPackage;
import com.bradara.idp.Idp;
import com.bradara.idp_react.RNIdpSdkPackage;
import com.wix.interactable.Interactable;
import com.zoontek.rndevmenu.RNDevMenuPackage;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import iyegoroff.RNColorMatrixImageFilters.ColorMatrixImageFiltersPackage;

import java.util.List;
import java.util.Locale;

import org.devio.rn.splashscreen.SplashScreenReactPackage;

public class MainApplication extends Application implements ShareApplication, ReactApplication {

  /**
   * Created once with the application. getReactNativeHost returns this same host to React Native,
   * and initializeNativeNavigation takes its instance manager from it.
   */
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // With developer support off, React Native loads the bundle named by getJSBundleFile instead
      // of fetching one from a development server.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      @SuppressWarnings("UnnecessaryLocalVariable")
      List<ReactPackage> packages = new PackageList(this).getPackages();
      // Packages that are not autolinked are added manually
      packages.add(new RNLocalizePackage());
      packages.add(new InitialisationBridgePackage());
      packages.add(new NetInfoPackage());
      packages.add(new OrientationPackage());
      packages.add(new RNIdpSdkPackage());
      packages.add(new RNGestureHandlerPackage());
      packages.add(new RNDeviceInfo());
      packages.add(new RNSharePackage());
      packages.add(new ReanimatedPackage());
      packages.add(new ExtraDimensionsPackage());
      packages.add(new SplashScreenReactPackage());
      packages.add(new PushwooshPackage());
      packages.add(new RNViewShotPackage());
      packages.add(new NativeNavigationPackage());
      packages.add(new ColorMatrixImageFiltersPackage());
      packages.add(new GeolocationPackage());
      packages.add(new LottiePackage());
      packages.add(new RNViewOverflowPackage());
      packages.add(new RNCWebViewPackage());
      packages.add(new VectorIconsPackage());
      packages.add(new SvgPackage());
      packages.add(new LinearGradientPackage());
      packages.add(new ReactVideoPackage());
      packages.add(new RNReactNativeHapticFeedbackPackage());
      packages.add(new RNInAppBrowserPackage());
      // Registers ColocatorBridgeModule, which JavaScript reaches under the name Colocator.
      packages.add(new ColocatorBridgePackage());
      // Registers StartupPerformanceTraceModule for JavaScript; its static trace is started
      // separately in onCreate.
      packages.add(new StartupPerformanceTracePackage());
      packages.add(new RNCViewPagerPackage());
      packages.add(new Interactable());
      packages.add(new RNLocationPackage());
      packages.add(new ReactNativeYouTube());
      packages.add(new SafeAreaContextPackage());
      packages.add(new RNDevMenuPackage());
      packages.add(new CalmeTraPackage());
      packages.add(new FastImageViewPackage());

      return packages;
    }

    @Override
    protected String getJSMainModuleName() {
      return "index";
    }

    @Override
    protected String getJSBundleFile() {
      // CodePush chooses which bundle file is loaded, so an update it has installed can take the
      // place of the bundle shipped in the APK.
      return CodePush.getJSBundleFile();
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be loaded
    // by everything that starts afterwards.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
    SoLoader.init(this, /* native exopackage */ false);
      // Calling getReactInstanceManager here builds the host's instance manager.
      // initializeNativeNavigation then injects that same manager.
      initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
      ElriFenClientFactory.getInstance(this).setEnabled(false);

      // Started before navigation and the SDKs below are set up, so their setup happens after the
      // trace has begun.
      StartupPerformanceTraceModule.start();
      initializeNativeNavigation();

      // From here on, events the Idp SDK reports go to Firebase Analytics through IdpAnalytics.
      Idp.getSharedInstance().setAnalyticsEventDispatcher(new IdpAnalytics(FirebaseAnalytics.getInstance(this)));
      I18nUtil sharedI18nUtilInstance = I18nUtil.getInstance();
      // Keeps layouts left-to-right even when the device locale is a right-to-left language.
      sharedI18nUtilInstance.allowRTL(getApplicationContext(), false);
      initializeCalmeTra();
      setupInAppUpdates();

  }

  /**
   * The coordinator receives the host's instance manager before start, so it drives the same React
   * instance as the rest of the app.
   */
  private void initializeNativeNavigation() {
    ReactNavigationCoordinator sharedInstance = ReactNavigationCoordinator.sharedInstance;
    sharedInstance.injectReactInstanceManager(mReactNativeHost.getReactInstanceManager());
    sharedInstance.start(this);
  }

  private void setupInAppUpdates() {
  }

  private String getLanguage() {
    // If nothing is stored under the bridge's language key, this falls back to the device's
    // default locale string, such as en_US.
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    return preferences.getString(InitialisationBridgeModule.getLanguageKey(), Locale.getDefault().toString());
  }

  private String getEnvironment() {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    // Maps the stored API config name to the name CalmeTra takes. preprod becomes pre and staging
    // becomes integration. prod, a missing value or any other string, such as dev, all become
    // prod.
    String environment = preferences.getString(InitialisationBridgeModule.getApiConfigKey(), "prod");
    switch (environment) {
      case "preprod":
        return "pre";
      case "staging":
        return "integration";
      case "prod":
        return "prod";
      default:
        return "prod";
    }
  }

  /**
   * Called from onCreate after the Idp dispatcher is set. Only the environment and the language
   * come from preferences; every other argument is a fixed literal.
   */
  private void initializeCalmeTra() {
    String environment = getEnvironment();
    String platform = "NTC_APP_ANDROID";
    String accessToken = "7.8.1";
    int refreshRateInMinutes = 3;
    String screen = "current";
    String language = getLanguage();

    CalmeTraModule.init(this, environment, platform, accessToken, refreshRateInMinutes, screen, language);
  }

  private static void initializeFlipper(Context context, ReactInstanceManager reactInstanceManager) {
  }

    @Override
    public String getFileProviderAuthority() {
        // The share module builds content URIs for shared files with this authority, so it has to
        // equal the authority of a FileProvider declared for the app.
        return "com.bradara.euro2016.provider";
    }
}
