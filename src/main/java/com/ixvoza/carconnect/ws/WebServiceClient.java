/*
 * Builds and caches one Retrofit proxy per service and base URL, and all of them share a single
 * OkHttpClient. Each getter passes create a string resource, the resource's name and a service
 * interface. create resolves the URL, then returns the proxy cached under that name and URL or
 * builds a new one. The shared client's interceptor checks every response for 401 and hands the
 * event to the main thread through the same Handler that runs the callbacks.
 */
package com.ixvoza.carconnect.ws;

import android.os.Handler;
import android.os.Looper;

import com.ixvoza.carconnect.NextApplication;
import com.ixvoza.carconnect.R;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the backend and of the outside services. Each base URL is a setting (string
 * resource of the same name, overridden by a system property of that name when set). Callbacks run
 * on the main thread; an HTTP 401 posts UnauthorizedEvent.
 */
public class WebServiceClient {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The response is returned unchanged, so a 401 still reaches the caller's callback. The event
     * is queued on the same Handler first, so subscribers see it before that call's onResponse.
     */
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                okhttp3.Response response = chain.proceed(chain.request());
                if (response.code() == 401) {
                    MAIN.post(() -> EventBus.getDefault().post(new UnauthorizedEvent()));
                }
                return response;
            })
            .build();

    public static ResourcesInterface getResourcesInterface() {
        return create(R.string.carconnect_base_url, "carconnect_base_url", ResourcesInterface.class);
    }

    public static ResourcesInterfaceDiagnosis getResourcesInterfaceDiagnosis() {
        return create(R.string.carconnect_diagnosis_url, "carconnect_diagnosis_url", ResourcesInterfaceDiagnosis.class);
    }

    public static ResourcesInterfaceWeather getResourcesInterfaceWeather() {
        return create(R.string.carconnect_weather_url, "carconnect_weather_url", ResourcesInterfaceWeather.class);
    }

    public static ResourcesInterfaceLetMePark getResourcesInterfaceLetMePark() {
        return create(R.string.carconnect_letmepark_url, "carconnect_letmepark_url", ResourcesInterfaceLetMePark.class);
    }

    public static ResourcesInterfaceCalendar getResourcesInterfaceCalendar() {
        return create(R.string.carconnect_calendar_url, "carconnect_calendar_url", ResourcesInterfaceCalendar.class);
    }

    /**
     * Keyed by name and URL joined with a space. If a system property changes at run time, create
     * builds a new proxy and the old one stays cached.
     */
    private static final Map<String, Object> CLIENTS = new ConcurrentHashMap<>();

    private static <T> T create(int setting, String name, Class<T> service) {
        // The resource string is read on every call, even when the property overrides it.
        String baseUrl = System.getProperty(name, NextApplication.getContext().getString(setting));
        // computeIfAbsent builds at most one proxy per key, even under concurrent first calls.
        // Each name is only ever used with one service class, so the cast succeeds.
        return service.cast(CLIENTS.computeIfAbsent(name + " " + baseUrl, key -> new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HTTP_CLIENT)
                .callbackExecutor(MAIN::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service)));
    }
}
