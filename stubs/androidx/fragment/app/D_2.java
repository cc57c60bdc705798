// Stand-in for androidx.fragment FragmentActivity as Firestore's ActivityScope sees it (library internal, never run by the app).
package androidx.fragment.app;

public class D_2 {
}
