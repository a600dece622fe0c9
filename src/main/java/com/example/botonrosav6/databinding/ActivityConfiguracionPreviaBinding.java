/*
 * Holds the activity_configuracion_previa layout's root, which must be a ConstraintLayout, and no
 * child views; the inflate overloads build the tree and pass its root to bind, which can also wrap
 * a tree that already exists.
 */
package com.example.botonrosav6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.botonrosav6.R;

public final class ActivityConfiguracionPreviaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityConfiguracionPreviaBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfiguracionPreviaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfiguracionPreviaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_configuracion_previa, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfiguracionPreviaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityConfiguracionPreviaBinding((ConstraintLayout) rootView);
  }
}
