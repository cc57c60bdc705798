package app.model;

/** An entry of the remote package list that names this app: how to redirect and where to. */
public class PackageEntry {
    /**
     * Both fields stay null until the entry is filled from the list.
     */
    public String type;
    public String url;
}
