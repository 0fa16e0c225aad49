/*
 * Fixed list of nine categories, each with a numeric code string and a display label; the codes
 * run in steps of 1000, from "1000" to "9000".
 */
package com.oblera.scm.nextgenapp.utils;

/**
 * Holds category code and name type
 *
 */
public enum CategoryEnum {

    INMUEBLES("1000", "Inmuebles"),
    VEHICULOS("2000", "Vehículos"),
    /**
     * The label contains the HTML entity `&amp;` rather than a bare ampersand, so it reads
     * correctly only where entities are decoded.
     */
    COMPUTADORES_ELECTRONICA("3000", "Computadores &amp; electrónica"),
    MODA_CALZADO_BELLEZA_SALUD("4000", "Moda, calzado, belleza y salud"),
    HOGAR("5000", "Hogar"),
    TIEMPO_LIBRE("6000", "Tiempo libre"),
    SERVICIOS_NEGOCIOS_EMEPLEO("7000", "Servicios, negocios y empleo"),
    OTROS("8000", "Otros"),
    FUTURA_MAMA("9000", "Futura mamá, bebés y niños");

    private final String codeCategory;
    private final String nameCategory;

    private CategoryEnum(String codeCategory, String nameCategory) {
        this.codeCategory = codeCategory;
        this.nameCategory = nameCategory;
    }

    public final String getCodeCategory() {
        return codeCategory;
    }

    public final String getNameCategory() {
        return nameCategory;
    }
}
