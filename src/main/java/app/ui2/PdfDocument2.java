package app.ui2;

/**
 * One PDF of the notes library (ActivityUtils keeps the index): its id (also the name of its file
 * and thumbnail), title, file, dates, thumbnail and whether it sits in the trash since deletedAt.
 */
public final class PdfDocument2 {
    public final String id;
    public String name;
    public final String filePath;
    public final long createdAt;
    public long lastOpenedAt;
    public final String thumbnailPath;
    public boolean inTrash;
    public long deletedAt;

    public PdfDocument2(String id, String name, String filePath, long createdAt, long lastOpenedAt,
                        String thumbnailPath, boolean inTrash, long deletedAt) {
        this.id = id;
        this.name = name;
        this.filePath = filePath;
        this.createdAt = createdAt;
        this.lastOpenedAt = lastOpenedAt;
        this.thumbnailPath = thumbnailPath;
        this.inTrash = inTrash;
        this.deletedAt = deletedAt;
    }
}
