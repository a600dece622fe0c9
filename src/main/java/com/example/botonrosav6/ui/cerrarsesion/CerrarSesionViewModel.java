/*
 * Empty ViewModel with no state; CerrarSesionFragment obtains it through ViewModelProvider.
 */
package com.example.botonrosav6.ui.cerrarsesion;

import androidx.lifecycle.ViewModel;

public class CerrarSesionViewModel extends ViewModel {
}
