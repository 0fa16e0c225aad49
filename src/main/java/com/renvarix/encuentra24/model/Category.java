/*
 * Holds one listing category parsed from a JSON node, with its slug supplied by the caller, and
 * passes it between Android components as a Parcelable. The display lookups turn the icon name or
 * slug into drawable or color resource ids, and each falls back to a fixed result when nothing
 * matches. isCars, isJobs, isRealEstate and isNewProperties each test both the category's own slug
 * and its parent slug, so a root category and its direct children match. Fields not in the JSON,
 * such as path, rootFielset, iconResource and selected, are filled later through setters. They
 * survive parceling because writeToParcel and the Parcel constructor handle all fourteen fields in
 * the same order.
 */
package com.renvarix.encuentra24.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cl.evveria.R;

import app.ads.adapters.CategoryItem;

import androidx.core.content.ContextCompat;

import app.bridge.AppPreferences;

import java9.util.stream.Stream;

import org.json.JSONObject;

import static java9.util.function.Predicate.isEqual;

/**
 * CategoryItem is fulfilled by the overridden getName, getSlug, getSort, isLeaf and
 * getImageResource; describeContents and writeToParcel belong to Parcelable.
 */
public class Category implements Parcelable, CategoryItem {
    /**
     * Ad count text for the country that was current when the JSON constructor ran. It is null
     * when cntries or that country's entry is missing, and "" when only cnt is missing.
     */
    public String getCountAds() {
        return countAds;
    }

    public String getFieldset() {
        return fieldset;
    }

    /**
     * Resolves the large header drawable in two stages. It matches on the icon name first, and
     * only when no icon matches does it match on slug, where each pair of slugs shares one
     * drawable. If neither matches, it returns ic_category_header_target. Example: icon "" with
     * slug "autos-usados" falls to the slug switch and returns
     * ic_category_header_veh_autos_usados.
     */
    public int getHeaderImageResource() {
        // getIcon turns a null icon into "", so this outer switch cannot throw on null.
        switch (getIcon()) {
            case "icon-category-nonprofit":
                return R.drawable.ic_category_header_nonprofit;
            case "icon-category-education":
                return R.drawable.ic_category_header_education;
            case "icon-category-toys":
                return R.drawable.ic_category_header_toys;
            case "icon-category-construction":
                return R.drawable.ic_category_header_construction;
            case "icon-category-electronics":
                return R.drawable.ic_category_header_electronics;
            case "icon-category-home":
                return R.drawable.ic_category_header_home;
            case "icon-category-art":
                return R.drawable.ic_category_header_music;
            case "icon-category-marketplace":
                return R.drawable.ic_category_header_marketplace;
            case "icon-category-merchandise":
                return R.drawable.ic_category_header_merchandise;
            case "icon-category-sport":
                return R.drawable.ic_category_header_sport;
            case "icon-category-new-property":
                return R.drawable.ic_category_header_new_property;
            case "icon-category-real-estate":
                return R.drawable.ic_category_header_real_estate;
            case "icon-category-projects":
                return R.drawable.ic_category_header_re_proyectos;
            case "icon-category-cars":
                return R.drawable.ic_category_header_car;
            case "icon-category-boats":
                return R.drawable.ic_category_header_boats;
            case "icon-category-jobs":
                return R.drawable.ic_category_header_jobs;
            case "icon-shoperia":
                return R.drawable.ic_category_header_shoperia;
            case "icon-category-services":
                return R.drawable.ic_category_header_services;
            case "icon-target":
                return R.drawable.ic_category_header_target;
            case "icon-category-trade":
                return R.drawable.ic_category_header_trade;
            case "icon-category-animals":
                return R.drawable.ic_category_header_pets;
            case "icon-category-beauty":
                return R.drawable.ic_category_header_beauty;
            default: {
                // Unlike icon, slug is switched on directly, so a null slug throws
                // NullPointerException whenever the icon matched no case.
                switch (slug) {
                    case "autos-motos":
                        return R.drawable.ic_category_header_veh_motos;
                    case "autos-accesorios-para-autos-partes-y-piezas":
                    case "cars-auto-trucks-car-accessories":
                        return R.drawable.ic_category_header_veh_accesorios;
                    case "autos-nuevos":
                    case "cars-auto-trucks-new-car":
                        return R.drawable.ic_category_header_veh_autos_nuevos;
                    case "autos-usados":
                    case "cars-auto-trucks-used-car":
                        return R.drawable.ic_category_header_veh_autos_usados;
                    case "autos-camiones-y-buses":
                    case "cars-auto-trucks-truck-bus":
                        return R.drawable.ic_category_header_veh_trucks;
                    case "cars-auto-trucks-motorcycles":
                        return R.drawable.ic_category_header_veh_motos;
                    case "autos-alquiler-de-autos":
                    case "cars-auto-trucks-rent":
                        return R.drawable.ic_category_header_veh_alquiler;
                    case "autos-yo-busco":
                    case "cars-auto-trucks-i-search":
                        return R.drawable.ic_category_header_veh_yo_busco;
                    case "empleos-ofertas-de-trabajos":
                    case "jobs-work-employ-job-offers":
                        return R.drawable.ic_category_header_job_ofertas;
                    case "empleos-yo-busco":
                    case "jobs-work-employ-job-searchers":
                        return R.drawable.ic_category_header_job_hoja;
                    case "real-estate-for-sale":
                    case "bienes-raices-venta-de-propiedades":
                        return R.drawable.ic_category_header_re_venta;
                    case "bienes-raices-alquiler":
                    case "real-estate-for-rent":
                        return R.drawable.ic_category_header_re_alquiler;
                    case "bienes-raices-alquiler-vacaciones":
                    case "real-estate-vacation-rentals":
                        return R.drawable.ic_category_header_re_vacacional;
                    case "bienes-raices-yo-busco":
                    case "real-estate-i-search-for":
                        return R.drawable.ic_category_header_re_yo_busco;
                    case "bienes-raices-proyectos-nuevos":
                    case "real-estate-preconstruction-new-property":
                        return R.drawable.ic_category_header_re_proyectos;
                }
            }

        }
        // Reached when the slug switch finds no case, because the inner switch has no default
        // branch.
        return R.drawable.ic_category_header_target;
    }

    /**
     * Null-safe view of icon used by both drawable lookups. optString already yields "" for a
     * missing JSON icon, so null comes only from the no-arg constructor or from a parcel that held
     * null.
     */
    public String getIcon() {
        return icon == null ? "" : icon;
    }

    /**
     * Set only through setIconResource or a parcel; the JSON constructor leaves it at 0.
     */
    public int getIconResource() {
        return iconResource;
    }

    /**
     * Small list icon, chosen by icon name alone with no slug fallback. It returns 0, which is
     * never a valid resource id, when nothing matches. "icon-category-projects", which the header
     * lookup handles, has no case here and yields 0.
     */
    @Override
    public int getImageResource() {
        switch (getIcon()) {
            case "icon-category-nonprofit":
                return R.drawable.ic_category_community;
            case "icon-category-education":
                return R.drawable.ic_category_education;
            case "icon-category-toys":
                return R.drawable.ic_category_toys;
            case "icon-category-construction":
                return R.drawable.ic_category_construction;
            case "icon-category-electronics":
                return R.drawable.ic_category_electronics;
            case "icon-category-home":
                return R.drawable.ic_category_home;
            case "icon-category-art":
                return R.drawable.ic_category_art;
            case "icon-category-marketplace":
                return R.drawable.ic_category_marketplace;
            case "icon-category-merchandise":
                return R.drawable.ic_category_supermarket;
            case "icon-category-sport":
                return R.drawable.ic_category_sport;
            case "icon-category-new-property":
                return R.drawable.ic_category_new_construction;
            case "icon-category-real-estate":
                return R.drawable.ic_category_real_estate;
            case "icon-category-cars":
                return R.drawable.ic_category_car;
            case "icon-category-boats":
                return R.drawable.ic_category_boat;
            case "icon-category-jobs":
                return R.drawable.ic_category_jobs;
            case "icon-shoperia":
                return R.drawable.ic_category_shoperia;
            case "icon-category-trade":
                return R.drawable.ic_category_trade;
            case "icon-category-animals":
                return R.drawable.ic_category_animal;
            case "icon-target":
                return R.drawable.ic_category_health;
            case "icon-category-services":
                return R.drawable.ic_category_services;
        }
        return 0;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getParent() {
        return parent;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public int getSort() {
        return sort;
    }

    /**
     * True when this category's slug or its parent equals either cars root slug. Predicate.isEqual
     * compares null safely, so a null parent simply fails to match. Example: slug "autos-usados"
     * with parent "autos" returns true, but a node whose parent is "autos-usados" returns false,
     * because only one level up is checked.
     */
    public boolean isCars() {
        return Stream.of(slug, parent)
                .anyMatch(isEqual("autos")
                        .or(isEqual("cars-auto-trucks"))
                );
    }

    public boolean isHasMap() {
        return hasMap;
    }

    /**
     * Same slug-or-parent test as isCars, here against the two jobs root slugs.
     */
    public boolean isJobs() {
        return Stream.of(slug, parent)
                .anyMatch(isEqual("empleos")
                        .or(isEqual("jobs-work-employ"))
                );
    }

    @Override
    public boolean isLeaf() {
        return isLeaf;
    }

    public boolean isMapPublish() {
        return this.mapPublish;
    }

    /**
     * Matches the new-property projects node or any node whose parent is that node. Such a child
     * has the projects slug as its parent, so isRealEstate, which also looks only one level up,
     * does not match it.
     */
    public boolean isNewProperties() {
        return Stream.of(slug, parent)
                .anyMatch(isEqual("bienes-raices-proyectos-nuevos")
                        .or(isEqual("real-estate-preconstruction-new-property"))
                );
    }

    /**
     * Same slug-or-parent test, here against the two real-estate root slugs.
     */
    public boolean isRealEstate() {
        return Stream.of(slug, parent)
                .anyMatch(isEqual("bienes-raices")
                        .or(isEqual("real-estate"))
                );
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRootFielset(String rootFielset) {
        this.rootFielset = rootFielset;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Color for the listed slug pairs only. Any other slug, including a subcategory such as
     * "autos-usados", gets R.color.primary, and a null slug throws NullPointerException in the
     * switch.
     */
    public int getColor(Context context) {
        switch (slug) {
            case "autos":
            case "cars-auto-trucks":
                return ContextCompat.getColor(context, R.color.autos_new);
            case "bienes-raices":
            case "real-estate":
                return ContextCompat.getColor(context, R.color.real_estate_new);
            case "electronica":
            case "electronic":
                return ContextCompat.getColor(context, R.color.electronica);
            case "classified-listings-home-garden-furniture":
            case "anuncios-casificados-muebles-hogar-y-jardin":
                return ContextCompat.getColor(context, R.color.muebles);
            case "anuncios-clasificados-deportes-y-ocio":
            case "classified-listings-sports-and-leisure":
                return ContextCompat.getColor(context, R.color.deportes);
            case "anuncios-clasificados-juguetes-ninos":
            case "classified-listings-toys-children":
                return ContextCompat.getColor(context, R.color.juguetes);
            case "anuncios-casificados-cursos-clases-seminarios":
            case "classified-listings-schools-classes-seminars":
                return ContextCompat.getColor(context, R.color.cursos);
            case "empleos":
            case "jobs-work-employ":
                return ContextCompat.getColor(context, R.color.empleos);
            case "anuncios-casificados-mascotas-animales":
            case "classified-listings-pets-animals":
                return ContextCompat.getColor(context, R.color.mascotas);
            case "anuncios-casificados-musica-moda-arte":
            case "classified-listings-music-fashion-art":
                return ContextCompat.getColor(context, R.color.musica);
            case "anuncios-casificados-negocios-servicios":
            case "classified-listings-services-business":
                return ContextCompat.getColor(context, R.color.servicios);
            case "anuncios-casificados-construccion-y-mantenimiento":
            case "classified-listings-building-construction":
                return ContextCompat.getColor(context, R.color.construccion);
            case "anuncios-casificados-mercancia-mayorista":
            case "classified-listings-trade-import-export":
                return ContextCompat.getColor(context, R.color.mercancia);
            case "anuncios-casificados-yates-barcos":
            case "classified-listings-boats-jet-ski-yachts":
                return ContextCompat.getColor(context, R.color.yates);
            case "anuncios-clasificados-sin-fines-de-lucro":
            case "classified-listings-volunteers":
                return ContextCompat.getColor(context, R.color.sinfines);
            default:
                return ContextCompat.getColor(context, R.color.primary);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fourteen fields in a fixed order that the Parcel constructor reads back one for
     * one. Adding, removing or reordering a field must change both methods, or every later field
     * is read from the wrong position. Booleans go out as a single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte(this.isLeaf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasMap ? (byte) 1 : (byte) 0);
        dest.writeString(this.fieldset);
        dest.writeInt(this.sort);
        dest.writeString(this.countAds);
        dest.writeString(this.slug);
        dest.writeString(this.path);
        dest.writeString(this.rootFielset);
        dest.writeString(this.icon);
        dest.writeInt(this.iconResource);
        dest.writeString(this.parent);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mapPublish ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; Android finds this creator by
     * the field name CREATOR.
     */
    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
    private String name;
    private boolean isLeaf;
    private boolean hasMap;
    private String fieldset;
    private int sort;
    private String countAds;
    /**
     * Passed to the JSON constructor as an argument rather than read from the JSON.
     */
    private String slug;
    private String path;
    private String rootFielset;
    private String icon;
    private int iconResource;
    /**
     * Parent slug. It is "" when the JSON has none, and the slug-or-parent checks treat that as no
     * match.
     */
    private String parent;
    private boolean selected;
    private boolean mapPublish;

    /**
     * Leaves every field null, false or 0, so getColor and the slug fallback in
     * getHeaderImageResource need setSlug to run first.
     */
    public Category() {}

    /**
     * Parses one category node. The org.json opt methods turn missing keys into "" for strings,
     * false for booleans and 0 for sort. The slug comes from the caller, while path, rootFielset,
     * iconResource and selected stay unset.
     */
    public Category(String slug, JSONObject json) {
        this.parent = json.optString("parent");
        this.isLeaf = json.optBoolean("isleaf");
        this.hasMap = json.optBoolean("hasmap");
        // Drops every "&gt;" and then trims. For example, "&gt; Autos " becomes "Autos".
        this.name = json.optString("name").replace("&gt;", "").trim();
        this.fieldset = json.optString("fieldset");
        this.sort = json.optInt("sort", 0);
        this.icon = json.optString("icon");
        this.mapPublish = json.optBoolean("mappublish");

        // Follows cntries, then the current country id, then cnt. optJSONObject returns null for a
        // missing object, and the next call on that null throws, which the catch turns into a null
        // count. The country id is read only here, so a later country change does not update
        // existing objects. Apostrophes become dots: "1'250" becomes "1.250".
        try {
            countAds = json.optJSONObject("cntries")
                    .optJSONObject(String.valueOf(AppPreferences.getInstance().getCountryId()))
                    .optString("cnt")
                    .replace("'", ".");
        } catch (Exception e) {
            countAds = null;
        }
        this.slug = slug;
    }

    /**
     * Reads the fields in exactly writeToParcel's order, and any nonzero byte reads back as true.
     */
    protected Category(Parcel in) {
        this.name = in.readString();
        this.isLeaf = in.readByte() != 0;
        this.hasMap = in.readByte() != 0;
        this.fieldset = in.readString();
        this.sort = in.readInt();
        this.countAds = in.readString();
        this.slug = in.readString();
        this.path = in.readString();
        this.rootFielset = in.readString();
        this.icon = in.readString();
        this.iconResource = in.readInt();
        this.parent = in.readString();
        this.selected = in.readByte() != 0;
        this.mapPublish = in.readByte() != 0;
    }
}
