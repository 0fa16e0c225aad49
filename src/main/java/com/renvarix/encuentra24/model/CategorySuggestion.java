/*
 * Holds one suggested category as a slug, name, percentage and icon slug, all fixed at
 * construction, and maps the icon slug to a list drawable. Its slug pairs are the same as those in
 * Category.getColor, but here they select drawables instead of colors.
 */
package com.renvarix.encuentra24.model;

import cl.evveria.R;

public class CategorySuggestion {
    private final String slug;
    private final String name;
    /**
     * Stored and returned exactly as given; the class neither scales it nor checks its range.
     */
    private final double percent;
    private final String iconSlug;

    /**
     * Sets all four fields once; since every field is final, an instance cannot change after
     * construction.
     */
    public CategorySuggestion(String slug, String name, double percent, String iconSlug) {
        this.slug = slug;
        this.name = name;
        this.percent = percent;
        this.iconSlug = iconSlug;
    }

    private String getIconSlug() {
        return iconSlug;
    }

    /**
     * Switches on iconSlug, not slug. A null iconSlug throws NullPointerException, and an unlisted
     * one returns 0, which is not a valid drawable id. Example: "classified-listings-pets-animals"
     * returns ic_category_animal.
     */
    public int getCategoryIcon() {
        switch (getIconSlug()) {
            case "autos":
            case "cars-auto-trucks":
                return R.drawable.ic_category_car;
            case "bienes-raices":
            case "real-estate":
                return R.drawable.ic_category_real_estate;
            case "electronica":
            case "electronic":
                return R.drawable.ic_category_electronics;
            case "classified-listings-home-garden-furniture":
            case "anuncios-casificados-muebles-hogar-y-jardin":
                return R.drawable.ic_category_home;
            case "anuncios-clasificados-deportes-y-ocio":
            case "classified-listings-sports-and-leisure":
                return R.drawable.ic_category_sport;
            case "anuncios-clasificados-juguetes-ninos":
            case "classified-listings-toys-children":
                return R.drawable.ic_category_toys;
            case "anuncios-casificados-cursos-clases-seminarios":
            case "classified-listings-schools-classes-seminars":
                return R.drawable.ic_category_education;
            case "empleos":
            case "jobs-work-employ":
                return R.drawable.ic_category_jobs;
            case "anuncios-casificados-mascotas-animales":
            case "classified-listings-pets-animals":
                return R.drawable.ic_category_animal;
            case "anuncios-casificados-musica-moda-arte":
            case "classified-listings-music-fashion-art":
                return R.drawable.ic_category_art;
            case "anuncios-casificados-negocios-servicios":
            case "classified-listings-services-business":
                return R.drawable.ic_category_services;
            case "anuncios-casificados-construccion-y-mantenimiento":
            case "classified-listings-building-construction":
                return R.drawable.ic_category_construction;
            case "anuncios-casificados-mercancia-mayorista":
            case "classified-listings-trade-import-export":
                return R.drawable.ic_category_trade;
            case "anuncios-casificados-yates-barcos":
            case "classified-listings-boats-jet-ski-yachts":
                return R.drawable.ic_category_boat;
            case "anuncios-clasificados-sin-fines-de-lucro":
            case "classified-listings-volunteers":
                return R.drawable.ic_category_community;
        }
        return 0;
    }

    public String getName() {
        return name;
    }

    public double getPercent() {
        return percent;
    }

    public String getSlug() {
        return slug;
    }
}
