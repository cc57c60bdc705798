package com.melbenia.businesscard.Cartao;

import A1.AppPreferences;

import Q4.g_2;

import S1.CardNameClickListener;
import S1.CardSelectionListener;
import S1.CardsAdapter;
import S1.DialogButtonClickListener;

import T1.CardsActivityClickListener;
import T1.CardsMenuItemHandler;

import X1.PremiumHelper;

import a1.C_2;

import j1.FeedbackSender;

import n.i1_2;

import android.graphics.ColorFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import g.d_2;
import g.h;
import g.j_2;

import java.util.Collections;
import java.util.List;

import z2.b_2;

/**
 * Main list of cards, newest update first, with an empty state, premium banner and review prompt.
 */
public class CartoesActivity extends j_2 implements CardSelectionListener {

	public static final int DEFAULT_CODE = 0;
	public i1_2 binding;
	public List cards;
	public AppPreferences prefs;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view ids below are fixed resource numbers that must match this layout; each lookup
		// records its id first so the exception can name the one that failed.
		View root = getLayoutInflater().inflate(2131427357, null, false);
		int missingId;
		// Look up the layout's views; a missing one ends in the exception below.
		bindViews: {
			missingId = 2131230806;
			// Some views are only checked for presence and not kept in the binding.
			if ((LottieAnimationView) g_2.o(root, missingId) == null) break bindViews;
			missingId = 2131230850;
			ImageView premiumBanner = (ImageView) g_2.o(root, missingId);
			if (premiumBanner == null) break bindViews;
			missingId = 2131230851;
			MaterialButton actionButton = (MaterialButton) g_2.o(root, missingId);
			if (actionButton == null) break bindViews;
			missingId = 2131231069;
			if ((ImageView) g_2.o(root, missingId) == null) break bindViews;
			missingId = 2131231095;
			LinearLayout cardsContainer = (LinearLayout) g_2.o(root, missingId);
			if (cardsContainer == null) break bindViews;
			missingId = 2131231108;
			LinearLayout emptyContainer = (LinearLayout) g_2.o(root, missingId);
			if (emptyContainer == null) break bindViews;
			missingId = 2131231218;
			MaterialButton emptyStateButton = (MaterialButton) g_2.o(root, missingId);
			if (emptyStateButton == null) break bindViews;
			missingId = 2131231290;
			RecyclerView cardsList = (RecyclerView) g_2.o(root, missingId);
			if (cardsList == null) break bindViews;
			missingId = 2131231315;
			if ((NestedScrollView) g_2.o(root, missingId) == null) break bindViews;
			missingId = 2131231432;
			MaterialToolbar toolbar = (MaterialToolbar) g_2.o(root, missingId);
			if (toolbar == null) break bindViews;

			CoordinatorLayout rootLayout = (CoordinatorLayout) root;
			binding = new i1_2(rootLayout, premiumBanner, actionButton, cardsContainer, emptyContainer,
					emptyStateButton, cardsList, toolbar);
			setContentView(rootLayout);
			
			prefs = new AppPreferences(this);
			
			// The open counter is read before it is incremented, so the first launch sees 0.
			System.out.println("vezesAppAberto: "+prefs.getInt("vezesAppAberto"));

			//verificar se é 6, 12, 18 e assim por diante e nao tiver avaliado
			if (prefs.getInt("vezesAppAberto") >= 6 && prefs.getInt("vezesAppAberto") % 6 == 0) {
				FeedbackSender feedbackSender = new FeedbackSender(this, 27);
				if (!((AppPreferences) feedbackSender.prefs).getBoolean("avaliou")) { 
					//mandar avaliar
					feedbackSender.send();
				}
			}
			// The counter grows on every creation of this screen, including recreation after
			// rotation, not just on app launch.
			prefs.putInt(prefs.getInt("vezesAppAberto")+1, "vezesAppAberto"); 
			
			((MaterialToolbar) binding.g).setNavigationOnClickListener(new CardsActivityClickListener(this, 0));

			((MaterialToolbar) binding.g).setOnMenuItemClickListener(new CardsMenuItemHandler(this));
			
			((ImageView) binding.a).setOnClickListener(new CardsActivityClickListener(this, 1));
			
			// Marks that the app has been opened before.
			prefs.putBoolean("jaAbriu", true);
			
			// The hero animation's layers matching "**" (all of them) get a dynamic color filter
			// callback.
			LottieAnimationView imageView = (LottieAnimationView) findViewById(R.id.hero);
			ColorFilter colorFilter = C_2.F;
			imageView.e.a(new f1.e_2("**"), colorFilter, new a1.g_2(new CardsMenuItemHandler(this), 0));

			((MaterialButton) binding.e).setOnClickListener(new CardsActivityClickListener(this, 2));
			((MaterialButton) binding.b).setOnClickListener(new CardsActivityClickListener(this, 3));
			return;
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
	}

	@Override
	public final void onResume() {
		super.onResume();
		
		if (PremiumHelper.hasPremium(this)) {
			((ImageView) binding.a).setVisibility(View.GONE);
			
			// The weekly add-card action shows only for weekly or yearly subscriptions; other
			// purchase types hide it.
			if (PremiumHelper.getPurchaseType(this).equals("SUBS_WEEK") || PremiumHelper.getPurchaseType(this).equals("SUBS_YEAR")) {
				((MaterialToolbar) binding.g).getMenu().findItem(R.id.action_add_card_week).setVisible(true);
			} else {
				((MaterialToolbar) binding.g).getMenu().findItem(R.id.action_add_card_week).setVisible(false);
			}
			
			if (prefs.getBoolean("premiumWeek")) {
				((MaterialToolbar) binding.g).getMenu().findItem(R.id.action_premium_info).setVisible(true);
			} else {
				((MaterialToolbar) binding.g).getMenu().findItem(R.id.action_premium_info).setVisible(false);
			}

		} else { //nao tem premium

			((ImageView) binding.a).setVisibility(View.VISIBLE);
			((MaterialToolbar) binding.g).getMenu().findItem(R.id.action_premium_setup).setVisible(false);
			((MaterialToolbar) binding.g).getMenu().findItem(R.id.action_add_card_week).setVisible(false);
			((MaterialToolbar) binding.g).getMenu().findItem(R.id.action_premium_info).setVisible(false);
			
		}

		// The query sorts oldest first; reversing gives newest first. Runs on every resume so
		// edits made in other screens show up.
		cards = K3.d_2.findWithQuery(Cartao.class, "Select * from Cartao ORDER BY ultima_atualizacao");

		Collections.reverse(cards);


		if (cards.size() > 0) {

			// A new layout manager and adapter are built on each resume rather than refreshing the
			// existing ones.
			LinearLayoutManager layoutManager1 = new LinearLayoutManager(RecyclerView.VERTICAL);
			((RecyclerView) binding.f).setLayoutManager(layoutManager1);

			CardsAdapter adapter = new CardsAdapter(1);
			adapter.items = cards;
			adapter.context = this;
			adapter.listener = this;

			((RecyclerView) binding.f).setAdapter(adapter);

			((LinearLayout) binding.c).setVisibility(View.VISIBLE);
			((LinearLayout) binding.d).setVisibility(View.GONE);
		} else {
			((LinearLayout) binding.c).setVisibility(View.GONE);
			((LinearLayout) binding.d).setVisibility(View.VISIBLE);
		}
	}

	public final void showNameDialog() {

		b_2 dialogBuilder = new b_2(this, R.style.AlertDialogTheme);

		// The dialog uses a custom view with its own OK and Cancel buttons instead of the
		// builder's buttons.
		View dialogView = LayoutInflater.from(this).inflate(R.layout.card_name_dialog, null);
		((d_2) dialogBuilder.b).r = dialogView;

		// The dialog is created before the listeners are attached so both buttons can hold it and
		// dismiss it.
		final h alertDialog = dialogBuilder.d();

		final EditText edt = (EditText) dialogView.findViewById(R.id.edit1);

		MaterialButton cancelButton = (MaterialButton)dialogView.findViewById(R.id.cancel_button);
		MaterialButton okButton = (MaterialButton) dialogView.findViewById(R.id.ok_button);
		
		okButton.setOnClickListener(new CardNameClickListener(this, edt, alertDialog));

		cancelButton.setOnClickListener(new DialogButtonClickListener(alertDialog, 1));

		alertDialog.show();

	}
}
