/*
 * Gives typed access to the views of the activity_registro layout, whose root is a RelativeLayout:
 * two buttons, a checkbox, three EditText fields, a nested LinearLayout, two radio buttons and two
 * text views. inflate creates the tree, attaches it to a parent only on request, and passes the
 * root to bind. bind searches for eleven IDs one after another, stopping at the first that is
 * missing, and calls the constructor only when all have been found. The missing ID's resource name
 * goes into the NullPointerException message.
 */
package com.example.botonrosav6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.botonrosav6.R;

public final class ActivityRegistroBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the other screens in this package, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bttFechaNacimiento;

  @NonNull
  public final Button bttRegistrarUsuario;

  @NonNull
  public final CheckBox chbAceptarRegistro;

  @NonNull
  public final EditText edtContrasenaRegistro;

  @NonNull
  public final EditText edtCorreoRegistro;

  @NonNull
  public final EditText edtNombreRegistro;

  /**
   * A LinearLayout nested in the RelativeLayout root; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout lnlRegistro;

  /**
   * Held as separate fields. Nothing in this binding links rdbHombre and rdbMujer, so any grouping
   * between them comes from the layout.
   */
  @NonNull
  public final RadioButton rdbHombre;

  @NonNull
  public final RadioButton rdbMujer;

  @NonNull
  public final TextView txvIniciarLogin;

  @NonNull
  public final TextView txvTieneCuenta;

  /**
   * Private; bind is the sole caller, passing eleven checked views and the root.
   */
  private ActivityRegistroBinding(@NonNull RelativeLayout rootView,
      @NonNull Button bttFechaNacimiento, @NonNull Button bttRegistrarUsuario,
      @NonNull CheckBox chbAceptarRegistro, @NonNull EditText edtContrasenaRegistro,
      @NonNull EditText edtCorreoRegistro, @NonNull EditText edtNombreRegistro,
      @NonNull LinearLayout lnlRegistro, @NonNull RadioButton rdbHombre,
      @NonNull RadioButton rdbMujer, @NonNull TextView txvIniciarLogin,
      @NonNull TextView txvTieneCuenta) {
    this.rootView = rootView;
    this.bttFechaNacimiento = bttFechaNacimiento;
    this.bttRegistrarUsuario = bttRegistrarUsuario;
    this.chbAceptarRegistro = chbAceptarRegistro;
    this.edtContrasenaRegistro = edtContrasenaRegistro;
    this.edtCorreoRegistro = edtCorreoRegistro;
    this.edtNombreRegistro = edtNombreRegistro;
    this.lnlRegistro = lnlRegistro;
    this.rdbHombre = rdbHombre;
    this.rdbMujer = rdbMujer;
    this.txvIniciarLogin = txvIniciarLogin;
    this.txvTieneCuenta = txvTieneCuenta;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach; the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a parent given here only produces layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_registro, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eleven lookups run in field order, and each one runs only if every earlier one
    // succeeded. For example, if rdbMujer is absent, eight views have already been found, and the
    // break leaves id equal to R.id.rdbMujer.
    missingId: {
      id = R.id.bttFechaNacimiento;
      Button bttFechaNacimiento = ViewBindings.findChildViewById(rootView, id);
      if (bttFechaNacimiento == null) {
        break missingId;
      }

      id = R.id.bttRegistrarUsuario;
      Button bttRegistrarUsuario = ViewBindings.findChildViewById(rootView, id);
      if (bttRegistrarUsuario == null) {
        break missingId;
      }

      id = R.id.chbAceptarRegistro;
      CheckBox chbAceptarRegistro = ViewBindings.findChildViewById(rootView, id);
      if (chbAceptarRegistro == null) {
        break missingId;
      }

      id = R.id.edtContrasenaRegistro;
      EditText edtContrasenaRegistro = ViewBindings.findChildViewById(rootView, id);
      if (edtContrasenaRegistro == null) {
        break missingId;
      }

      id = R.id.edtCorreoRegistro;
      EditText edtCorreoRegistro = ViewBindings.findChildViewById(rootView, id);
      if (edtCorreoRegistro == null) {
        break missingId;
      }

      id = R.id.edtNombreRegistro;
      EditText edtNombreRegistro = ViewBindings.findChildViewById(rootView, id);
      if (edtNombreRegistro == null) {
        break missingId;
      }

      // The nested container is required too: if the layout drops it, bind fails here even when
      // the widgets are present.
      id = R.id.lnlRegistro;
      LinearLayout lnlRegistro = ViewBindings.findChildViewById(rootView, id);
      if (lnlRegistro == null) {
        break missingId;
      }

      id = R.id.rdbHombre;
      RadioButton rdbHombre = ViewBindings.findChildViewById(rootView, id);
      if (rdbHombre == null) {
        break missingId;
      }

      id = R.id.rdbMujer;
      RadioButton rdbMujer = ViewBindings.findChildViewById(rootView, id);
      if (rdbMujer == null) {
        break missingId;
      }

      id = R.id.txvIniciarLogin;
      TextView txvIniciarLogin = ViewBindings.findChildViewById(rootView, id);
      if (txvIniciarLogin == null) {
        break missingId;
      }

      id = R.id.txvTieneCuenta;
      TextView txvTieneCuenta = ViewBindings.findChildViewById(rootView, id);
      if (txvTieneCuenta == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is anything but a RelativeLayout.
      return new ActivityRegistroBinding((RelativeLayout) rootView, bttFechaNacimiento,
          bttRegistrarUsuario, chbAceptarRegistro, edtContrasenaRegistro, edtCorreoRegistro,
          edtNombreRegistro, lnlRegistro, rdbHombre, rdbMujer, txvIniciarLogin, txvTieneCuenta);
    }
    // Reached only via break, so id names exactly the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
