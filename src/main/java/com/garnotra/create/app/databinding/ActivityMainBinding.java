/*
 * Binds the activity_main layout, rooted in a LinearLayoutCompat, to a ViewPager2 and a
 * BottomNavigationView. inflate builds the tree and calls bind, which looks up those two views by
 * ID, throws a NullPointerException naming the first missing one, and otherwise also exposes the
 * root itself through a second field.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garnotra.create.app.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The field name starts with a capital letter because it mirrors the resource ID VpHome.
   */
  @NonNull
  public final ViewPager2 VpHome;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * The same object as rootView; bind fills it by casting the root, not by a lookup, so it can
   * never cause the missing-view exception.
   */
  @NonNull
  public final LinearLayoutCompat root;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewPager2 VpHome, @NonNull BottomNavigationView bottomNavigation,
      @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.VpHome = VpHome;
    this.bottomNavigation = bottomNavigation;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only VpHome and bottomNavigation are searched for, in that order; id ends up naming whichever
   * of them returned null first.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.VpHome;
      ViewPager2 VpHome = ViewBindings.findChildViewById(rootView, id);
      if (VpHome == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // The root is taken as itself, so no lookup is needed for it and none can fail.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      // Passes the root twice, once for getRoot() and once for the public root field.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, VpHome, bottomNavigation, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
