/*
 * Mutable record of one image's absolute path, with a selection flag that starts false.
 */
package cytetra.photorecovery.photorecovery.model;

/**
 * An image file found on storage, and whether the user has selected it.
 */
public final class ScannedFile {

    public String path;
    public boolean selected;

    public ScannedFile(String path) {
        this.path = path;
    }
}
