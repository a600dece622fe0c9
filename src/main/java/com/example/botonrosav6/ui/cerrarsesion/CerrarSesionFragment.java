/*
 * Shows a logout confirmation dialog as soon as the fragment builds its view, and both answers
 * lead back to MainActivity. "Si" starts MainActivity with an extra named "salir". "No" starts
 * MainActivity without that extra and then cancels the dialog. The ViewModel is fetched in
 * onActivityCreated, which runs after onCreateView, so the dialog is already showing by then.
 */
package com.example.botonrosav6.ui.cerrarsesion;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.botonrosav6.MainActivity;
import com.example.botonrosav6.R;

public class CerrarSesionFragment extends Fragment {


    private CerrarSesionViewModel mViewModel;

    public static CerrarSesionFragment newInstance() {
        return new CerrarSesionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.cerrar_sesion_fragment, container, false);
    // The dialog is built and shown before the view is returned, so it appears again each time the
    // fragment recreates its view.
    alertaCerrarSesion();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(CerrarSesionViewModel.class);
    }

    private void alertaCerrarSesion(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setMessage("¿Cerrar sesión?");

        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                // Key and value are both "salir"; only this answer adds the extra, so MainActivity
                // can tell the two answers apart by whether the extra is present.
                intent.putExtra("salir", "salir");
                startActivity(intent);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
               // "No" also opens MainActivity, just without the extra, so both answers leave this
               // screen.
               Intent intent = new Intent(getContext(), MainActivity.class);
               startActivity(intent);
               dialog.cancel();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
