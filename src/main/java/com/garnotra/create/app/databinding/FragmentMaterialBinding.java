/*
 * Wraps the fragment_material layout, a LinearLayoutCompat root holding an ImageView, a TabLayout
 * and a ViewPager2. The inflate overloads build the tree and hand it to bind, which resolves
 * btSearch, tabBar and viewPager in that order and throws on the first one absent. Otherwise bind
 * returns a binding holding all three views plus the root.
 */
package com.garnotra.create.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garnotra.create.app.R;

public final class FragmentMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMaterialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btSearch, @NonNull TabLayout tabBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent, if any, only shapes layout params, and
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If btSearch and viewPager are both absent, the message names btSearch, since id is
      // reassigned before each lookup.
      id = R.id.btSearch;
      ImageView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.tabBar;
      TabLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FragmentMaterialBinding((LinearLayoutCompat) rootView, btSearch, tabBar, viewPager);
    }
    // Reached only by a break, with id still set to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
