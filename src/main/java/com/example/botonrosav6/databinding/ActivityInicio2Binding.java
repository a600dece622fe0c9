/*
 * Gives typed access to the views of the activity_inicio2 layout: two image buttons, a progress
 * bar and a text view under a LinearLayout root. inflate creates the view tree, attaches it only
 * on request, and hands it to bind. bind resolves each child by ID in declaration order and
 * returns a binding only when all four exist. A missing view ends in NullPointerException naming
 * its resource.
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

public final class ActivityInicio2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton IBlogo1;

  @NonNull
  public final ImageButton IBlogo2;

  @NonNull
  public final ProgressBar progreso;

  @NonNull
  public final TextView textView2;

  /**
   * Private; bind is the only way in, and it supplies four views it has already checked.
   */
  private ActivityInicio2Binding(@NonNull LinearLayout rootView, @NonNull ImageButton IBlogo1,
      @NonNull ImageButton IBlogo2, @NonNull ProgressBar progreso, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.IBlogo1 = IBlogo1;
    this.IBlogo2 = IBlogo2;
    this.progreso = progreso;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInicio2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; the caller has to add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInicio2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the parent here only informs layout params.
    View root = inflater.inflate(R.layout.activity_inicio2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInicio2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if progreso is absent, the break fires with id equal to R.id.progreso, and that
    // name goes into the exception.
    missingId: {
      id = R.id.IBlogo1;
      ImageButton IBlogo1 = ViewBindings.findChildViewById(rootView, id);
      if (IBlogo1 == null) {
        break missingId;
      }

      id = R.id.IBlogo2;
      ImageButton IBlogo2 = ViewBindings.findChildViewById(rootView, id);
      if (IBlogo2 == null) {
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

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityInicio2Binding((LinearLayout) rootView, IBlogo1, IBlogo2, progreso,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
