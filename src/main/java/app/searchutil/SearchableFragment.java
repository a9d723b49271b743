package app.searchutil;

/** A screen that keeps the query of the search view while it is closed. */
public interface SearchableFragment {
    String getSearchQuery();

    void setSearchQuery(String query);
}
