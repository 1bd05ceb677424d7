/*
 * Keeps one inflated layout in the public cachedView field so that a subclass can hand the same
 * view tree back each time its view is created. onCreateView itself only defers to Fragment.
 */
package com.jieli.haigou.ui2.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CachedViewFragment extends Fragment
{
    public View cachedView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // Inflates the layout only once and detaches it from any previous parent before reuse
    public View inflateCachedView(LayoutInflater inflater, ViewGroup container, int layoutId)
    {
        // After the first call, layoutId is ignored. A later call with a different id still
        // returns the first view.
        if (cachedView == null)
        {
            // With attachToRoot false, the container supplies layout params but the view is not
            // added to it, so the caller decides where it is attached.
            cachedView = inflater.inflate(layoutId, container, false);
        }

        // A View may have only one parent. Handing back a view that is still attached would make
        // the next addView throw IllegalStateException.
        ViewGroup parent = (ViewGroup) cachedView.getParent();
        if (parent != null)
        {
            parent.removeView(cachedView);
        }

        return cachedView;
    }
}
