/*
 * On start the application publishes itself through getInstance, primes StringUtil, and restores
 * the logged-in user from the "user" preferences, where it is stored as Gson JSON. setUser keeps
 * the field and the preferences in step, while isLogin only checks the field. A lifecycle callback
 * keeps a list of live activities, which destoryOther walks to finish all but one class. The
 * version name and code are read from the package manager on each call.
 */
package com.ralrevel.dspbyg;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.gy.mbaselibrary.utils.StringUtil;
import com.ralrevel.dspbyg.bean.UserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: the logged-in user (kept in preferences across starts), the app's version and
 * id, and the open activities, so that destoryOther can close all but one.
 */
public class ProjectApp extends Application {
    private static final String APPID = "dspbyg";
    /**
     * Set in onCreate; null until the application has been created.
     */
    private static ProjectApp instance;
    /**
     * Filled and emptied only by the lifecycle callbacks below, in creation order.
     */
    private final List<Activity> activities = new ArrayList<>();
    private UserBean user;

    public static ProjectApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so everything that runs from here on can call getInstance.
        instance = this;
        StringUtil.init(this);
        String json = getPreferences().getString("user", null);
        if (json != null) {
            // Restores the user that setUser saved, so a login survives a restart.
            user = new Gson().fromJson(json, UserBean.class);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private SharedPreferences getPreferences() {
        return getSharedPreferences("user", MODE_PRIVATE);
    }

    public UserBean getLoginUser() {
        return user;
    }

    /**
     * Sets the logged-in user, or logs out with null; kept across starts.
     */
    public void setUser(UserBean user) {
        this.user = user;
        if (user == null) {
            // apply writes in the background, but the field has already changed, so isLogin
            // answers correctly at once.
            getPreferences().edit().remove("user").apply();
        } else {
            getPreferences().edit().putString("user", new Gson().toJson(user)).apply();
        }
    }

    public boolean isLogin() {
        return user != null;
    }

    public String getAppid() {
        return APPID;
    }

    public String getVersionName() {
        return getPackageInfo().versionName;
    }

    public int getVersionCode() {
        return getPackageInfo().versionCode;
    }

    private PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package does not fail in practice; the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Closes every open activity except those of the given class.
     */
    public void destoryOther(Class<?> keep) {
        // Iterates a copy because onActivityDestroyed removes entries from activities.
        for (Activity activity : new ArrayList<>(activities)) {
            // An exact class match: subclasses of keep are finished too.
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }
}
