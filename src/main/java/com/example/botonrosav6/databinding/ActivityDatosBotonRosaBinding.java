/*
 * Binds the activity_datos_boton_rosa layout, rooted in a LinearLayout, to 22 typed view
 * references in public final fields, following the same inflate-then-bind path as the other
 * binding classes here. bind looks up every id in a fixed order and constructs the object only
 * after all 22 lookups succeed, so no field is ever null. The first id that is not found stops the
 * lookups and is reported by name in a NullPointerException. imgBtn1, imgBtn2, lnrBotonFisico and
 * spnBtn are looked up under the same R.id constants as in ActivityDatosAdultoMayorBinding.
 */
package com.example.botonrosav6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.botonrosav6.R;

/**
 * Implements ViewBinding; getRoot returns the LinearLayout given to bind, and the fields give
 * direct access to its children.
 */
public final class ActivityDatosBotonRosaBinding implements ViewBinding {
  /**
   * Private root reference, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All view fields are final and assigned once in the private constructor; bind never constructs
   * an instance with a missing view, so none of them is null.
   */
  @NonNull
  public final Button bttAgregarContactoCincoRosa;

  @NonNull
  public final Button bttAgregarContactoCuatroRosa;

  @NonNull
  public final Button bttAgregarContactoDosRosa;

  @NonNull
  public final Button bttAgregarContactoTresRosa;

  @NonNull
  public final Button bttAgregarContactoUnoRosa;

  @NonNull
  public final Button bttCancelarBR;

  @NonNull
  public final Button bttGuardarDatosBR;

  @NonNull
  public final EditText edtContactoCincoRosa;

  @NonNull
  public final EditText edtContactoCuatroRosa;

  @NonNull
  public final EditText edtContactoDosRosa;

  @NonNull
  public final EditText edtContactoTresRosa;

  @NonNull
  public final EditText edtContactoUnoRosa;

  @NonNull
  public final EditText edtMensajeRosa;

  @NonNull
  public final EditText edtSenaParticular;

  @NonNull
  public final ImageView imgBtn1;

  @NonNull
  public final ImageView imgBtn2;

  @NonNull
  public final LinearLayout lnlBotonRosa;

  @NonNull
  public final LinearLayout lnrBotonFisico;

  @NonNull
  public final ScrollView scvDatoBotonRosa;

  @NonNull
  public final Spinner spnBtn;

  @NonNull
  public final TextView txvDatoBotonRosa;

  @NonNull
  public final TextView txvDescripcion;

  /**
   * Reachable only from bind; copies its 22 view arguments into the fields without checking them.
   */
  private ActivityDatosBotonRosaBinding(@NonNull LinearLayout rootView,
      @NonNull Button bttAgregarContactoCincoRosa, @NonNull Button bttAgregarContactoCuatroRosa,
      @NonNull Button bttAgregarContactoDosRosa, @NonNull Button bttAgregarContactoTresRosa,
      @NonNull Button bttAgregarContactoUnoRosa, @NonNull Button bttCancelarBR,
      @NonNull Button bttGuardarDatosBR, @NonNull EditText edtContactoCincoRosa,
      @NonNull EditText edtContactoCuatroRosa, @NonNull EditText edtContactoDosRosa,
      @NonNull EditText edtContactoTresRosa, @NonNull EditText edtContactoUnoRosa,
      @NonNull EditText edtMensajeRosa, @NonNull EditText edtSenaParticular,
      @NonNull ImageView imgBtn1, @NonNull ImageView imgBtn2, @NonNull LinearLayout lnlBotonRosa,
      @NonNull LinearLayout lnrBotonFisico, @NonNull ScrollView scvDatoBotonRosa,
      @NonNull Spinner spnBtn, @NonNull TextView txvDatoBotonRosa,
      @NonNull TextView txvDescripcion) {
    this.rootView = rootView;
    this.bttAgregarContactoCincoRosa = bttAgregarContactoCincoRosa;
    this.bttAgregarContactoCuatroRosa = bttAgregarContactoCuatroRosa;
    this.bttAgregarContactoDosRosa = bttAgregarContactoDosRosa;
    this.bttAgregarContactoTresRosa = bttAgregarContactoTresRosa;
    this.bttAgregarContactoUnoRosa = bttAgregarContactoUnoRosa;
    this.bttCancelarBR = bttCancelarBR;
    this.bttGuardarDatosBR = bttGuardarDatosBR;
    this.edtContactoCincoRosa = edtContactoCincoRosa;
    this.edtContactoCuatroRosa = edtContactoCuatroRosa;
    this.edtContactoDosRosa = edtContactoDosRosa;
    this.edtContactoTresRosa = edtContactoTresRosa;
    this.edtContactoUnoRosa = edtContactoUnoRosa;
    this.edtMensajeRosa = edtMensajeRosa;
    this.edtSenaParticular = edtSenaParticular;
    this.imgBtn1 = imgBtn1;
    this.imgBtn2 = imgBtn2;
    this.lnlBotonRosa = lnlBotonRosa;
    this.lnrBotonFisico = lnrBotonFisico;
    this.scvDatoBotonRosa = scvDatoBotonRosa;
    this.spnBtn = spnBtn;
    this.txvDatoBotonRosa = txvDatoBotonRosa;
    this.txvDescripcion = txvDescripcion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatosBotonRosaBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root is neither given parent layout
    // parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatosBotonRosaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root itself; parent, when
    // present, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_datos_boton_rosa, parent, false);
    // Attachment happens here by hand, so attachToParent true needs a non-null parent or addView
    // fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because an id is missing, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast at the constructor call; each lookup result is
   * also cast to its field type, so a view of the wrong class throws ClassCastException rather
   * than counting as missing.
   */
  @NonNull
  public static ActivityDatosBotonRosaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id set to the id that failed; a run where
    // every lookup succeeds leaves the block only by the return at its end.
    missingId: {
      id = R.id.bttAgregarContactoCincoRosa;
      Button bttAgregarContactoCincoRosa = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoCincoRosa == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoCuatroRosa;
      Button bttAgregarContactoCuatroRosa = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoCuatroRosa == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoDosRosa;
      Button bttAgregarContactoDosRosa = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoDosRosa == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoTresRosa;
      Button bttAgregarContactoTresRosa = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoTresRosa == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoUnoRosa;
      Button bttAgregarContactoUnoRosa = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoUnoRosa == null) {
        break missingId;
      }

      // Example: with the five bttAgregarContacto...Rosa buttons all present but bttCancelarBR
      // absent, the break here leaves id equal to R.id.bttCancelarBR, the remaining lookups are
      // skipped, and the message ends with that id's resource name.
      id = R.id.bttCancelarBR;
      Button bttCancelarBR = ViewBindings.findChildViewById(rootView, id);
      if (bttCancelarBR == null) {
        break missingId;
      }

      id = R.id.bttGuardarDatosBR;
      Button bttGuardarDatosBR = ViewBindings.findChildViewById(rootView, id);
      if (bttGuardarDatosBR == null) {
        break missingId;
      }

      id = R.id.edtContactoCincoRosa;
      EditText edtContactoCincoRosa = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoCincoRosa == null) {
        break missingId;
      }

      id = R.id.edtContactoCuatroRosa;
      EditText edtContactoCuatroRosa = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoCuatroRosa == null) {
        break missingId;
      }

      id = R.id.edtContactoDosRosa;
      EditText edtContactoDosRosa = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoDosRosa == null) {
        break missingId;
      }

      id = R.id.edtContactoTresRosa;
      EditText edtContactoTresRosa = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoTresRosa == null) {
        break missingId;
      }

      id = R.id.edtContactoUnoRosa;
      EditText edtContactoUnoRosa = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoUnoRosa == null) {
        break missingId;
      }

      id = R.id.edtMensajeRosa;
      EditText edtMensajeRosa = ViewBindings.findChildViewById(rootView, id);
      if (edtMensajeRosa == null) {
        break missingId;
      }

      id = R.id.edtSenaParticular;
      EditText edtSenaParticular = ViewBindings.findChildViewById(rootView, id);
      if (edtSenaParticular == null) {
        break missingId;
      }

      id = R.id.imgBtn1;
      ImageView imgBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn1 == null) {
        break missingId;
      }

      id = R.id.imgBtn2;
      ImageView imgBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn2 == null) {
        break missingId;
      }

      id = R.id.lnlBotonRosa;
      LinearLayout lnlBotonRosa = ViewBindings.findChildViewById(rootView, id);
      if (lnlBotonRosa == null) {
        break missingId;
      }

      id = R.id.lnrBotonFisico;
      LinearLayout lnrBotonFisico = ViewBindings.findChildViewById(rootView, id);
      if (lnrBotonFisico == null) {
        break missingId;
      }

      id = R.id.scvDatoBotonRosa;
      ScrollView scvDatoBotonRosa = ViewBindings.findChildViewById(rootView, id);
      if (scvDatoBotonRosa == null) {
        break missingId;
      }

      id = R.id.spnBtn;
      Spinner spnBtn = ViewBindings.findChildViewById(rootView, id);
      if (spnBtn == null) {
        break missingId;
      }

      id = R.id.txvDatoBotonRosa;
      TextView txvDatoBotonRosa = ViewBindings.findChildViewById(rootView, id);
      if (txvDatoBotonRosa == null) {
        break missingId;
      }

      // Last of the 22 lookups; getting past it means every required view exists.
      id = R.id.txvDescripcion;
      TextView txvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (txvDescripcion == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; many neighbours share a type, so a
      // reordering would still compile but attach fields to the wrong views.
      return new ActivityDatosBotonRosaBinding((LinearLayout) rootView,
          bttAgregarContactoCincoRosa, bttAgregarContactoCuatroRosa, bttAgregarContactoDosRosa,
          bttAgregarContactoTresRosa, bttAgregarContactoUnoRosa, bttCancelarBR, bttGuardarDatosBR,
          edtContactoCincoRosa, edtContactoCuatroRosa, edtContactoDosRosa, edtContactoTresRosa,
          edtContactoUnoRosa, edtMensajeRosa, edtSenaParticular, imgBtn1, imgBtn2, lnlBotonRosa,
          lnrBotonFisico, scvDatoBotonRosa, spnBtn, txvDatoBotonRosa, txvDescripcion);
    }
    // Only reached by a break; getResourceName expands the numeric id to its package:type/entry
    // name, and this variable may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind fails here, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
