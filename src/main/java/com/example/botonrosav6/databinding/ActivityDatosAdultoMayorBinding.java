/*
 * Binds the activity_datos_adulto_mayor layout, rooted in a LinearLayout, to 28 typed view
 * references held in public final fields. The two inflate overloads turn the layout into a view
 * tree and hand its root to bind, and bind can also be called directly on a tree that is already
 * inflated. bind looks up each id in a fixed order and calls the private constructor only when
 * every lookup succeeds, so a returned binding never holds a null view. The first id not found
 * aborts the whole bind with a NullPointerException that names it.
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
 * Implements ViewBinding, whose getRoot here returns the LinearLayout that bind received, while
 * the fields give direct access to its children.
 */
public final class ActivityDatosAdultoMayorBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is final, set once by the private constructor, and non-null, because bind
   * constructs the object only after all of its lookups have returned a view.
   */
  @NonNull
  public final Button bttAgregarContactoCinco;

  @NonNull
  public final Button bttAgregarContactoCuatro;

  @NonNull
  public final Button bttAgregarContactoDos;

  @NonNull
  public final Button bttAgregarContactoTres;

  @NonNull
  public final Button bttAgregarContactoUno;

  @NonNull
  public final Button bttCancelarDatosAdulto;

  @NonNull
  public final Button bttGuardarDatosAdulto;

  @NonNull
  public final EditText edtAlergiaAdulto;

  @NonNull
  public final EditText edtContactoCinco;

  @NonNull
  public final EditText edtContactoCuatro;

  @NonNull
  public final EditText edtContactoDos;

  @NonNull
  public final EditText edtContactoTres;

  @NonNull
  public final EditText edtContactoUno;

  @NonNull
  public final EditText edtEnfermedadAdulto;

  @NonNull
  public final EditText edtMensaje;

  @NonNull
  public final EditText edtNombreAdulto;

  @NonNull
  public final ImageView imgBtn1;

  @NonNull
  public final ImageView imgBtn2;

  @NonNull
  public final LinearLayout lnlDatoAdulto;

  @NonNull
  public final LinearLayout lnrBotonFisico;

  @NonNull
  public final ScrollView scvDatoAdulto;

  @NonNull
  public final Spinner spnBtn;

  @NonNull
  public final TextView txvAlergia;

  @NonNull
  public final TextView txvContactoAdulto;

  @NonNull
  public final TextView txvDatoAdulto;

  @NonNull
  public final TextView txvEnfermedadAdulto;

  @NonNull
  public final TextView txvMensajeAdulto;

  @NonNull
  public final TextView txvNombreAdulto;

  /**
   * Private, so instances come only from bind; it stores the arguments as given and performs no
   * checks, relying on bind to have found each one.
   */
  private ActivityDatosAdultoMayorBinding(@NonNull LinearLayout rootView,
      @NonNull Button bttAgregarContactoCinco, @NonNull Button bttAgregarContactoCuatro,
      @NonNull Button bttAgregarContactoDos, @NonNull Button bttAgregarContactoTres,
      @NonNull Button bttAgregarContactoUno, @NonNull Button bttCancelarDatosAdulto,
      @NonNull Button bttGuardarDatosAdulto, @NonNull EditText edtAlergiaAdulto,
      @NonNull EditText edtContactoCinco, @NonNull EditText edtContactoCuatro,
      @NonNull EditText edtContactoDos, @NonNull EditText edtContactoTres,
      @NonNull EditText edtContactoUno, @NonNull EditText edtEnfermedadAdulto,
      @NonNull EditText edtMensaje, @NonNull EditText edtNombreAdulto, @NonNull ImageView imgBtn1,
      @NonNull ImageView imgBtn2, @NonNull LinearLayout lnlDatoAdulto,
      @NonNull LinearLayout lnrBotonFisico, @NonNull ScrollView scvDatoAdulto,
      @NonNull Spinner spnBtn, @NonNull TextView txvAlergia, @NonNull TextView txvContactoAdulto,
      @NonNull TextView txvDatoAdulto, @NonNull TextView txvEnfermedadAdulto,
      @NonNull TextView txvMensajeAdulto, @NonNull TextView txvNombreAdulto) {
    this.rootView = rootView;
    this.bttAgregarContactoCinco = bttAgregarContactoCinco;
    this.bttAgregarContactoCuatro = bttAgregarContactoCuatro;
    this.bttAgregarContactoDos = bttAgregarContactoDos;
    this.bttAgregarContactoTres = bttAgregarContactoTres;
    this.bttAgregarContactoUno = bttAgregarContactoUno;
    this.bttCancelarDatosAdulto = bttCancelarDatosAdulto;
    this.bttGuardarDatosAdulto = bttGuardarDatosAdulto;
    this.edtAlergiaAdulto = edtAlergiaAdulto;
    this.edtContactoCinco = edtContactoCinco;
    this.edtContactoCuatro = edtContactoCuatro;
    this.edtContactoDos = edtContactoDos;
    this.edtContactoTres = edtContactoTres;
    this.edtContactoUno = edtContactoUno;
    this.edtEnfermedadAdulto = edtEnfermedadAdulto;
    this.edtMensaje = edtMensaje;
    this.edtNombreAdulto = edtNombreAdulto;
    this.imgBtn1 = imgBtn1;
    this.imgBtn2 = imgBtn2;
    this.lnlDatoAdulto = lnlDatoAdulto;
    this.lnrBotonFisico = lnrBotonFisico;
    this.scvDatoAdulto = scvDatoAdulto;
    this.spnBtn = spnBtn;
    this.txvAlergia = txvAlergia;
    this.txvContactoAdulto = txvContactoAdulto;
    this.txvDatoAdulto = txvDatoAdulto;
    this.txvEnfermedadAdulto = txvEnfermedadAdulto;
    this.txvMensajeAdulto = txvMensajeAdulto;
    this.txvNombreAdulto = txvNombreAdulto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on every call, the root that was handed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityDatosAdultoMayorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): with no parent, the root gets no
    // parent-derived layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatosAdultoMayorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout's own root rather than parent,
    // which bind needs; parent is still passed so that the root's layout parameters are built for
    // that parent.
    View root = inflater.inflate(R.layout.activity_datos_adulto_mayor, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws for a missing id, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Accepts a root that must be a LinearLayout; a root of another class fails the cast at the
   * constructor call with a ClassCastException, and only after all lookups have passed.
   */
  @NonNull
  public static ActivityDatosAdultoMayorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup break straight to the error path below with id
    // still holding the id that was not found; the block can only be left normally through its
    // final return.
    missingId: {
      // Example: if bttAgregarContactoCinco is found but bttAgregarContactoCuatro is not, the
      // break leaves id equal to R.id.bttAgregarContactoCuatro, none of the later ids are looked
      // up, and the exception names that id.
      id = R.id.bttAgregarContactoCinco;
      // findChildViewById yields null when no view with this id is found; its result is cast to
      // the declared type, so a view of another class under this id throws ClassCastException here
      // instead of reaching the null check.
      Button bttAgregarContactoCinco = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoCinco == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoCuatro;
      Button bttAgregarContactoCuatro = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoCuatro == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoDos;
      Button bttAgregarContactoDos = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoDos == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoTres;
      Button bttAgregarContactoTres = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoTres == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoUno;
      Button bttAgregarContactoUno = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoUno == null) {
        break missingId;
      }

      id = R.id.bttCancelarDatosAdulto;
      Button bttCancelarDatosAdulto = ViewBindings.findChildViewById(rootView, id);
      if (bttCancelarDatosAdulto == null) {
        break missingId;
      }

      id = R.id.bttGuardarDatosAdulto;
      Button bttGuardarDatosAdulto = ViewBindings.findChildViewById(rootView, id);
      if (bttGuardarDatosAdulto == null) {
        break missingId;
      }

      id = R.id.edtAlergiaAdulto;
      EditText edtAlergiaAdulto = ViewBindings.findChildViewById(rootView, id);
      if (edtAlergiaAdulto == null) {
        break missingId;
      }

      id = R.id.edtContactoCinco;
      EditText edtContactoCinco = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoCinco == null) {
        break missingId;
      }

      id = R.id.edtContactoCuatro;
      EditText edtContactoCuatro = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoCuatro == null) {
        break missingId;
      }

      id = R.id.edtContactoDos;
      EditText edtContactoDos = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoDos == null) {
        break missingId;
      }

      id = R.id.edtContactoTres;
      EditText edtContactoTres = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoTres == null) {
        break missingId;
      }

      id = R.id.edtContactoUno;
      EditText edtContactoUno = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoUno == null) {
        break missingId;
      }

      id = R.id.edtEnfermedadAdulto;
      EditText edtEnfermedadAdulto = ViewBindings.findChildViewById(rootView, id);
      if (edtEnfermedadAdulto == null) {
        break missingId;
      }

      id = R.id.edtMensaje;
      EditText edtMensaje = ViewBindings.findChildViewById(rootView, id);
      if (edtMensaje == null) {
        break missingId;
      }

      id = R.id.edtNombreAdulto;
      EditText edtNombreAdulto = ViewBindings.findChildViewById(rootView, id);
      if (edtNombreAdulto == null) {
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

      id = R.id.lnlDatoAdulto;
      LinearLayout lnlDatoAdulto = ViewBindings.findChildViewById(rootView, id);
      if (lnlDatoAdulto == null) {
        break missingId;
      }

      id = R.id.lnrBotonFisico;
      LinearLayout lnrBotonFisico = ViewBindings.findChildViewById(rootView, id);
      if (lnrBotonFisico == null) {
        break missingId;
      }

      id = R.id.scvDatoAdulto;
      ScrollView scvDatoAdulto = ViewBindings.findChildViewById(rootView, id);
      if (scvDatoAdulto == null) {
        break missingId;
      }

      id = R.id.spnBtn;
      Spinner spnBtn = ViewBindings.findChildViewById(rootView, id);
      if (spnBtn == null) {
        break missingId;
      }

      id = R.id.txvAlergia;
      TextView txvAlergia = ViewBindings.findChildViewById(rootView, id);
      if (txvAlergia == null) {
        break missingId;
      }

      id = R.id.txvContactoAdulto;
      TextView txvContactoAdulto = ViewBindings.findChildViewById(rootView, id);
      if (txvContactoAdulto == null) {
        break missingId;
      }

      id = R.id.txvDatoAdulto;
      TextView txvDatoAdulto = ViewBindings.findChildViewById(rootView, id);
      if (txvDatoAdulto == null) {
        break missingId;
      }

      id = R.id.txvEnfermedadAdulto;
      TextView txvEnfermedadAdulto = ViewBindings.findChildViewById(rootView, id);
      if (txvEnfermedadAdulto == null) {
        break missingId;
      }

      id = R.id.txvMensajeAdulto;
      TextView txvMensajeAdulto = ViewBindings.findChildViewById(rootView, id);
      if (txvMensajeAdulto == null) {
        break missingId;
      }

      // Last of the 28 lookups; control reaches the return below only after every one has produced
      // a non-null view.
      id = R.id.txvNombreAdulto;
      TextView txvNombreAdulto = ViewBindings.findChildViewById(rootView, id);
      if (txvNombreAdulto == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly, because neighbouring
      // parameters often share a type and a swap would still compile while wiring fields to the
      // wrong views.
      return new ActivityDatosAdultoMayorBinding((LinearLayout) rootView,
          bttAgregarContactoCinco, bttAgregarContactoCuatro, bttAgregarContactoDos,
          bttAgregarContactoTres, bttAgregarContactoUno, bttCancelarDatosAdulto,
          bttGuardarDatosAdulto, edtAlergiaAdulto, edtContactoCinco, edtContactoCuatro,
          edtContactoDos, edtContactoTres, edtContactoUno, edtEnfermedadAdulto, edtMensaje,
          edtNombreAdulto, imgBtn1, imgBtn2, lnlDatoAdulto, lnrBotonFisico, scvDatoAdulto,
          spnBtn, txvAlergia, txvContactoAdulto, txvDatoAdulto, txvEnfermedadAdulto,
          txvMensajeAdulto, txvNombreAdulto);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message. This local variable may reuse the label's name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed or returned on this path, so callers fail at bind time rather than
    // later on an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
