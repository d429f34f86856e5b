/*
 * The record is a value object: every field but lastOpenedDate is final. equals and hashCode cover
 * all six fields, including lastOpenedDate, so updating the opening time makes an instance unequal
 * to an older copy and changes its hash.
 */
package app.ui2;

import java.util.Objects;

/** A DWG plan in the library: its copy in app storage, thumbnail, import time and last opening. */
public final class DwgDocument {
    public final String id;
    public final String name;
    public final String filePath;
    public final String thumbnailPath;
    public final long timestamp;
    /**
     * The only mutable field, and part of the hash: an instance changed while it is a HashSet
     * member or a HashMap key can no longer be found there.
     */
    public long lastOpenedDate;

    public DwgDocument(String id, String name, String filePath, String thumbnailPath, long timestamp, long lastOpenedDate) {
        this.id = id;
        this.name = name;
        this.filePath = filePath;
        this.thumbnailPath = thumbnailPath;
        this.timestamp = timestamp;
        this.lastOpenedDate = lastOpenedDate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The instanceof test also rejects null.
        if (!(obj instanceof DwgDocument)) return false;
        DwgDocument other = (DwgDocument) obj;
        // Objects.equals counts two null paths as equal.
        return timestamp == other.timestamp && lastOpenedDate == other.lastOpenedDate
                && Objects.equals(id, other.id) && Objects.equals(name, other.name)
                && Objects.equals(filePath, other.filePath) && Objects.equals(thumbnailPath, other.thumbnailPath);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, filePath, thumbnailPath, timestamp, lastOpenedDate);
    }
}
