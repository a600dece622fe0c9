/*
 * Binds the views of the activity_datos_vehiculo layout to public final fields, one per required
 * view, following the same inflate-then-bind path as ActivityDatosNegocioBinding. inflate creates
 * the view tree and passes its root to bind. bind looks up each id under that root in a fixed
 * order and, only when every lookup succeeds, builds the binding through the private constructor.
 * The first missing view stops the process with an exception that names its resource, so a
 * returned binding always has every field filled.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.botonrosav6.R;

/**
 * getRoot is narrowed to LinearLayout, which is the type the root is cast to in bind. Unlike the
 * business binding, this one has no TextView and no reference-search button.
 */
public final class ActivityDatosVehiculoBinding implements ViewBinding {
  /**
   * Holds the object given to bind after its cast, and is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These Button fields, like all fields here, are final and non-null. They are assigned exactly
   * once in the constructor, so the binding keeps pointing at the same views for its whole life.
   */
  @NonNull
  public final Button bttAgregarContactoCincoVehiculo;

  @NonNull
  public final Button bttAgregarContactoCuatroVehiculo;

  @NonNull
  public final Button bttAgregarContactoDosVehiculo;

  @NonNull
  public final Button bttAgregarContactoTresVehiculo;

  @NonNull
  public final Button bttAgregarContactoUnoVehiculo;

  @NonNull
  public final Button bttCancelarDatosVehiculo;

  @NonNull
  public final Button bttGuardarDatosVehiculo;

  /**
   * The EditText fields reference the text inputs themselves, not their contents, so reading a
   * field later sees whatever text the input holds at that moment.
   */
  @NonNull
  public final EditText edtAnio;

  @NonNull
  public final EditText edtChoferDos;

  @NonNull
  public final EditText edtChoferTres;

  @NonNull
  public final EditText edtChoferUno;

  @NonNull
  public final EditText edtColor;

  @NonNull
  public final EditText edtContactoCincoVehiculo;

  @NonNull
  public final EditText edtContactoCuatroVehiculo;

  @NonNull
  public final EditText edtContactoDosVehiculo;

  @NonNull
  public final EditText edtContactoTresVehiculo;

  @NonNull
  public final EditText edtContactoUnoVehiculo;

  @NonNull
  public final EditText edtMarca;

  @NonNull
  public final EditText edtMensajeVehiculo;

  @NonNull
  public final EditText edtModelo;

  @NonNull
  public final EditText edtNumeroSerie;

  @NonNull
  public final EditText edtPlacas;

  /**
   * imgBtn1, imgBtn2, lnrBotonFisico and spnBtn share id names with ActivityDatosNegocioBinding.
   * R.id values are app-wide, so both classes search for the same numbers, each under its own
   * root.
   */
  @NonNull
  public final ImageView imgBtn1;

  @NonNull
  public final ImageView imgBtn2;

  @NonNull
  public final LinearLayout lnrBotonFisico;

  @NonNull
  public final Spinner spnBtn;

  /**
   * Only bind calls this, after all 26 lookups have succeeded. Parameters of the same type sit
   * next to each other, so the call in bind must list them in exactly this order; a swap of two
   * EditTexts still compiles but binds the wrong field.
   */
  private ActivityDatosVehiculoBinding(@NonNull LinearLayout rootView,
      @NonNull Button bttAgregarContactoCincoVehiculo,
      @NonNull Button bttAgregarContactoCuatroVehiculo,
      @NonNull Button bttAgregarContactoDosVehiculo,
      @NonNull Button bttAgregarContactoTresVehiculo,
      @NonNull Button bttAgregarContactoUnoVehiculo, @NonNull Button bttCancelarDatosVehiculo,
      @NonNull Button bttGuardarDatosVehiculo, @NonNull EditText edtAnio,
      @NonNull EditText edtChoferDos, @NonNull EditText edtChoferTres, @NonNull EditText edtChoferUno,
      @NonNull EditText edtColor, @NonNull EditText edtContactoCincoVehiculo,
      @NonNull EditText edtContactoCuatroVehiculo, @NonNull EditText edtContactoDosVehiculo,
      @NonNull EditText edtContactoTresVehiculo, @NonNull EditText edtContactoUnoVehiculo,
      @NonNull EditText edtMarca, @NonNull EditText edtMensajeVehiculo,
      @NonNull EditText edtModelo, @NonNull EditText edtNumeroSerie, @NonNull EditText edtPlacas,
      @NonNull ImageView imgBtn1, @NonNull ImageView imgBtn2, @NonNull LinearLayout lnrBotonFisico,
      @NonNull Spinner spnBtn) {
    this.rootView = rootView;
    this.bttAgregarContactoCincoVehiculo = bttAgregarContactoCincoVehiculo;
    this.bttAgregarContactoCuatroVehiculo = bttAgregarContactoCuatroVehiculo;
    this.bttAgregarContactoDosVehiculo = bttAgregarContactoDosVehiculo;
    this.bttAgregarContactoTresVehiculo = bttAgregarContactoTresVehiculo;
    this.bttAgregarContactoUnoVehiculo = bttAgregarContactoUnoVehiculo;
    this.bttCancelarDatosVehiculo = bttCancelarDatosVehiculo;
    this.bttGuardarDatosVehiculo = bttGuardarDatosVehiculo;
    this.edtAnio = edtAnio;
    this.edtChoferDos = edtChoferDos;
    this.edtChoferTres = edtChoferTres;
    this.edtChoferUno = edtChoferUno;
    this.edtColor = edtColor;
    this.edtContactoCincoVehiculo = edtContactoCincoVehiculo;
    this.edtContactoCuatroVehiculo = edtContactoCuatroVehiculo;
    this.edtContactoDosVehiculo = edtContactoDosVehiculo;
    this.edtContactoTresVehiculo = edtContactoTresVehiculo;
    this.edtContactoUnoVehiculo = edtContactoUnoVehiculo;
    this.edtMarca = edtMarca;
    this.edtMensajeVehiculo = edtMensajeVehiculo;
    this.edtModelo = edtModelo;
    this.edtNumeroSerie = edtNumeroSerie;
    this.edtPlacas = edtPlacas;
    this.imgBtn1 = imgBtn1;
    this.imgBtn2 = imgBtn2;
    this.lnrBotonFisico = lnrBotonFisico;
    this.spnBtn = spnBtn;
  }

  /**
   * Returns the stored root. After inflate, it is attached to a parent only if attachToParent was
   * true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the inflated root gets no layout params from a parent and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityDatosVehiculoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatosVehiculoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value equal to the layout's own root, which bind
    // expects, while the parent still supplies layout params. Attachment, if requested, happens
    // separately just below.
    View root = inflater.inflate(R.layout.activity_datos_vehiculo, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen after attachment, so a failure in bind leaves the inflated root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Expects the root of this layout, which must be a LinearLayout. findChildViewById looks among
   * the children of rootView, so the root itself is never matched by id.
   */
  @NonNull
  public static ActivityDatosVehiculoBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its ID.
    int id;
    // A lookup that finds nothing breaks out of this block past the return. Control then reaches
    // the code after the block, where id still holds the ID that failed.
    missingId: {
      // The order of the lookups fixes which missing view is reported. With
      // bttAgregarContactoCincoVehiculo and edtPlacas both missing, the loop stops here with id
      // equal to R.id.bttAgregarContactoCincoVehiculo, and the edtPlacas lookup is never reached.
      id = R.id.bttAgregarContactoCincoVehiculo;
      // The target type comes from the declaration, because findChildViewById is generic. A view
      // with this id but of another class fails with ClassCastException rather than the
      // missing-view error.
      Button bttAgregarContactoCincoVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoCincoVehiculo == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoCuatroVehiculo;
      Button bttAgregarContactoCuatroVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoCuatroVehiculo == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoDosVehiculo;
      Button bttAgregarContactoDosVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoDosVehiculo == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoTresVehiculo;
      Button bttAgregarContactoTresVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoTresVehiculo == null) {
        break missingId;
      }

      id = R.id.bttAgregarContactoUnoVehiculo;
      Button bttAgregarContactoUnoVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (bttAgregarContactoUnoVehiculo == null) {
        break missingId;
      }

      id = R.id.bttCancelarDatosVehiculo;
      Button bttCancelarDatosVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (bttCancelarDatosVehiculo == null) {
        break missingId;
      }

      id = R.id.bttGuardarDatosVehiculo;
      Button bttGuardarDatosVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (bttGuardarDatosVehiculo == null) {
        break missingId;
      }

      id = R.id.edtAnio;
      EditText edtAnio = ViewBindings.findChildViewById(rootView, id);
      if (edtAnio == null) {
        break missingId;
      }

      id = R.id.edtChoferDos;
      EditText edtChoferDos = ViewBindings.findChildViewById(rootView, id);
      if (edtChoferDos == null) {
        break missingId;
      }

      id = R.id.edtChoferTres;
      EditText edtChoferTres = ViewBindings.findChildViewById(rootView, id);
      if (edtChoferTres == null) {
        break missingId;
      }

      id = R.id.edtChoferUno;
      EditText edtChoferUno = ViewBindings.findChildViewById(rootView, id);
      if (edtChoferUno == null) {
        break missingId;
      }

      id = R.id.edtColor;
      EditText edtColor = ViewBindings.findChildViewById(rootView, id);
      if (edtColor == null) {
        break missingId;
      }

      id = R.id.edtContactoCincoVehiculo;
      EditText edtContactoCincoVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoCincoVehiculo == null) {
        break missingId;
      }

      id = R.id.edtContactoCuatroVehiculo;
      EditText edtContactoCuatroVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoCuatroVehiculo == null) {
        break missingId;
      }

      id = R.id.edtContactoDosVehiculo;
      EditText edtContactoDosVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoDosVehiculo == null) {
        break missingId;
      }

      id = R.id.edtContactoTresVehiculo;
      EditText edtContactoTresVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoTresVehiculo == null) {
        break missingId;
      }

      id = R.id.edtContactoUnoVehiculo;
      EditText edtContactoUnoVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (edtContactoUnoVehiculo == null) {
        break missingId;
      }

      id = R.id.edtMarca;
      EditText edtMarca = ViewBindings.findChildViewById(rootView, id);
      if (edtMarca == null) {
        break missingId;
      }

      id = R.id.edtMensajeVehiculo;
      EditText edtMensajeVehiculo = ViewBindings.findChildViewById(rootView, id);
      if (edtMensajeVehiculo == null) {
        break missingId;
      }

      id = R.id.edtModelo;
      EditText edtModelo = ViewBindings.findChildViewById(rootView, id);
      if (edtModelo == null) {
        break missingId;
      }

      id = R.id.edtNumeroSerie;
      EditText edtNumeroSerie = ViewBindings.findChildViewById(rootView, id);
      if (edtNumeroSerie == null) {
        break missingId;
      }

      id = R.id.edtPlacas;
      EditText edtPlacas = ViewBindings.findChildViewById(rootView, id);
      if (edtPlacas == null) {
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

      // This is the final check; passing it means every one of the 26 required views was found.
      id = R.id.spnBtn;
      Spinner spnBtn = ViewBindings.findChildViewById(rootView, id);
      if (spnBtn == null) {
        break missingId;
      }

      // The (LinearLayout) cast throws ClassCastException when bind is called with a root of
      // another type, even though every child lookup has succeeded.
      return new ActivityDatosVehiculoBinding((LinearLayout) rootView,
          bttAgregarContactoCincoVehiculo, bttAgregarContactoCuatroVehiculo,
          bttAgregarContactoDosVehiculo, bttAgregarContactoTresVehiculo,
          bttAgregarContactoUnoVehiculo, bttCancelarDatosVehiculo, bttGuardarDatosVehiculo,
          edtAnio, edtChoferDos, edtChoferTres, edtChoferUno, edtColor, edtContactoCincoVehiculo,
          edtContactoCuatroVehiculo, edtContactoDosVehiculo, edtContactoTresVehiculo,
          edtContactoUnoVehiculo, edtMarca, edtMensajeVehiculo, edtModelo, edtNumeroSerie,
          edtPlacas, imgBtn1, imgBtn2, lnrBotonFisico, spnBtn);
    }
    // getResourceName maps the numeric id to its full name (package, type and entry), so the
    // message shows which view is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as NullPointerException, and bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
