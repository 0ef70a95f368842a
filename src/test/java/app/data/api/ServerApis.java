package app.data.api;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.BaseUrlProvider;
import app.di.CacheDirProvider;
import app.di.FileCacheProvider;
import app.di.GsonProvider;
import app.di.HttpLoggingInterceptorProvider;
import app.di.MiscModule;
import app.di.NetworkModule;
import app.di.OkHttpClientProvider;
import app.di.RetrofitFactory;
import app.di.ServerUrl;
import app.network.auth.AuthInterceptor;

import devserver.DevServer;

import javax.inject.Provider;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;

/** Starts the server stand-in and builds Retrofit the way the app's providers do, signed in as an account. */
final class ServerApis {
    static DevServer server;

    static void start() throws Exception {
        server = DevServer.start();
        System.setProperty(ServerUrl.PROPERTY, server.baseUrl());
    }

    static void stop() {
        server.stop();
        System.clearProperty(ServerUrl.PROPERTY);
    }

    /** account 0 means signed out: the interceptor then sends no user headers. */
    static Retrofit retrofit(long account) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("api_test", Context.MODE_PRIVATE);
        prefs.edit().putLong("USER_ACC_NO", account).putLong("USER_ORG_ID", 7).commit();
        MiscModule misc = new MiscModule();
        NetworkModule network = new NetworkModule();
        Provider<AuthInterceptor> auth = () -> new AuthInterceptor(prefs);
        OkHttpClientProvider client = new OkHttpClientProvider(misc, auth, new HttpLoggingInterceptorProvider(misc),
                new FileCacheProvider(misc, new CacheDirProvider(misc, () -> context)));
        return (Retrofit) new RetrofitFactory(network, new BaseUrlProvider(network), client, new GsonProvider(network)).get();
    }
}
