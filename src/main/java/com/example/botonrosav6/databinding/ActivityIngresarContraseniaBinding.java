/*
 * Gives typed access to the views of the activity_ingresar_contrasenia layout: a LinearLayout
 * root, a save button, two EditText fields and a TextView. inflate builds the layout, attaches it
 * only when asked, and hands the root to bind. bind finds the four children in order and builds
 * the object only when every one is present. Otherwise it throws NullPointerException naming the
 * first ID not found.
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

public final class ActivityIngresarContraseniaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGuardar;

  @NonNull
  public final EditText etContraseA1;

  @NonNull
  public final EditText etContraseA2;

  @NonNull
  public final TextView tvVista;

  /**
   * Only bind calls this, after it has checked each argument for null.
   */
  private ActivityIngresarContraseniaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGuardar, @NonNull EditText etContraseA1, @NonNull EditText etContraseA2,
      @NonNull TextView tvVista) {
    this.rootView = rootView;
    this.btnGuardar = btnGuardar;
    this.etContraseA1 = etContraseA1;
    this.etContraseA2 = etContraseA2;
    this.tvVista = tvVista;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngresarContraseniaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngresarContraseniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this step; the attach happens in
    // the next lines.
    View root = inflater.inflate(R.layout.activity_ingresar_contrasenia, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngresarContraseniaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first failed lookup, break skips the construction and keeps that ID in id for the
    // error message.
    missingId: {
      id = R.id.btn_guardar;
      Button btnGuardar = ViewBindings.findChildViewById(rootView, id);
      if (btnGuardar == null) {
        break missingId;
      }

      // The field is named etContraseA1 while the resource ID is et_contraseña1; this lookup is
      // what ties the two together.
      id = R.id.et_contraseña1;
      EditText etContraseA1 = ViewBindings.findChildViewById(rootView, id);
      if (etContraseA1 == null) {
        break missingId;
      }

      id = R.id.et_contraseña2;
      EditText etContraseA2 = ViewBindings.findChildViewById(rootView, id);
      if (etContraseA2 == null) {
        break missingId;
      }

      id = R.id.tv_vista;
      TextView tvVista = ViewBindings.findChildViewById(rootView, id);
      if (tvVista == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityIngresarContraseniaBinding((LinearLayout) rootView, btnGuardar,
          etContraseA1, etContraseA2, tvVista);
    }
    // The message carries the full resource name of the missing view rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
