/*
 * Contract for a category entry: icon, name, slug, leaf flag, sort order.
 */
package app.ads.adapters;

public interface CategoryItem
{

    int getImageResource();

    String getName();

    String getSlug();

    boolean isLeaf();

    int getSort();
}
