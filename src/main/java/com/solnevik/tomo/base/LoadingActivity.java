/*
 * Contract for lifecycle-aware screens that can turn a loading state on or off.
 */
package com.solnevik.tomo.base;

import androidx.lifecycle.LifecycleOwner;

public interface LoadingActivity  extends LifecycleOwner {
    void setLoading(boolean loading);
}
