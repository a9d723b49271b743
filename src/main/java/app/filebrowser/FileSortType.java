package app.filebrowser;

/** The browser's sort keys; listFiles picks the comparators by ordinal, so the order matters. */
public enum FileSortType {
    SORT_BY_NAME,
    SORT_BY_SIZE,
    SORT_BY_MODIFIED,
    SORT_BY_EXTENSION
}
