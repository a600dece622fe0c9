/*
 * Keeps the local database "BotonRosa.db" at version 1. onCreate runs only when the file does not
 * exist yet, and the empty onUpgrade leaves the schema as it is. Every insert goes through
 * agregar, which builds a positional INSERT with one placeholder per value. Each public agregar
 * method must therefore pass exactly as many values as its table has columns, in column order. The
 * delete methods empty a whole table at once.
 */
package com.example.botonrosav6;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base de datos local: una tabla de contactos por tipo de botón y botonFisico, que dice qué tabla
 * usa cada botón físico (idBoton 1 o 2).
 */
public class SQLite extends SQLiteOpenHelper {

    /**
     * Raising the version would call onUpgrade, which does nothing, so an installed schema would
     * not change.
     */
    public SQLite(Context context) {
        super(context, "BotonRosa.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The shared suffix carries the closing parenthesis, so each CREATE string below ends with
        // its column list still open.
        String contactos = "contactoUno TEXT, contactoDos TEXT, contactoTres TEXT, contactoCuatro TEXT, contactoCinco TEXT)";
        db.execSQL("CREATE TABLE contactoAdulto (nombre TEXT, enfermedades TEXT, alergias TEXT, mensaje TEXT, " + contactos);
        db.execSQL("CREATE TABLE contactoNegocio (nombre TEXT, encargado TEXT, direccion TEXT, georeferencia TEXT, referencias TEXT, mensaje TEXT, " + contactos);
        db.execSQL("CREATE TABLE contactoVehiculo (choferUno TEXT, choferDos TEXT, choferTres TEXT, marca TEXT, modelo TEXT, color TEXT, anio TEXT, numeroSerie TEXT, placas TEXT, mensaje TEXT, " + contactos);
        db.execSQL("CREATE TABLE contactoRosa (senaParticular TEXT, mensaje TEXT, " + contactos);
        // botonConfigurado holds a table name. For example, setUp in AlertasTest maps idBoton 1 to
        // "contactoAdulto".
        db.execSQL("CREATE TABLE botonFisico (idBoton INTEGER, botonConfigurado TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int versionAnterior, int versionNueva) {
    }

    /**
     * The INSERT names no columns, so values bind by position. Three values, for example, give
     * "VALUES (?,?,?)".
     */
    private void agregar(String tabla, Object... valores) {
        StringBuilder signos = new StringBuilder("?");
        for (int i = 1; i < valores.length; i++) {
            signos.append(",?");
        }
        // The values are bound as arguments, while the table name is joined into the SQL text, so
        // callers pass only the fixed names used in this class. getWritableDatabase creates the
        // file and runs onCreate on first use.
        getWritableDatabase().execSQL("INSERT INTO " + tabla + " VALUES (" + signos + ")", valores);
    }

    public void agregarAdultos(String nombre, String enfermedades, String alergias, String mensaje, String contactoUno,
                               String contactoDos, String contactoTres, String contactoCuatro, String contactoCinco) {
        // Nine values, one for each of contactoAdulto's nine columns.
        agregar("contactoAdulto", nombre, enfermedades, alergias, mensaje, contactoUno, contactoDos, contactoTres, contactoCuatro, contactoCinco);
    }

    public void agregarNegocios(String nombre, String encargado, String direccion, String georeferencia, String referencias,
                                String mensaje, String contactoUno, String contactoDos, String contactoTres,
                                String contactoCuatro, String contactoCinco) {
        // Eleven values, one for each of contactoNegocio's eleven columns.
        agregar("contactoNegocio", nombre, encargado, direccion, georeferencia, referencias, mensaje, contactoUno, contactoDos,
                contactoTres, contactoCuatro, contactoCinco);
    }

    public void agregarVehiculo(String choferUno, String choferDos, String choferTres, String marca, String modelo,
                                String color, String anio, String numeroSerie, String placas, String mensaje,
                                String contactoUno, String contactoDos, String contactoTres, String contactoCuatro,
                                String contactoCinco) {
        // Fifteen values, one for each of contactoVehiculo's fifteen columns.
        agregar("contactoVehiculo", choferUno, choferDos, choferTres, marca, modelo, color, anio, numeroSerie, placas, mensaje,
                contactoUno, contactoDos, contactoTres, contactoCuatro, contactoCinco);
    }

    public void agregarRosa(String senaParticular, String mensaje, String contactoUno, String contactoDos,
                            String contactoTres, String contactoCuatro, String contactoCinco) {
        // Seven values, one for each of contactoRosa's seven columns.
        agregar("contactoRosa", senaParticular, mensaje, contactoUno, contactoDos, contactoTres, contactoCuatro, contactoCinco);
    }

    public void agregarTipoBoton(int idBoton, String botonConfigurado) {
        // The row is appended, not replaced. Calling this twice with the same idBoton leaves two
        // rows for that button.
        agregar("botonFisico", idBoton, botonConfigurado);
    }

    // tipoDato nombra los datos borrados; cada método vacía su tabla completa
    public void eliminarAdultos(String tipoDato) {
        // botonFisico rows are left in place, so a button can still name this table after it has
        // been emptied.
        getWritableDatabase().execSQL("DELETE FROM contactoAdulto");
    }

    public void eliminarNegocio(String tipoDato) {
        getWritableDatabase().execSQL("DELETE FROM contactoNegocio");
    }

    public void eliminarVehiculo(String tipoDato) {
        getWritableDatabase().execSQL("DELETE FROM contactoVehiculo");
    }

    public void eliminarRosa(String tipoDato) {
        getWritableDatabase().execSQL("DELETE FROM contactoRosa");
    }
}
