/*
 * Application that stores itself in a static field during onCreate, so the static helpers can
 * reach its class loader and assets. showFragment and closeFragment move between screens through
 * the caller's parent fragment manager.
 */
package com.seattleclouds;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import strings.StringUtils;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static void showFragment(FragmentInfo info, Fragment from) {
        FragmentManager manager = from.getParentFragmentManager();
        Fragment fragment = manager.getFragmentFactory().instantiate(instance.getClassLoader(), info.className);
        fragment.setArguments(info.args);
        // Replaces the container that holds from and records a back-stack entry, so closeFragment
        // or back returns to from.
        manager.beginTransaction().replace(from.getId(), fragment).addToBackStack(null).commit();
    }

    public static void closeFragment(Fragment fragment) {
        fragment.getParentFragmentManager().popBackStack();
    }

    public static String resolveResourceUrl(String name) {
        return StringUtils.isNotEmpty(name) ? "file:///android_asset/" + name : null;
    }
}
