/*
 * Gives typed access to the views of the activity_ingresar_codigo layout: a LinearLayout root, one
 * button, six EditText fields and a TextView. A caller gets an instance either from inflate, which
 * builds the layout and passes its root to bind, or from bind on a view tree it already has. bind
 * looks up each child by ID in a fixed order and calls the constructor only after all eight are
 * found. If any lookup comes back empty, it throws instead, naming that ID.
 */
package com.example.botonrosav6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.botonrosav6.R;

public final class ActivityIngresarCodigoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEnviar;

  @NonNull
  public final EditText etN1;

  @NonNull
  public final EditText etN2;

  @NonNull
  public final EditText etN3;

  @NonNull
  public final EditText etN4;

  @NonNull
  public final EditText etN5;

  @NonNull
  public final EditText etN6;

  @NonNull
  public final TextView tvVista;

  /**
   * Private, so every instance comes from bind, after all eight lookups have returned non-null
   * views.
   */
  private ActivityIngresarCodigoBinding(@NonNull LinearLayout rootView, @NonNull Button btnEnviar,
      @NonNull EditText etN1, @NonNull EditText etN2, @NonNull EditText etN3,
      @NonNull EditText etN4, @NonNull EditText etN5, @NonNull EditText etN6,
      @NonNull TextView tvVista) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.etN1 = etN1;
    this.etN2 = etN2;
    this.etN3 = etN3;
    this.etN4 = etN4;
    this.etN5 = etN5;
    this.etN6 = etN6;
    this.tvVista = tvVista;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngresarCodigoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place getRoot() into the screen
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngresarCodigoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only supplies layout params here,
    // and the attach happens below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_ingresar_codigo, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngresarCodigoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves the block while id still holds the ID that failed. For example, if et_n3
    // is absent, id equals R.id.et_n3 when control reaches the throw.
    missingId: {
      id = R.id.btn_enviar;
      Button btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.et_n1;
      EditText etN1 = ViewBindings.findChildViewById(rootView, id);
      if (etN1 == null) {
        break missingId;
      }

      id = R.id.et_n2;
      EditText etN2 = ViewBindings.findChildViewById(rootView, id);
      if (etN2 == null) {
        break missingId;
      }

      id = R.id.et_n3;
      EditText etN3 = ViewBindings.findChildViewById(rootView, id);
      if (etN3 == null) {
        break missingId;
      }

      id = R.id.et_n4;
      EditText etN4 = ViewBindings.findChildViewById(rootView, id);
      if (etN4 == null) {
        break missingId;
      }

      id = R.id.et_n5;
      EditText etN5 = ViewBindings.findChildViewById(rootView, id);
      if (etN5 == null) {
        break missingId;
      }

      id = R.id.et_n6;
      EditText etN6 = ViewBindings.findChildViewById(rootView, id);
      if (etN6 == null) {
        break missingId;
      }

      id = R.id.tv_vista;
      TextView tvVista = ViewBindings.findChildViewById(rootView, id);
      if (tvVista == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityIngresarCodigoBinding((LinearLayout) rootView, btnEnviar, etN1, etN2, etN3,
          etN4, etN5, etN6, tvVista);
    }
    // Reached only through a break, so getResourceName turns the first missing ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
