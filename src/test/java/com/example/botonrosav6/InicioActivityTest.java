package com.example.botonrosav6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app's start: the manifest's launcher, then both splash screens, then the login. */
@RunWith(RobolectricTestRunner.class)
public class InicioActivityTest {

    @Test
    public void elLanzadorPasaPorLasDosPantallasDeInicioHastaElLogin() {
        Intent lanzador = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(lanzador, 0);
        assertEquals(InicioActivity.class.getName(), info.activityInfo.name);

        InicioActivity inicio = Robolectric.buildActivity(InicioActivity.class, lanzador).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent siguiente = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Inicio2Activity.class.getName(), siguiente.getComponent().getClassName());

        Inicio2Activity inicio2 = Robolectric.buildActivity(Inicio2Activity.class, siguiente).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(InicioSesionActivity.class.getName(),
                shadowOf(inicio2).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void salirAntesDeTerminarLaCuentaNoAbreLaSiguientePantalla() {
        InicioActivity inicio = Robolectric.buildActivity(InicioActivity.class).setup().pause().stop().destroy().get();
        Inicio2Activity inicio2 = Robolectric.buildActivity(Inicio2Activity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(inicio).getNextStartedActivity());
        assertNull(shadowOf(inicio2).getNextStartedActivity());
    }
}
