/*
 * Application entry point that stores the application context statically, marks its own lifecycle
 * as created, and runs one-time library setup in a fixed order. It then observes the process
 * lifecycle and logs foreground, background and destroy transitions. The HTTP setup reads the
 * stored context to look up or create a device id, so the context must be assigned before setup
 * runs. The static context is cleared again in onTerminate or when the observer sees ON_DESTROY,
 * after which getAppContext returns null.
 */
package com.pritevio.union.base;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.hjq.bar.TitleBar;
import com.pritevio.union.R;
import com.pritevio.union.model.database.GreenDaoHelper;
import com.pritevio.union.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import com.hjq.bar.style.TitleBarLightStyle;
import helper.ActivityHelper;
import sdk.SdkInitializer;
import app.union.ui.Checkable;
import com.hjq.toast.ToastUtils;
import app.update.UpdateManager;
import app.update.ActivityStackManager;
import app.union.SubscriberIndex;
import org.greenrobot.eventbus.EventBus;
import app.json.adapter.JsonSyntaxLogger;
import app.api.interceptor.ResponseInterceptor;
import app.api.request.CachedApiConfig;
import app.api.request.DefaultApiConfig;
import app.imageload.ImageUtils;
import app.debug.DebugHelper;
import app.helper.DebugUtils;
import app.util.DataFormatUtils;

import com.hjq.http.EasyConfig;
import okhttp3.OkHttpClient;

/**
 * desc       : 应用初始化
 */
public final class MyApplication extends Application
    implements LifecycleOwner {

    /**
     * Shared application context. It is assigned in onCreate and set to null in onTerminate or on
     * process ON_DESTROY.
     */
    public static Context appContext;

    /**
     * Replaces the shared context and returns the argument unchanged, so assigning it and using it
     * can happen in one expression.
     */
    public static Context setAppContext(Context context) {
        appContext = context;
        return context;
    }

    /**
     * Called once from onCreate. Libraries are set up in the order written, and initHttpClient
     * relies on appContext already being assigned.
     */
    private void initSdks(Application application) {
        ImageUtils.init(application);

        // 初始化弹吐司框架
        ToastUtils.init(application);

        // 日志框架初始化
        LogUtils.init(application);

        // 设置 Json 解析容错监听
        JsonSyntaxLogger.install();

        initTitleBar(application);
        // DebugHelper is set up only when DebugUtils reports a non-debug build.
        if (!DebugUtils.isDebug()) {
            DebugHelper.init(application);
        }
        SdkInitializer.init(application);
        // 初始化内部数据库
        GreenDaoHelper.getInstance().initDatabase(application);
        //初始化 bugly
        CrashReport.initCrashReport(application, DebugUtils.getBuglyId(), DebugUtils.isDebug());
        // SmartRefresh 默认刷新头和加载尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context).setEnableLastTime(false));
        // Both creators apply to every SmartRefreshLayout built afterwards: headers hide the
        // last-refresh time, and footers use drawable size 20.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context).setDrawableSize(20.0F));
        // the open activities, for double Back on the main screen to close them all
        ActivityStackManager.getInstance().init(application);
        initEventBus();
        //app 更新初始化
        UpdateManager.getInstance().init(application);
        //Okhttp 初始化
        initHttpClient(application);
        // Activities that implement Checkable pass only when isReady() is true; all other
        // activities always pass.
        ActivityHelper.setInterceptor(application, activity -> {
            if (activity instanceof Checkable) {
                return ((Checkable) activity).isReady();
            }
            return true;
        });
        // X5 setup is started last. Its result arrives later through the callback and is only
        // logged.
        initX5(application);
    }

    /**
     * The subscriber index is installed once per process; a second start (as tests make) keeps it.
     */
    private static boolean sEventBusIndexed;

    private static void initEventBus() {
        if (!sEventBusIndexed) {
            // EventBus refuses to install a default instance a second time, and the flag keeps
            // this call from repeating.
            EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
            sEventBusIndexed = true;
        }
    }

    /**
     * {@link TitleBar}
     */
    private void initTitleBar(Application application) {
        // Sets the global TitleBar style: the light style, with colorPrimary as the background and
        // arrows_left_ic as the back icon.
        TitleBar.initStyle(new TitleBarLightStyle(application) {

            @Override
            public Drawable getBackground() {
                return new ColorDrawable(ContextCompat.getColor(application, R.color.colorPrimary));
            }

            @Override
            public Drawable getBackIcon() {
                return getDrawable(R.drawable.arrows_left_ic);
            }
        });
    }

    private void initX5(Application application) {
        // The core callback does nothing; nothing waits on either callback.
        QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean loaded) {
                // x5 内核初始化完成的回调，true 表示加载成功
                LogUtils.print(" x5内核加载 is " + loaded);
            }
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Backs getLifecycle. onCreate moves it to CREATED, and this class sends it no other event.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Observer added to the process-wide lifecycle in onCreate. Besides logging, on ON_DESTROY it
     * clears the shared context through setAppContext(null).
     */
    public static class LifecycleChecker implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onAppForeground() {
            LogUtils.print("应用进入前台");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onAppBackground() {
            LogUtils.print("应用进入后台");
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        private void onAppDestroy() {
            LogUtils.print("应用销毁");
            setAppContext(null);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initSdks, because initHttpClient reads appContext to get the device
        // id.
        appContext = getApplicationContext();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        initSdks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleChecker());
    }

    @Override
    public void onTerminate() {
        // Clears the shared context, so getAppContext returns null afterwards.
        appContext = null;
        super.onTerminate();
    }

    public static Context getAppContext() {
        return appContext;
    }

    private void initHttpClient(Application application) {
        DefaultApiConfig defaultApiConfig;
        // Debug builds use CachedApiConfig, a DefaultApiConfig subtype; all other builds use
        // DefaultApiConfig itself.
        if (DebugUtils.isDebug()) {
            defaultApiConfig = new CachedApiConfig();
        } else {
            defaultApiConfig = new DefaultApiConfig();
        }
        String unique = UserManager.getDeviceId(appContext);
        // If no device id is stored (null or empty), a random 64-character string is generated and
        // passed to UserManager.setDeviceId before being sent.
        if (TextUtils.isEmpty(unique)) {
            unique = DataFormatUtils.randomString(64);
            UserManager.setDeviceId(appContext, unique);
        }
        // Headers are fixed once per start, so the token header holds whatever getUserToken
        // returns now. XX-brand joins the brand, model and release with single spaces, e.g. B, M
        // and 13 give "B M 13".
        EasyConfig.with(new OkHttpClient())
            .setLogEnabled(DebugUtils.isDebug())
            .setLogTag("wow")
            .setServer(defaultApiConfig)
            .setHandler(new ResponseInterceptor(application))
            .addHeader("version", "2.1.0")
            .addHeader("unique", unique)
            .addHeader("XX-Token", UserManager.getUserToken(application))
            .addHeader("XX-Device-Type", "android")
            .addHeader("XX-brand", Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE)
            .into();
    }
}
