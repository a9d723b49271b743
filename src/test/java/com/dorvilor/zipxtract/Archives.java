/*
 * Builds the small archives the tests extract, preview and browse. zip writes dir/a.txt ("first")
 * and b.txt ("second") into a temporary folder and packs them with zip4j, using standard zip
 * encryption only when a password is given. sevenZip writes the same two entries straight into a
 * 7z file with Commons Compress. resource copies a prebuilt archive from the test classpath. Each
 * builder returns its target file so callers can pass it on directly, and read returns a file's
 * text so tests can assert on extracted content.
 */
package com.dorvilor.zipxtract;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Small archives made by the tests or kept as files: zip, 7z and rar, each of dir/a.txt and b.txt. */
final class Archives {
    private Archives() {
    }

    static File zip(File target, String password) throws Exception {
        File source = Files.createTempDirectory("content").toFile();
        new File(source, "dir").mkdirs();
        Files.writeString(new File(source, "dir/a.txt").toPath(), "first");
        Files.writeString(new File(source, "b.txt").toPath(), "second");
        ZipParameters parameters = new ZipParameters();
        // Encryption is switched on only when a password is given; a null password leaves the
        // entries plain and opens the ZipFile with a null char array.
        if (password != null) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        }
        try (ZipFile zip = new ZipFile(target, password == null ? null : password.toCharArray())) {
            // The folder is added under its own name, so dir/a.txt keeps its dir prefix inside the
            // archive; b.txt goes in at the top level.
            zip.addFolder(new File(source, "dir"), parameters);
            zip.addFile(new File(source, "b.txt"), parameters);
        }
        return target;
    }

    static File sevenZip(File target) throws Exception {
        // Creates the target's parent folders so a target in a not yet existing folder can still
        // be written.
        target.getParentFile().mkdirs();
        try (SevenZOutputFile out = new SevenZOutputFile(target)) {
            // Each pair is an entry name followed by its text. A name with a slash places the file
            // under dir without writing a separate folder entry.
            for (String[] entry : new String[][] {{"dir/a.txt", "first"}, {"b.txt", "second"}}) {
                SevenZArchiveEntry archiveEntry = new SevenZArchiveEntry();
                archiveEntry.setName(entry[0]);
                out.putArchiveEntry(archiveEntry);
                out.write(entry[1].getBytes(StandardCharsets.UTF_8));
                out.closeArchiveEntry();
            }
        }
        return target;
    }

    /** Copies the archive [name] kept in src/test/resources into [folder]. */
    static File resource(String name, File folder) throws Exception {
        File target = new File(folder, name);
        // The leading slash makes the name absolute on the classpath. Files.copy without options
        // throws if the target already exists.
        try (InputStream in = Archives.class.getResourceAsStream("/" + name)) {
            Files.copy(in, target.toPath());
        }
        return target;
    }

    /**
     * Files.readString decodes as UTF-8, matching how both builders write their texts.
     */
    static String read(File file) throws Exception {
        return Files.readString(file.toPath());
    }
}
