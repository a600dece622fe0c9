/*
 * Binds the views of the activity_datos_negocio layout to typed, final fields so callers reach
 * each one without repeated lookups. Either inflate method builds the layout's view tree and hands
 * its root to bind. bind finds each required view by its R.id under that root, then passes all of
 * them, plus the root cast to LinearLayout, to the private constructor. Instances are created only
 * through bind, so every field is set once and is non-null. If any required view is absent, bind
 * throws instead of returning a partly filled object.
 */
package com.example.botonrosav6.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.botonrosav6.R;

/**
 * Implements ViewBinding with getRoot narrowed to LinearLayout, so callers get the layout's real
 * root type without a cast.
 */
public final class ActivityDatosNegocioBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object that was handed to bind,
   * after the cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds one view found by bind. Fields are final and assigned once in the
   * constructor, so a binding never switches to another view, though the views' own state (text,
   * visibility, listeners) can still change.
   */
  @NonNull
  public final Button bttAgregarContactoCincoNegocio;

  @NonNull
  public final Button bttAgregarContactoCuatroNegocio;

  @NonNull
  public final Button bttAgregarContactoDosNegocio;

  @NonNull
  public final Button bttAgregarContactoTresNegocio;

  @NonNull
  public final Button bttAgregarContactoUnoNegocio;

  @NonNull
  public final Button bttBuscarReferencia;

  @NonNull
  public final Button bttCancelarDatosNegocio;

  @NonNull
  public final Button bttGuardarDatosNegocio;

  @NonNull
  public final EditText edtContactoCincoNegocio;

  @NonNull
  public final EditText edtContactoCuatroNegocio;

  @NonNull
  public final EditText edtContactoDosNegocio;

  @NonNull
  public final EditText edtContactoTresNegocio;

  @NonNull
  public final EditText edtContactoUnoNegocio;

  @NonNull
  public final EditText edtDireccion;

  @NonNull
  public final EditText edtEncargado;

  @NonNull
  public final EditText edtGeoreferencia;

  @NonNull
  public final EditText edtNombreNegocio;

  @NonNull
  public final EditText edtReferencia;

  @NonNull
  public final EditText edtmensajeNegocio;

  /**
   * imgBtn1, imgBtn2, lnrBotonFisico and spnBtn use the same id names as in
   * ActivityDatosVehiculoBinding. R.id constants are shared across the app, so both bindings look
   * up the same id values, each under its own root.
   */
  @NonNull
  public final ImageView imgBtn1;

  @NonNull
  public final ImageView imgBtn2;

  @NonNull
  public final LinearLayout lnrBotonFisico;

  @NonNull
  public final Spinner spnBtn;

  @NonNull
  public final TextView txvNombreNegocio;

  private ActivityDatosNegocioBinding(@NonNull LinearLayout rootView,
      @NonNull Button bttAgregarContactoCincoNegocio,
      @NonNull Button bttAgregarContactoCuatroNegocio,
      @NonNull Button bttAgregarContactoDosNegocio,
      @NonNull Button bttAgregarContactoTresNegocio,
      @NonNull Button bttAgregarContactoUnoNegocio, @NonNull Button bttBuscarReferencia,
      @NonNull Button bttCancelarDatosNegocio, @NonNull Button bttGuardarDatosNegocio,
      @NonNull EditText edtContactoCincoNegocio, @NonNull EditText edtContactoCuatroNegocio,
      @NonNull EditText edtContactoDosNegocio, @NonNull EditText edtContactoTresNegocio,
      @NonNull EditText edtContactoUnoNegocio, @NonNull EditText edtDireccion,
      @NonNull EditText edtEncargado, @NonNull EditText edtGeoreferencia,
      @NonNull EditText edtNombreNegocio, @NonNull EditText edtReferencia,
      @NonNull EditText edtmensajeNegocio, @NonNull ImageView imgBtn1, @NonNull ImageView imgBtn2,
      @NonNull LinearLayout lnrBotonFisico, @NonNull Spinner spnBtn,
      @NonNull TextView txvNombreNegocio) {
    this.rootView = rootView;
    this.bttAgregarContactoCincoNegocio = bttAgregarContactoCincoNegocio;
    this.bttAgregarContactoCuatroNegocio = bttAgregarContactoCuatroNegocio;
    this.bttAgregarContactoDosNegocio = bttAgregarContactoDosNegocio;
    this.bttAgregarContactoTresNegocio = bttAgregarContactoTresNegocio;
    this.bttAgregarContactoUnoNegocio = bttAgregarContactoUnoNegocio;
    this.bttBuscarReferencia = bttBuscarReferencia;
    this.bttCancelarDatosNegocio = bttCancelarDatosNegocio;
    this.bttGuardarDatosNegocio = bttGuardarDatosNegocio;
    this.edtContactoCincoNegocio = edtContactoCincoNegocio;
    this.edtContactoCuatroNegocio = edtContactoCuatroNegocio;
    this.edtContactoDosNegocio = edtContactoDosNegocio;
    this.edtContactoTresNegocio = edtContactoTresNegocio;
    this.edtContactoUnoNegocio = edtContactoUnoNegocio;
    this.edtDireccion = edtDireccion;
    this.edtEncargado = edtEncargado;
    this.edtGeoreferencia = edtGeoreferencia;
    this.edtNombreNegocio = edtNombreNegocio;
    this.edtReferencia = edtReferencia;
    this.edtmensajeNegocio = edtmensajeNegocio;
    this.imgBtn1 = imgBtn1;
    this.imgBtn2 = imgBtn2;
    this.lnrBotonFisico = lnrBotonFisico;
    this.spnBtn = spnBtn;
    this.txvNombreNegocio = txvNombreNegocio;
  }

  /**
   * Returns the object stored by the constructor. For instances built by inflate, this is the
   * freshly inflated root, which has a parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore inflated without parent-derived layout
   * params and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityDatosNegocioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatosNegocioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attachment is requested makes LayoutInflater return the
    // layout's own root rather than the parent, which is what bind needs. The parent is still
    // passed so its layout params can be generated for the root.
    View root = inflater.inflate(R.layout.activity_datos_negocio, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attachment means the views are already in the parent's hierarchy when the
    // binding is returned.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: a LinearLayout with every required id below it.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
   */
  @NonNull
  public static ActivityDatosNegocioBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its ID.
    int id;
    // break missingId skips the return at the end of the block and lands on the throw. The block
    // can only be left by that return or by a break, so the throw runs only on a failed lookup.
    missingId: {
      // Lookups run in field order, and that order decides which ID the error reports. For
      // example, if bttAgregarContactoCincoNegocio and edtDireccion are both absent, this first
      // check breaks out with id still holding R.id.bttAgregarContactoCincoNegocio. edtDireccion
      // is never looked up, so the message names only the first.
      id = R.id.bttAgregarContactoCincoNegocio;
      // findChildViewById is generic, so assigning to a Button fixes the cast. A view with this id
      // that is not a Button causes a ClassCastException here, not the NullPointerException below.
      Button bttAgregarContactoCincoNegocio = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoCincoNegocio == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoCuatroNegocio;
      Button bttAgregarContactoCuatroNegocio = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoCuatroNegocio == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoDosNegocio;
      Button bttAgregarContactoDosNegocio = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoDosNegocio == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoTresNegocio;
      Button bttAgregarContactoTresNegocio = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoTresNegocio == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoUnoNegocio;
      Button bttAgregarContactoUnoNegocio = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoUnoNegocio == null) {
        break missingId;
      }

      id = R.id.bttBuscarReferencia;
      Button bttBuscarReferencia = ViewBindings.findChildViewById(rootView, id);
      if (bttBuscarReferencia == null) {
        break missingId;
      }

      id = R.id.bttCancelarDatosNegocio;
      Button bttCancelarDatosNegocio = ViewBindings.findChildViewById(rootView, id);
      if (bttCancelarDatosNegocio == null) {
        break missingId;
      }

      id = R.id.bttGuardarDatosNegocio;
      Button bttGuardarDatosNegocio = ViewBindings.findChildViewById(rootView, id);
      if (bttGuardarDatosNegocio == null) {
        break missingId;
      }

      id = R.id.edtContactoCincoNegocio;
      EditText edtContactoCincoNegocio = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoCincoNegocio == null) {
        break missingId;
      }

      id = R.id.edtContactoCuatroNegocio;
      EditText edtContactoCuatroNegocio = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoCuatroNegocio == null) {
        break missingId;
      }

      id = R.id.edtContactoDosNegocio;
      EditText edtContactoDosNegocio = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoDosNegocio == null) {
        break missingId;
      }

      id = R.id.edtContactoTresNegocio;
      EditText edtContactoTresNegocio = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoTresNegocio == null) {
        break missingId;
      }

      id = R.id.edtContactoUnoNegocio;
      EditText edtContactoUnoNegocio = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoUnoNegocio == null) {
        break missingId;
      }

      id = R.id.edtDireccion;
      EditText edtDireccion = ViewBindings.findChildViewById(rootView, id);
      if (edtDireccion == null) {
        break missingId;
      }

      id = R.id.edtEncargado;
      EditText edtEncargado = ViewBindings.findChildViewById(rootView, id);
      if (edtEncargado == null) {
        break missingId;
      }

      id = R.id.edtGeoreferencia;
      EditText edtGeoreferencia = ViewBindings.findChildViewById(rootView, id);
      if (edtGeoreferencia == null) {
        break missingId;
      }

      id = R.id.edtNombreNegocio;
      EditText edtNombreNegocio = ViewBindings.findChildViewById(rootView, id);
      if (edtNombreNegocio == null) {
        break missingId;
      }

      id = R.id.edtReferencia;
      EditText edtReferencia = ViewBindings.findChildViewById(rootView, id);
      if (edtReferencia == null) {
        break missingId;
      }

      id = R.id.edtmensajeNegocio;
      EditText edtmensajeNegocio = ViewBindings.findChildViewById(rootView, id);
      if (edtmensajeNegocio == null) {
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

      id = R.id.lnrBotonFisico;
      LinearLayout lnrBotonFisico = ViewBindings.findChildViewById(rootView, id);
      if (lnrBotonFisico == null) {
        break missingId;
      }

      id = R.id.spnBtn;
      Spinner spnBtn = ViewBindings.findChildViewById(rootView, id);
      if (spnBtn == null) {
        break missingId;
      }

      // This is the last check. The return is reached only when all 24 lookups have found a view.
      id = R.id.txvNombreNegocio;
      TextView txvNombreNegocio = ViewBindings.findChildViewById(rootView, id);
      if (txvNombreNegocio == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind was given a root of
      // another type. getRoot and the rootView field both rely on this type.
      return new ActivityDatosNegocioBinding((LinearLayout) rootView,
          bttAgregarContactoCincoNegocio, bttAgregarContactoCuatroNegocio,
          bttAgregarContactoDosNegocio, bttAgregarContactoTresNegocio,
          bttAgregarContactoUnoNegocio, bttBuscarReferencia, bttCancelarDatosNegocio,
          bttGuardarDatosNegocio, edtContactoCincoNegocio, edtContactoCuatroNegocio,
          edtContactoDosNegocio, edtContactoTresNegocio, edtContactoUnoNegocio, edtDireccion,
          edtEncargado, edtGeoreferencia, edtNombreNegocio, edtReferencia, edtmensajeNegocio,
          imgBtn1, imgBtn2, lnrBotonFisico, spnBtn, txvNombreNegocio);
    }
    // getResourceName turns the numeric id back into its full resource name (package, type and
    // entry), so the message identifies the view by name. id is always the value set just before
    // the failed check.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, not as a null return, so
    // callers never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
