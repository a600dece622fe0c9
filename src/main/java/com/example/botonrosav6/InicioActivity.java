/*
 * First splash screen: with the action bar hidden, it counts down five seconds in one-second ticks
 * while a progress bar fills. When the countdown ends it starts Inicio2Activity and finishes
 * itself. Cancelling the timer in onDestroy keeps a closed screen from starting the next one.
 */
package com.example.botonrosav6;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class InicioActivity extends AppCompatActivity {

    private ProgressBar progreso;
    private CountDownTimer temporizador; //cuenta de la pantalla de inicio
    public static final int segundos = 5;
    public static final int milisegundos = segundos * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inicio);

        getSupportActionBar().hide();

        progreso = findViewById(R.id.progreso);
        progreso.setMax(max_progreso());

        empezaranimacion();
    }

    public void empezaranimacion() {
        // The total is 5000 ms and the tick interval is 1000 ms, so onTick sees about five
        // decreasing remaining times before onFinish.
        temporizador = new CountDownTimer(milisegundos, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                progreso.setProgress(establecer_progreso(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(InicioActivity.this, Inicio2Activity.class);
                startActivity(intent);
                finish();
            }

        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        temporizador.cancel(); //la pantalla se cerro antes de terminar la cuenta
    }

    public int establecer_progreso(long milisegundos_actuales) {
        // Converts remaining time to elapsed seconds: 4000 ms left gives (5000 − 4000) / 1000 = 1.
        return (int) ((milisegundos - milisegundos_actuales) / 1000);

    }

    public int max_progreso(){
        // A max of 3 means ticks at four or more elapsed seconds are clamped to a full bar.
        return segundos-2;

    }
}
