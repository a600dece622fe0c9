/*
 * Gives typed access to the views of the activity_inicio_sesion layout under a LinearLayout root:
 * a button, two EditText fields, a nested LinearLayout, a Switch and two text views. inflate
 * builds the tree, optionally attaches it to a parent, and hands the root to bind. bind searches
 * the root's descendants for seven IDs in a fixed order and constructs the binding only once all
 * are found. The first absent ID stops the search and is reported in a NullPointerException.
 */
package com.example.botonrosav6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.botonrosav6.R;

public final class ActivityInicioSesionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bttInicioL;

  @NonNull
  public final EditText edtContrasenaL;

  @NonNull
  public final EditText edtNombreL;

  /**
   * A container inside the root, separate from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout lnlLogin;

  /**
   * Typed as the framework Switch, so the layout must declare that widget class for this field to
   * hold it.
   */
  @NonNull
  public final Switch swtIniciarSesionL;

  @NonNull
  public final TextView txvRecuperarContrasenaL;

  @NonNull
  public final TextView txvRegistroL;

  /**
   * Only bind calls this, with seven child views it has checked plus the root.
   */
  private ActivityInicioSesionBinding(@NonNull LinearLayout rootView, @NonNull Button bttInicioL,
      @NonNull EditText edtContrasenaL, @NonNull EditText edtNombreL,
      @NonNull LinearLayout lnlLogin, @NonNull Switch swtIniciarSesionL,
      @NonNull TextView txvRecuperarContrasenaL, @NonNull TextView txvRegistroL) {
    this.rootView = rootView;
    this.bttInicioL = bttInicioL;
    this.edtContrasenaL = edtContrasenaL;
    this.edtNombreL = edtNombreL;
    this.lnlLogin = lnlLogin;
    this.swtIniciarSesionL = swtIniciarSesionL;
    this.txvRecuperarContrasenaL = txvRecuperarContrasenaL;
    this.txvRegistroL = txvRegistroL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInicioSesionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInicioSesionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches; a given parent contributes only layout
    // params.
    View root = inflater.inflate(R.layout.activity_inicio_sesion, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInicioSesionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. For example, if edtNombreL is missing, bttInicioL and
    // edtContrasenaL have already been found, and the break leaves id at R.id.edtNombreL.
    missingId: {
      id = R.id.bttInicioL;
      Button bttInicioL = ViewBindings.findChildViewById(rootView, id);
      if (bttInicioL == null) {
        break missingId;
      }

      id = R.id.edtContrasenaL;
      EditText edtContrasenaL = ViewBindings.findChildViewById(rootView, id);
      if (edtContrasenaL == null) {
        break missingId;
      }

      id = R.id.edtNombreL;
      EditText edtNombreL = ViewBindings.findChildViewById(rootView, id);
      if (edtNombreL == null) {
        break missingId;
      }

      // Looked up by its own ID like the other children, so this view must also exist for bind to
      // succeed.
      id = R.id.lnlLogin;
      LinearLayout lnlLogin = ViewBindings.findChildViewById(rootView, id);
      if (lnlLogin == null) {
        break missingId;
      }

      id = R.id.swtIniciarSesionL;
      Switch swtIniciarSesionL = ViewBindings.findChildViewById(rootView, id);
      if (swtIniciarSesionL == null) {
        break missingId;
      }

      id = R.id.txvRecuperarContrasenaL;
      TextView txvRecuperarContrasenaL = ViewBindings.findChildViewById(rootView, id);
      if (txvRecuperarContrasenaL == null) {
        break missingId;
      }

      id = R.id.txvRegistroL;
      TextView txvRegistroL = ViewBindings.findChildViewById(rootView, id);
      if (txvRegistroL == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException.
      return new ActivityInicioSesionBinding((LinearLayout) rootView, bttInicioL, edtContrasenaL,
          edtNombreL, lnlLogin, swtIniciarSesionL, txvRecuperarContrasenaL, txvRegistroL);
    }
    // Only reachable by break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
