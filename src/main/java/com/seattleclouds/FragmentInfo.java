/*
 * Pairs a fragment class name with the arguments that App.showFragment gives to the new instance.
 */
package com.seattleclouds;

import android.os.Bundle;

public final class FragmentInfo {
    final String className;
    final Bundle args;

    public FragmentInfo(String className, Bundle args) {
        this.className = className;
        this.args = args;
    }
}
