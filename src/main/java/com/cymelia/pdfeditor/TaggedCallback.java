package com.cymelia.pdfeditor;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.DevelopmentPlatformProvider;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.AppData;
import com.google.firebase.crashlytics.internal.common.BuildIdInfo;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;
import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;
import com.google.firebase.crashlytics.internal.network.HttpRequestFactory;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.SettingsController;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.sessions.api.FirebaseSessionsDependencies;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.inmobi.media.B1;
import com.ironsource.A;
import com.ironsource.C;
import com.ironsource.G;
import com.ironsource.K2;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource;
import com.vungle.ads.internal.platform.AndroidPlatform;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.H2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

/**
 * One object serving many single-method callback interfaces. Methods that switch on kind run the
 * body it selects; the others ignore kind. In every case target must have the type that body casts
 * to, or the call throws ClassCastException.
 */
public final class TaggedCallback implements OnSuccessListener, OnApplyWindowInsetsListener, AccessibilityViewCommand, SuccessContinuation, ObjectConstructor, Deferred.DeferredHandler, ComponentFactory, Continuation, ListenerSet.Event, BinarySearchSeeker.SeekTimestampConverter, FunctionWithThrowable, C, CanvasCompat.CanvasOperation, MaterialShapeDrawable.OnCornerSizeChangeListener, OnCompleteListener, ActivityResultCallback {
   // Selects which callback body runs
   public final int kind;
   // Object the selected callback body works on
   public final Object target;

   public TaggedCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Always builds kind 14 and keeps only the load data. Event time, load info, error and cancel
    * flag are dropped.
    */
   public TaggedCallback(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
      this.kind = 14;
      this.target = mediaLoadData;
   }

   /**
    * The event time is not kept; only target and kind are stored.
    */
   public TaggedCallback(AnalyticsListener.EventTime eventTime, Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public long timeUsToTargetTime(long timeUs) {
      FlacStreamMetadata metadata = (FlacStreamMetadata)this.target;
      // Microseconds to a sample index, multiplying before dividing so precision is kept. Example:
      // 2,500,000 us at 44,100 Hz gives 110,250; with 100,000 total samples it clamps to 99,999.
      // The product timeUs * sampleRate must fit in a long. With zero samples the upper bound is
      // -1 and the result is 0.
      return Util.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
   }

   @Override
   public Object create(ComponentContainer container) {
      // Component factory body; target must be the registrar that holds the three executor keys.
      CrashlyticsRegistrar registrar = (CrashlyticsRegistrar)this.target;
      int registrarFlag = CrashlyticsRegistrar.OooO0Oo;
      // Start time for the blocking-time report at the end, which runs even when setup fails.
      long startTime = System.currentTimeMillis();
      FirebaseApp app = (FirebaseApp)container.get(FirebaseApp.class);
      FirebaseInstallationsApi installationsApi = (FirebaseInstallationsApi)container.get(FirebaseInstallationsApi.class);
      Deferred nativeComponent = container.getDeferred(CrashlyticsNativeComponent.class);
      Deferred analyticsConnector = container.getDeferred(AnalyticsConnector.class);
      Deferred remoteConfigInterop = container.getDeferred(FirebaseRemoteConfigInterop.class);
      // Common and disk-write executors go into the workers; the failure executor only receives
      // settings-load failures.
      ExecutorService commonExecutor = (ExecutorService)container.get(registrar.OooO00o);
      ExecutorService diskWriteExecutor = (ExecutorService)container.get(registrar.OooO0O0);
      ExecutorService failureExecutor = (ExecutorService)container.get(registrar.OooO0OO);
      app.OooO00o();
      Context context = app.OooO00o;
      String packageName = context.getPackageName();
      Logger logger = Logger.OooO00o;
      logger.OooO0Oo("Initializing Firebase Crashlytics 20.1.0 for " + packageName);
      CrashlyticsWorkers workers = new CrashlyticsWorkers(commonExecutor, diskWriteExecutor);
      FileStore fileStore = new FileStore(context);
      DataCollectionArbiter arbiter = new DataCollectionArbiter(app);
      IdManager idManager = new IdManager(context, packageName, installationsApi, arbiter);
      CrashlyticsNativeComponentDeferredProxy nativeProxy = new CrashlyticsNativeComponentDeferredProxy(nativeComponent);
      AnalyticsDeferredProxy analyticsProxy = new AnalyticsDeferredProxy(analyticsConnector);
      CrashlyticsAppQualitySessionsSubscriber subscriber = new CrashlyticsAppQualitySessionsSubscriber(arbiter, fileStore);
      FirebaseSessionsDependencies.OooO0Oo(subscriber);
      RemoteConfigDeferredProxy remoteConfigProxy = new RemoteConfigDeferredProxy(remoteConfigInterop);
      // Both loggers share one analytics proxy.
      DeferredBreadcrumbLogger breadcrumbSource = new DeferredBreadcrumbLogger(analyticsProxy);
      DeferredBreadcrumbLogger analyticsEventLogger = new DeferredBreadcrumbLogger(analyticsProxy);
      CrashlyticsCore core = new CrashlyticsCore(app, idManager, nativeProxy, arbiter, breadcrumbSource, analyticsEventLogger, fileStore, subscriber, remoteConfigProxy, workers);
      app.OooO00o();
      String appId = app.OooO0OO.OooO0O0;
      // The current resource name is tried first, then the older build_id name; 0 means not found.
      int mappingFileIdRes = CommonUtils.OooO0o0(context, "com.google.firebase.crashlytics.mapping_file_id", "string");
      if (mappingFileIdRes == 0) {
         mappingFileIdRes = CommonUtils.OooO0o0(context, "com.crashlytics.android.build_id", "string");
      }

      String mappingFileId;
      // With neither resource present the mapping ID stays null, and the log line below prints
      // "null".
      if (mappingFileIdRes != 0) {
         mappingFileId = context.getResources().getString(mappingFileIdRes);
      } else {
         mappingFileId = null;
      }

      ArrayList buildIds = new ArrayList();
      int libRes = CommonUtils.OooO0o0(context, "com.google.firebase.crashlytics.build_ids_lib", "array");
      int archRes = CommonUtils.OooO0o0(context, "com.google.firebase.crashlytics.build_ids_arch", "array");
      int buildIdRes = CommonUtils.OooO0o0(context, "com.google.firebase.crashlytics.build_ids_build_id", "array");
      // All three arrays must exist. If any is missing, no build IDs are recorded and the three
      // resource IDs are logged, with 0 for each missing one.
      if (libRes != 0 && archRes != 0 && buildIdRes != 0) {
         String[] libraryNames = context.getResources().getStringArray(libRes);
         String[] archNames = context.getResources().getStringArray(archRes);
         String[] buildIdValues = context.getResources().getStringArray(buildIdRes);
         // The arrays are parallel: one index describes one library. If any length differs,
         // nothing is added, not even a partial list.
         if (libraryNames.length == buildIdValues.length && archNames.length == buildIdValues.length) {
            for(int index = 0; index < buildIdValues.length; ++index) {
               BuildIdInfo buildIdInfo = new BuildIdInfo(libraryNames[index], archNames[index], buildIdValues[index]);
               buildIds.add(buildIdInfo);
            }
         } else {
            Object[] lengths = new Object[]{libraryNames.length, archNames.length, buildIdValues.length};
            logger.OooO0O0(String.format("Lengths did not match: %d %d %d", lengths), (Throwable)null);
         }
      } else {
         Object[] resourceIds = new Object[]{libRes, archRes, buildIdRes};
         logger.OooO0O0(String.format("Could not find resources: %d %d %d", resourceIds), (Throwable)null);
      }

      logger.OooO0O0("Mapping file ID is: " + mappingFileId, (Throwable)null);
      Iterator iterator = buildIds.iterator();

      while(iterator.hasNext()) {
         BuildIdInfo info = (BuildIdInfo)iterator.next();
         String libraryName = info.OooO00o;
         String arch = info.OooO0O0;
         String buildId = info.OooO0OO;
         StringBuilder message = HelperUtils.concat("Build id for ", libraryName, " on ", arch, ": ").append(buildId);
         logger.OooO0O0(message.toString(), (Throwable)null);
      }

      DevelopmentPlatformProvider platformProvider = new DevelopmentPlatformProvider(context);
      FirebaseCrashlytics crashlytics;

      // A failed package lookup leaves this block with crashlytics null. That skips settings and
      // core setup, so the factory returns null.
      setup: {
         String installerPackageName;
         String versionCode;
         String versionName;
         AppData appData;
         try {
            String appPackageName = context.getPackageName();
            installerPackageName = idManager.OooO0Oo();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName, 0);
            // Long version codes exist from API 28; older releases read the int field.
            versionCode = Build.VERSION.SDK_INT >= 28 ? Long.toString(packageInfo.getLongVersionCode()) : Integer.toString(packageInfo.versionCode);
            String packageVersionName = packageInfo.versionName;
            // A missing version name is reported as "0.0".
            versionName = packageVersionName == null ? "0.0" : packageVersionName;
            appData = new AppData(appId, mappingFileId, buildIds, installerPackageName, appPackageName, versionCode, versionName, platformProvider);
         } catch (PackageManager.NameNotFoundException e) {
            logger.OooO0OO("Error retrieving app package info.", e);
            crashlytics = null;
            break setup;
         }

         logger.OooO0o0("Installer package name is: " + installerPackageName);
         SettingsController controller = SettingsController.OooO00o(context, appId, idManager, new HttpRequestFactory(), versionCode, versionName, fileStore, arbiter);
         // Settings-load failures are handled on the failure executor, off the calling thread.
         controller.OooO0Oo(workers).addOnFailureListener(failureExecutor, new SdkCallbackHelper(10));
         if (core.OooO0Oo(appData, controller)) {
            core.OooOOOO.OooO00o.OooO00o(new CrashlyticsSettingsTask(core, controller, 0));
         }

         crashlytics = new FirebaseCrashlytics();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      // Only runs over 16 ms are logged, on both the success and the null path.
      if (elapsed > 16L) {
         logger.OooO0O0(ConcatHelpers.join("Initializing Crashlytics blocked main for ", elapsed, " ms"), (Throwable)null);
      }

      return crashlytics;
   }

   @Override
   public void handle(Provider provider) {
      // Runs once the deferred native component is provided, and stores it in the proxy.
      CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy)this.target;
      Logger.OooO00o.OooO0O0("Crashlytics native component now available.", (Throwable)null);
      proxy.OooO0O0.set((CrashlyticsNativeComponent)provider.get());
   }

   @Override
   public Object construct() {
      int kind = this.kind;
      Object target = this.target;
      // Kind 6 calls a no-arg constructor. Any other kind needs a Class and allocates it without
      // running any constructor, so field initializers never run.
      switch(kind) {
      case 6:
         Constructor constructor = (Constructor)target;
         Object instance = null;

         try {
            // A null argument array calls the constructor with no arguments.
            instance = constructor.newInstance((Object[])null);
         } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
         } catch (InvocationTargetException e) {
            // The exception thrown inside the constructor is passed on, not the reflective
            // wrapper.
            ExceptionHelper.throwRuntime("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.getCause());
         } catch (IllegalAccessException e) {
            ReflectionHelper.RecordHelper recordHelper = ReflectionHelper.OooO00o;
            ExceptionHelper.throwRuntime("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
         }

         return instance;
      default:
         Class type = (Class)target;

         try {
            // Fails for types the allocator cannot create, such as interfaces and abstract
            // classes.
            return UnsafeAllocator.INSTANCE.newInstance(type);
         } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
         }
      }
   }

   @Override
   public com.ironsource.z a(A first, G second) {
      return K2.OooO00o((K2)this.target, first, second);
   }

   @Override
   public Object apply(Object usageStatsManager) {
      return H2.OooO0O0((io.appmetrica.analytics.impl.p2)this.target, (UsageStatsManager)usageStatsManager);
   }

   @Override
   public void invoke(Object listener) {
      int kind = this.kind;
      Object target = this.target;
      // Listener type and target type both depend on kind. Kinds 12 to 14 expect the metrics
      // listener; the others expect a player listener.
      switch(kind) {
      case 12:
         DecoderCounters counters = (DecoderCounters)target;
         MediaMetricsListener metricsListener = (MediaMetricsListener)listener;
         // Added, not assigned, so repeated events keep accumulating into the listener's totals.
         metricsListener.OooOo += counters.OooO0oO;
         metricsListener.OooOoO0 += counters.OooO0o0;
         break;
      case 13:
         ((MediaMetricsListener)listener).OooOOO = (PlaybackException)target;
         break;
      case 14:
         ((MediaMetricsListener)listener).OooOo0O = ((MediaLoadData)target).OooO00o;
         break;
      case 16:
         ((Player.Listener)listener).onCues((CueGroup)target);
         break;
      case 17:
         ((Player.Listener)listener).onMetadata((Metadata)target);
         break;
      // Every kind not matched above ends here, so its target must be a VideoSize.
      default:
         ((Player.Listener)listener).onVideoSizeChanged((VideoSize)target);
      }

   }

   @Override
   public void onActivityResult(Object result) {
      PaywallActivity.OooOO0o((PaywallActivity)this.target, (PaywallResult)result);
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      return AndroidWebViewContainer.OooO0O0((AndroidWebViewContainer)this.target, view, insets);
   }

   @Override
   public void onComplete(Task task) {
      PDFViewerAct activity = (PDFViewerAct)this.target;
      AdView adView = PDFViewerAct.adView;
      // The review flow starts only for a successful task with a non-null ReviewInfo. Otherwise
      // nothing happens.
      if (task.isSuccessful()) {
         ReviewInfo reviewInfo = (ReviewInfo)task.getResult();
         if (reviewInfo != null) {
            activity.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new CompositeCallback(15));
         }
      }

   }

   @Override
   public void onCornerSizeChange(float cornerSize) {
      MaterialButton.OooO0O0((MaterialButton)this.target, cornerSize);
   }

   @Override
   public void onSuccess(Object result) {
      int kind = this.kind;
      Object target = this.target;
      // Case order does not change dispatch: kind 3 still reaches its own case, although it is
      // listed after default. Kind 2 and all other kinds take the default branch.
      switch(kind) {
      case 0:
         AndroidAppSetIdDataSource.OooO00o(result, (Function1)target);
         break;
      case 1:
         AndroidPlatform.OooO00o((AndroidPlatform)target, (AppSetIdInfo)result);
         break;
      default:
         ConsumerAction action = (ConsumerAction)target;
         FirebaseAnalytics analytics = MyApplication.firebaseAnalytics;
         action.invoke(result);
         break;
      case 3:
         B1.a((ComposeLambdaDispatcher)target, result);
      }

   }

   @Override
   public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
      return BottomSheetDragHandleView.OooO0OO((BottomSheetDragHandleView)this.target, view);
   }

   @Override
   public void run(Canvas canvas) {
      int kind = this.kind;
      Object target = this.target;
      // Kind 23 draws through the carousel layout; every other kind assumes a NavigationView.
      switch(kind) {
      case 23:
         MaskableFrameLayout.OooO0O0((MaskableFrameLayout)target, canvas);
         break;
      default:
         NavigationView.OooO00o((NavigationView)target, canvas);
      }

   }

   @Override
   public Object then(Task task) throws Exception {
      int kind = this.kind;
      Object target = this.target;
      Object result = target;
      // The finished input task is never read; only target decides the result.
      switch(kind) {
      case 10:
         // The task returned by the Callable becomes the continuation's result. Anything the
         // Callable throws fails the continuation.
         return (Task)((Callable)result).call();
      default:
         ((Runnable)target).run();
         // After the Runnable completes, an already-finished task with a null result is returned.
         result = Tasks.forResult(null);
         return result;
      }
   }

   @Override
   public Task then(Object configContainer) {
      ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse)this.target;
      ConfigContainer container = (ConfigContainer)configContainer;
      // The fetched container is ignored; the stored fetch response is returned as an
      // already-completed task.
      return Tasks.forResult(response);
   }
}
