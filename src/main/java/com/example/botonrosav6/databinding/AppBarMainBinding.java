/*
 * Binds the app bar layout. bind looks up the toolbar by its id under the given root and casts the
 * root to CoordinatorLayout. If the toolbar is not found, it throws with the missing id's resource
 * name. MainActivity reaches this binding through binding.appBarMain and makes the toolbar its
 * action bar.
 */
package com.example.botonrosav6.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.botonrosav6.R;

/**
 * Binds R.layout.app_bar_main, included by activity_main: the toolbar over the fragment container.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    // findChildViewById searches only the views inside rootView.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      // getResourceName turns the int id into its readable name, which makes the error message
      // point to the right view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
    return new AppBarMainBinding((CoordinatorLayout) rootView, toolbar);
  }
}
