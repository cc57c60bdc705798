package com.melbenia.businesscard;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import base.AppCompatBaseActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.BillingCallbackHandler;
import app.listeners.LogoListAdapter;
import app.listeners.LogoListHost;
import app.ui.listeners.ClickDispatcher;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseAuth;
import com.melbenia.businesscard.Entidades.Logo;

import databinding.BibliotecaLogotiposBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The logo library: a grid of the card server's logos. A picked logo returns RESULT_OK with its id
 * in "logoID"; the grid is filled once the user's token is known (BillingCallbackHandler kind 0).
 */
public class BibliotecaLogotiposActivity extends AppCompatBaseActivity implements LogoListHost {

    /** Logos 1..LOGO_COUNT are in the library; the first FREE_LOGOS of them need no premium. */
    public static final int LOGO_COUNT = 30;
    /**
     * Example: with 30 logos and 6 free, ids 1 to 6 are free and ids 7 to 30 need premium.
     */
    public static final int FREE_LOGOS = 6;

    public BibliotecaLogotiposBinding binding;
    public LogoListAdapter adapter;
    public List<Logo> logos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent, so the layout params of its root are dropped
        // until setContentView attaches it.
        View root = getLayoutInflater().inflate(R.layout.activity_biblioteca_logotipos, null, false);
        // missingId always names the view about to be looked up, so the exception below names the
        // first view that is missing.
        int missingId = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
            if (recyclerView != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
                if (progressBar != null) {
                    binding = new BibliotecaLogotiposBinding((CoordinatorLayout) root, toolbar, recyclerView, progressBar);
                }
            }
        }
        if (binding == null) {
            // A layout missing any of the three views fails here at once, with the name of that
            // view.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(root);

        binding.toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 3));

        logos = new ArrayList<>();
        // Ids start at 1, so the loop includes LOGO_COUNT itself.
        for (int id = 1; id <= LOGO_COUNT; id++) {
            logos.add(new Logo(id, id <= FREE_LOGOS));
        }

        // The grid needs the user's token for the logo addresses; without a user the progress
        // bar stays.
        binding.progressBar.setVisibility(View.VISIBLE);
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            // getIdToken(true) fetches a fresh token from Firebase instead of a cached one. On a
            // failure, the outcome is left to the handler.
            currentUser.getIdToken(true).addOnCompleteListener(new BillingCallbackHandler(0, this, logos));
        } else {
            System.out.println("user null");
        }
    }
}
