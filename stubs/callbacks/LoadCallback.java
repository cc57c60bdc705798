// Stand-in for emoji2's MetadataRepoLoaderCallback (library internal, never run by the app).
package callbacks;

public interface LoadCallback {
    void onFailed(Throwable error);
}
