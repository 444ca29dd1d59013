/*
 * Holds package information with a version string, a download string, notes and an update flag,
 * exposed through plain getters and setters.
 */
package dalneria.gingkgoschool.bean;

public class AppPackageInfo {

    private String fedition;
    private String fdownload;
    private String Fnotes;
    /**
     * This is the only int field, so when it is never set it reads 0 rather than null.
     */
    private int Fupdate;

    public String getFedition() {
        return fedition;
    }

    /**
     * Stores the argument as given, with no trimming or validation.
     */
    public void setFedition(String Fedition) {
        this.fedition = Fedition;
    }

    public String getFdownload() {
        return fdownload;
    }

    public void setFdownload(String Fdownload) {
        this.fdownload = Fdownload;
    }

    public String getFnotes() {
        return Fnotes;
    }

    public void setFnotes(String Fnotes) {
        this.Fnotes = Fnotes;
    }

    public int getFupdate() {
        return Fupdate;
    }

    public void setFupdate(int Fupdate) {
        this.Fupdate = Fupdate;
    }
}
