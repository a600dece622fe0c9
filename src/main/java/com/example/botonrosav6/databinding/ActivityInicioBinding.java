/*
 * Gives typed access to the views of the activity_inicio layout: one image button, a progress bar
 * and a text view inside a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind looks up the three children in order and constructs the binding only when none is missing.
 * On a missing view it throws NullPointerException with that view's resource name.
 */
package com.example.botonrosav6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.botonrosav6.R;

public final class ActivityInicioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton IBlogo;

  @NonNull
  public final ProgressBar progreso;

  @NonNull
  public final TextView textView2;

  /**
   * Reachable only from bind, once all three views are confirmed present.
   */
  private ActivityInicioBinding(@NonNull LinearLayout rootView, @NonNull ImageButton IBlogo,
      @NonNull ProgressBar progreso, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.IBlogo = IBlogo;
    this.progreso = progreso;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInicioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInicioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only to produce layout params; attachment is done
    // explicitly next.
    View root = inflater.inflate(R.layout.activity_inicio, parent, false);
    if (attachToParent) {
      // NullPointerException results if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInicioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out with id still set to the ID that failed, so later IDs are
    // never searched.
    missingId: {
      id = R.id.IBlogo;
      ImageButton IBlogo = ViewBindings.findChildViewById(rootView, id);
      if (IBlogo == null) {
        break missingId;
      }

      id = R.id.progreso;
      ProgressBar progreso = ViewBindings.findChildViewById(rootView, id);
      if (progreso == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityInicioBinding((LinearLayout) rootView, IBlogo, progreso, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
