// Stand-in for ARouter (com.alibaba:arouter-api, served but unusable here: it reads route tables
// generated into the APK's dex files, and its binary needs the old support library). Written from
// its callers. The route table is built once, on first use, by scanning the class path under
// com/dalvotix and com/dralalin for classes annotated @Route. Under Robolectric the classes are
// loaded (not initialized) through this class's own loader, the sandbox loader. Public only so
// that ARouter.init, in another package, can reach trackActivities.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Maps route paths to classes and opens them. navigate starts an activity on the main thread from
 * the given context, else the top tracked activity, else the tracked application; it can also
 * build a fragment with a copy of the extras, or return a cached provider. The map is filled
 * lazily: each candidate class file's bytes are checked for the Route or SerializationService name
 * before the class is loaded. Activity tracking starts once trackActivities sees an Application,
 * and a new application clears the activity list and the provider cache.
 */
public final class RouteTable {
    static final String TAG = "ARouter";
    private static final String[] PREFIXES = {"com/dalvotix", "com/dralalin"};
    // Strings found verbatim in the constant pool of an annotated / implementing class file.
    private static final byte[] ROUTE_MARK =
            "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] SERIALIZER_MARK =
            "com/alibaba/android/arouter/facade/service/SerializationService".getBytes(StandardCharsets.US_ASCII);

    private static Map<String, Class<?>> routes;
    private static Class<?> serializerClass;
    private static final Map<Class<?>, IProvider> providers = new HashMap<>();

    private static Application trackedApp;
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    private RouteTable() {
    }

    // ---- navigation ----

    static Object navigate(Postcard postcard, String path, Bundle extras, Context context,
                           NavigationCallback callback) {
        trackActivities(context);
        Class<?> target = routes().get(path);
        if (target == null) {
            Log.w(TAG, "no route for path " + path + " (" + postcard + ")");
            if (callback != null) callback.onLost(postcard);
            return null;
        }
        if (callback != null) callback.onFound(postcard);
        try {
            if (Activity.class.isAssignableFrom(target)) {
                startActivity(postcard, target, extras, context, callback);
                return null;
            }
            Object result;
            if (androidx.fragment.app.Fragment.class.isAssignableFrom(target)) {
                androidx.fragment.app.Fragment fragment =
                        (androidx.fragment.app.Fragment) target.getDeclaredConstructor().newInstance();
                fragment.setArguments(new Bundle(extras));
                result = fragment;
            } else if (IProvider.class.isAssignableFrom(target)) {
                result = provider(target);
            } else {
                Log.w(TAG, "route " + path + " -> " + target.getName() + " is not an activity, fragment or provider");
                return null;
            }
            if (callback != null) callback.onArrival(postcard);
            return result;
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            Log.w(TAG, "route " + path + " -> " + target.getName() + " cannot be opened", e);
            return null;
        }
    }

    private static void startActivity(Postcard postcard, Class<?> target, Bundle extras, Context context,
                                      NavigationCallback callback) {
        Context from = context != null ? context : topActivity();
        if (from == null) from = trackedApp;
        if (from == null) {
            Log.w(TAG, "no context to start " + target.getName());
            return;
        }
        Intent intent = new Intent(from, target);
        intent.putExtras(extras);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final Context starter = from;
        Runnable start = () -> {
            starter.startActivity(intent);
            Log.i(TAG, "started " + target.getName() + " for " + postcard);
            if (callback != null) callback.onArrival(postcard);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
    }

    private static synchronized IProvider provider(Class<?> type) throws ReflectiveOperationException {
        IProvider p = providers.get(type);
        if (p == null) {
            p = (IProvider) type.getDeclaredConstructor().newInstance();
            p.init(trackedApp);
            providers.put(type, p);
        }
        return p;
    }

    /** The @Route class implementing SerializationService, else any class implementing it. */
    static SerializationService serializationService() {
        trackActivities(null);
        Class<?> type = null;
        for (Class<?> c : routes().values()) {
            // When several routed classes implement the service, HashMap iteration order decides
            // which one wins; the scanned fallback is used only when none is routed.
            if (SerializationService.class.isAssignableFrom(c)) type = c;
        }
        if (type == null) type = serializerClass;
        if (type == null) return null;
        try {
            return (SerializationService) provider(type);
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            Log.w(TAG, "cannot create " + type.getName(), e);
            return null;
        }
    }

    // ---- the current activity, to start from when no context is given ----

    /** Follows the activities of the current application (a new one in each Robolectric test). */
    public static synchronized void trackActivities(Context context) {
        Application app = context instanceof Application ? (Application) context
                : context != null && context.getApplicationContext() instanceof Application
                ? (Application) context.getApplicationContext() : currentApplication();
        if (app == null || app == trackedApp) return;
        trackedApp = app;
        activities.clear();
        // Providers made for an earlier application are dropped, so init runs again with the new
        // one.
        providers.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { moveToTop(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { moveToTop(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { remove(a); }
        });
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static synchronized void moveToTop(Activity a) {
        remove(a);
        activities.add(new WeakReference<>(a));
    }

    private static synchronized void remove(Activity a) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity x = it.next().get();
            if (x == null || x == a) it.remove();
        }
    }

    private static synchronized Activity topActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) return a;
        }
        return null;
    }

    // ---- route discovery ----

    private static synchronized Map<String, Class<?>> routes() {
        if (routes == null) {
            // Assigned before scanning so that consider can fill it; if the scan fails, the
            // partial map is kept for every later call.
            routes = new HashMap<>();
            try {
                scan();
            } catch (IOException e) {
                Log.w(TAG, "class path scan failed", e);
            }
            Log.i(TAG, routes.size() + " routes: " + routes.keySet());
        }
        return routes;
    }

    private static void scan() throws IOException {
        ClassLoader loader = RouteTable.class.getClassLoader();
        Set<String> seen = new HashSet<>();
        boolean any = false;
        for (String prefix : PREFIXES) {
            Enumeration<URL> urls = loader.getResources(prefix);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                any = true;
                if ("file".equals(url.getProtocol())) {
                    File dir;
                    try {
                        dir = new File(url.toURI());
                    } catch (java.net.URISyntaxException | IllegalArgumentException e) {
                        continue;
                    }
                    scanDir(dir, prefix.replace('/', '.'), loader, seen);
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection c = (JarURLConnection) url.openConnection();
                    c.setUseCaches(false);
                    try (JarFile jar = c.getJarFile()) {
                        scanJar(jar, loader, seen);
                    }
                }
            }
        }
        if (!any) {
            // jars without directory entries: look at the class path itself
            for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
                File f = new File(entry);
                if (f.isDirectory()) {
                    for (String prefix : PREFIXES) scanDir(new File(f, prefix), prefix.replace('/', '.'), loader, seen);
                } else if (f.isFile() && entry.endsWith(".jar")) {
                    try (JarFile jar = new JarFile(f)) {
                        scanJar(jar, loader, seen);
                    }
                }
            }
        }
    }

    private static void scanDir(File dir, String pkg, ClassLoader loader, Set<String> seen) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            String name = f.getName();
            if (f.isDirectory()) {
                scanDir(f, pkg + "." + name, loader, seen);
            } else if (name.endsWith(".class")) {
                String className = pkg + "." + name.substring(0, name.length() - 6);
                if (seen.add(className)) consider(className, Files.readAllBytes(f.toPath()), loader);
            }
        }
    }

    private static void scanJar(JarFile jar, ClassLoader loader, Set<String> seen) throws IOException {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            JarEntry e = entries.nextElement();
            String name = e.getName();
            if (!name.endsWith(".class") || !(name.startsWith(PREFIXES[0] + "/") || name.startsWith(PREFIXES[1] + "/"))) {
                continue;
            }
            String className = name.substring(0, name.length() - 6).replace('/', '.');
            if (!seen.add(className)) continue;
            try (InputStream in = jar.getInputStream(e)) {
                consider(className, readAll(in), loader);
            }
        }
    }

    private static void consider(String className, byte[] bytes, ClassLoader loader) {
        // A byte match can hit the name in any constant, not just an annotation, so the
        // getAnnotation and isAssignableFrom checks below do the real filtering.
        boolean routed = contains(bytes, ROUTE_MARK);
        boolean serializer = contains(bytes, SERIALIZER_MARK);
        if (!routed && !serializer) return;
        Class<?> c;
        try {
            // Passing false means the static initializers of scanned classes do not run during the
            // scan.
            c = Class.forName(className, false, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            Log.w(TAG, "cannot load " + className + ": " + e);
            return;
        }
        Route route = routed ? c.getAnnotation(Route.class) : null;
        if (route != null) {
            Class<?> old = routes.put(route.path(), c);
            // On a duplicate path the class met first in scan order stays, so class path order
            // decides the winner.
            if (old != null && old != c) {
                Log.w(TAG, "path " + route.path() + " on both " + old.getName() + " and " + c.getName() + "; keeping the first");
                routes.put(route.path(), old);
            }
        }
        if (serializer && serializerClass == null && SerializationService.class.isAssignableFrom(c)
                && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
            serializerClass = c;
        }
    }

    private static boolean contains(byte[] data, byte[] mark) {
        outer:
        for (int i = 0, last = data.length - mark.length; i <= last; i++) {
            for (int j = 0; j < mark.length; j++) {
                if (data[i + j] != mark[j]) continue outer;
            }
            return true;
        }
        return false;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
