package app.sort;

import java.util.Comparator;

import app.model.FileItem;

/**
 * Orders listed files; the mode picks the key, an even mode for the directories and the odd one
 * after it for the files: 14/15 name, 16/17 size, 18/19 last modified, 20/21 extension.
 */
public final class FileComparator implements Comparator<FileItem> {
    public final int mode;

    public FileComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(FileItem first, FileItem second) {
        switch (mode) {
            case 16:
            case 17:
                return Long.compare(first.size, second.size);
            case 18:
            case 19:
                return Long.compare(first.lastModified, second.lastModified);
            case 20:
            case 21: {
                int byExtension = extension(first).compareToIgnoreCase(extension(second));
                return byExtension != 0 ? byExtension : byName(first, second);
            }
            default:
                return byName(first, second);
        }
    }

    private static int byName(FileItem first, FileItem second) {
        return first.file.getName().compareToIgnoreCase(second.file.getName());
    }

    private static String extension(FileItem item) {
        String name = item.file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(dot + 1) : "";
    }
}
