/*
 * Hosts the main screen. A launch that carries a "salir" extra wipes the user preferences and
 * restarts the login flow in a fresh task. Any other launch sets up the toolbar, the drawer toggle
 * and the navigation view. Each drawer choice swaps a new fragment into R.id.contenedor and sets
 * the title to match, and HomeFragment is shown on a first start.
 */
package com.example.botonrosav6;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.example.botonrosav6.databinding.ActivityMainBinding;
import com.example.botonrosav6.ui.cerrarsesion.CerrarSesionFragment;
import com.example.botonrosav6.ui.gallery.GalleryFragment;
import com.example.botonrosav6.ui.home.HomeFragment;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any non-null "salir" value triggers logout. The check runs before anything is inflated,
        // so this screen never appears in that case.
        if (getIntent().getStringExtra("salir") != null) { //cerrar sesión confirmado
            // Clearing removes "usuario" and "sesion", so InicioSesionActivity stops skipping
            // straight to this screen.
            getSharedPreferences("Datos Usuario", Context.MODE_PRIVATE).edit().clear().apply();
            Intent intent = new Intent(this, InicioSesionActivity.class);
            // CLEAR_TASK together with NEW_TASK drops every activity in the task, so back cannot
            // return to a logged-in screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.appBarMain.toolbar);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.appBarMain.toolbar,
                R.string.abrir_menu, R.string.cerrar_menu);
        binding.drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar icon match whether the drawer is currently open or closed.
        toggle.syncState();
        binding.navView.setNavigationItemSelectedListener(this);

        // After recreation the fragment manager restores the previous fragment, and adding Home
        // again here would replace it.
        if (savedInstanceState == null) {
            binding.navView.setCheckedItem(R.id.nav_home);
            mostrar(new HomeFragment(), "Inicio");
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_gallery) {
            mostrar(new GalleryFragment(), item.getTitle());
        } else if (item.getItemId() == R.id.nav_cerrar_sesion) {
            mostrar(CerrarSesionFragment.newInstance(), item.getTitle());
        } else {
            mostrar(new HomeFragment(), item.getTitle());
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    private void mostrar(Fragment fragment, CharSequence titulo) {
        // The fragment is replaced without being added to the back stack, so back leaves the
        // activity instead of stepping through earlier fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, fragment).commit();
        setTitle(titulo);
    }
}
