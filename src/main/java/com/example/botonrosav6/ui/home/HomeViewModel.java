package com.example.botonrosav6.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * Holds no state; HomeFragment obtains it in onCreateView only.
 */
public class HomeViewModel extends ViewModel {
}
