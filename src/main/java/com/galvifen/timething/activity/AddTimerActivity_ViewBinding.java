/*
 * Binds the three annotated view fields of AddTimerActivity by id under a source view, which
 * defaults to the window's decor view. Each lookup throws, naming the field, when the view is
 * missing or has the wrong type. unbind nulls the fields.
 */
package com.galvifen.timething.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvifen.timething.timecomputer.R;

public class AddTimerActivity_ViewBinding implements Unbinder {
    private AddTimerActivity target;

    public AddTimerActivity_ViewBinding(AddTimerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddTimerActivity_ViewBinding(AddTimerActivity target, View source) {
        this.target = target;

        target.navigationView = Utils.findRequiredViewAsType(source, R.id.timer_navigation, "field 'navigationView'", BottomNavigationView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.content, "field 'mViewPager'", ViewPager.class);
        target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        AddTimerActivity target = this.target;
        // A second unbind call throws, because the first one clears target on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationView = null;
        target.mViewPager = null;
        target.mFab = null;
    }
}
