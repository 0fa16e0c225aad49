package favorites;

/**
 * The favourites list that AppPreferences reads to merge the server's favourites with the local
 * ones.
 */
public class FavoritesRequest extends FavoriteAdListRequest {
    public FavoritesRequest() {
        setName("GET_FAVORITES");
    }
}
