package dalneria.gingkgoschool.network_utils;

/**
 * One download or upload task: its source and target, its id in the managers, its state and its
 * progress in bytes. Two entities for the same url, path and file id are the same task.
 */
public class LoadEntity {
    public String url;
    public String pathName;
    public String fileName;
    public String cateid;
    public String fileId;
    private String id;
    private LoadingEnum anEnum;
    private long max;
    private long progress;

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileId() {
        return fileId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAnEnum(LoadingEnum anEnum) {
        this.anEnum = anEnum;
    }

    public void setMax(long max) {
        this.max = max;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadEntity)) {
            return false;
        }
        LoadEntity other = (LoadEntity) o;
        return same(url, other.url) && same(pathName, other.pathName) && same(fileId, other.fileId);
    }

    @Override
    public int hashCode() {
        int h = url == null ? 0 : url.hashCode();
        h = 31 * h + (pathName == null ? 0 : pathName.hashCode());
        return 31 * h + (fileId == null ? 0 : fileId.hashCode());
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
