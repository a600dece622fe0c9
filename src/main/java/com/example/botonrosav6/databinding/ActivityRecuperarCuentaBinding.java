/*
 * Gives typed access to the views of the activity_recuperar_cuenta layout: a button, an EditText
 * and two text views under a LinearLayout root. inflate builds the tree, attaches it only when
 * asked, and hands it to bind. bind finds the four children by ID in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws NullPointerException naming the
 * first absent ID.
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

public final class ActivityRecuperarCuentaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecuperar;

  @NonNull
  public final EditText etRecuperarCorreo;

  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvVista;

  /**
   * Private; instances come only from bind, after its null checks.
   */
  private ActivityRecuperarCuentaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRecuperar, @NonNull EditText etRecuperarCorreo, @NonNull TextView tvEn,
      @NonNull TextView tvVista) {
    this.rootView = rootView;
    this.btnRecuperar = btnRecuperar;
    this.etRecuperarCorreo = etRecuperarCorreo;
    this.tvEn = tvEn;
    this.tvVista = tvVista;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecuperarCuentaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecuperarCuentaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; a non-null parent only yields layout params at this step.
    View root = inflater.inflate(R.layout.activity_recuperar_cuenta, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecuperarCuentaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if tv_en is missing, the first two lookups succeed, and the break fires with id
    // equal to R.id.tv_en.
    missingId: {
      id = R.id.btn_recuperar;
      Button btnRecuperar = ViewBindings.findChildViewById(rootView, id);
      if (btnRecuperar == null) {
        break missingId;
      }

      id = R.id.et_recuperarCorreo;
      EditText etRecuperarCorreo = ViewBindings.findChildViewById(rootView, id);
      if (etRecuperarCorreo == null) {
        break missingId;
      }

      id = R.id.tv_en;
      TextView tvEn = ViewBindings.findChildViewById(rootView, id);
      if (tvEn == null) {
        break missingId;
      }

      id = R.id.tv_vista;
      TextView tvVista = ViewBindings.findChildViewById(rootView, id);
      if (tvVista == null) {
        break missingId;
      }

      // ClassCastException if the root of the layout is not a LinearLayout.
      return new ActivityRecuperarCuentaBinding((LinearLayout) rootView, btnRecuperar,
          etRecuperarCorreo, tvEn, tvVista);
    }
    // Converts the numeric ID that failed into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
