/*
 * Shows the saved cards as a list, or an empty-state layout when there are none, and counts app
 * launches to decide when to ask for a rating. onCreate inflates the layout, checks each required
 * child view, builds the binding and then wires the toolbar, banner and buttons to listener
 * objects. Each listener receives this activity and an action index. onResume runs after onCreate
 * and again on every return to the screen: it adjusts the premium-dependent banner and menu items,
 * reloads every Cartao row and builds a fresh adapter. showNameDialog opens a name prompt whose OK
 * button hands the input field and dialog to CardNameClickListener.
 */
package com.melbenia.businesscard.Cartao;

import preferences.AppPreferences;

import app.listeners.CardNameClickListener;
import app.listeners.CardListAdapter;
import app.listeners.DialogButtonClickListener;

import app.cardeditor.CardsActivityClickListener;
import app.cardeditor.CardsMenuItemHandler;

import app.premium.purchase.PremiumHelper;

import feedback.FeedbackSender;

import databinding.CartoesBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import base.AppCompatBaseActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.orm.SugarRecord;

import java.util.Collections;
import java.util.List;

public class CartoesActivity extends AppCompatBaseActivity {

	/**
	 * Set only in onCreate, after every view lookup has succeeded; onResume dereferences it and so
	 * relies on onCreate having completed.
	 */
	public CartoesBinding binding;
	/**
	 * Raw list of Cartao records, ordered most recently updated first by onResume and shared with
	 * the adapter as its items.
	 */
	public List cards;
	public AppPreferences prefs;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View root = getLayoutInflater().inflate(2131427357, null, false);
		// Holds the id of the view currently being looked up, so the exception after the block can
		// name the one that failed.
		int missingId;
		// Look up the layout's views; a missing one ends in the exception below.
		bindViews: {
			missingId = 2131230806;
			// Some views are only checked for presence and not stored in the binding; the hero
			// animation is fetched again later with findViewById.
			if ((LottieAnimationView) ViewBindings.findChildViewById(root, missingId) == null) break bindViews;
			missingId = 2131230850;
			ImageView premiumBanner = (ImageView) ViewBindings.findChildViewById(root, missingId);
			if (premiumBanner == null) break bindViews;
			missingId = 2131230851;
			MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(root, missingId);
			if (actionButton == null) break bindViews;
			missingId = 2131231069;
			if ((ImageView) ViewBindings.findChildViewById(root, missingId) == null) break bindViews;
			missingId = 2131231095;
			LinearLayout cardsContainer = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
			if (cardsContainer == null) break bindViews;
			missingId = 2131231108;
			LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
			if (emptyContainer == null) break bindViews;
			missingId = 2131231218;
			MaterialButton emptyStateButton = (MaterialButton) ViewBindings.findChildViewById(root, missingId);
			if (emptyStateButton == null) break bindViews;
			missingId = 2131231290;
			RecyclerView cardsList = (RecyclerView) ViewBindings.findChildViewById(root, missingId);
			if (cardsList == null) break bindViews;
			missingId = 2131231315;
			if ((NestedScrollView) ViewBindings.findChildViewById(root, missingId) == null) break bindViews;
			missingId = 2131231432;
			MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(root, missingId);
			if (toolbar == null) break bindViews;

			// The cast requires the layout's root to be a CoordinatorLayout, otherwise a
			// ClassCastException is thrown here.
			CoordinatorLayout rootLayout = (CoordinatorLayout) root;
			binding = new CartoesBinding(rootLayout, premiumBanner, actionButton, cardsContainer, emptyContainer,
					emptyStateButton, cardsList, toolbar);
			setContentView(rootLayout);
			
			prefs = new AppPreferences(this);
			
			System.out.println("vezesAppAberto: "+prefs.getInt("vezesAppAberto"));

			//verificar se é 6, 12, 18 e assim por diante e nao tiver avaliado
			if (prefs.getInt("vezesAppAberto") >= 6 && prefs.getInt("vezesAppAberto") % 6 == 0 && !getIntent().getBooleanExtra("doNotAskRating", false)) {
				// The counter is read before it is incremented, so a stored 11 shows nothing and
				// becomes 12, and the next launch, reading 12, prompts. The prompt is also skipped
				// when the launching intent set doNotAskRating or the "avaliou" flag is already
				// set.
				FeedbackSender feedbackSender = new FeedbackSender(this, 27);
				if (!feedbackSender.preferences.getBoolean("avaliou")) { 
					//mandar avaliar
					feedbackSender.send();
				}
			}
			// putInt takes the value first and the key second; onCreate runs each time the
			// activity is created, and every run adds one.
			prefs.putInt(prefs.getInt("vezesAppAberto")+1, "vezesAppAberto"); 
			
			// The second argument selects the action of the shared listener class: 0 for
			// navigation, 1 for the banner, 2 for the empty-state button and 3 for the action
			// button.
			binding.toolbar.setNavigationOnClickListener(new CardsActivityClickListener(this, 0));

			binding.toolbar.setOnMenuItemClickListener(new CardsMenuItemHandler(this));
			
			binding.premiumBanner.setOnClickListener(new CardsActivityClickListener(this, 1));
			
			prefs.putBoolean("jaAbriu", true);
			
			LottieAnimationView imageView = (LottieAnimationView) findViewById(R.id.hero);
			// The "**" key path matches every layer of the animation, so the handler object
			// supplies the color filter for all of them.
			imageView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new CardsMenuItemHandler(this));

			binding.emptyStateButton.setOnClickListener(new CardsActivityClickListener(this, 2));
			binding.actionButton.setOnClickListener(new CardsActivityClickListener(this, 3));
			return;
		}
		// Reached only through a break above, with missingId naming the view whose lookup returned
		// null.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
	}

	@Override
	public final void onResume() {
		super.onResume();
		
		if (PremiumHelper.hasPremium(this)) {
			binding.premiumBanner.setVisibility(View.GONE);
			// Premium users get the setup item, and the other two items depend on purchase type
			// and the premiumWeek preference.
			binding.toolbar.getMenu().findItem(R.id.action_premium_setup).setVisible(true);
			
			// Only the weekly or yearly subscription purchase types show the weekly add-card item.
			if (PremiumHelper.getPurchaseType(this).equals("SUBS_WEEK") || PremiumHelper.getPurchaseType(this).equals("SUBS_YEAR")) {
				binding.toolbar.getMenu().findItem(R.id.action_add_card_week).setVisible(true);
			} else {
				binding.toolbar.getMenu().findItem(R.id.action_add_card_week).setVisible(false);
			}
			
			if (prefs.getBoolean("premiumWeek")) {
				binding.toolbar.getMenu().findItem(R.id.action_premium_info).setVisible(true);
			} else {
				binding.toolbar.getMenu().findItem(R.id.action_premium_info).setVisible(false);
			}

		} else { //nao tem premium

			// Without premium, the banner is shown and all three premium menu items are hidden.
			binding.premiumBanner.setVisibility(View.VISIBLE);
			binding.toolbar.getMenu().findItem(R.id.action_premium_setup).setVisible(false);
			binding.toolbar.getMenu().findItem(R.id.action_add_card_week).setVisible(false);
			binding.toolbar.getMenu().findItem(R.id.action_premium_info).setVisible(false);
			
		}

		// The query sorts ascending by ultima_atualizacao and the reverse puts the newest first;
		// updates at 10, 30, 20 come back as 10, 20, 30 and end up as 30, 20, 10.
		cards = SugarRecord.findWithQuery(Cartao.class, "Select * from Cartao ORDER BY ultima_atualizacao");

		Collections.reverse(cards);


		// With no rows, the list container is hidden and the empty layout shown instead; the
		// adapter is then left untouched.
		if (cards.size() > 0) {

			LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
			binding.cardsList.setLayoutManager(layoutManager);

			// A new adapter is built on each resume, so edits made on other screens appear; it
			// receives this activity as both context and host.
			CardListAdapter adapter = new CardListAdapter(1);
			adapter.items = cards;
			adapter.context = this;
			adapter.host = this;

			binding.cardsList.setAdapter(adapter);

			binding.cardsLayout.setVisibility(View.VISIBLE);
			binding.emptyLayout.setVisibility(View.GONE);
		} else {
			binding.cardsLayout.setVisibility(View.GONE);
			binding.emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Builds and shows a dialog with a text field; OK passes the field and the dialog to
	 * CardNameClickListener, and Cancel uses DialogButtonClickListener with index 1.
	 */
	public final void showNameDialog() {

		MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme);

		View dialogView = LayoutInflater.from(this).inflate(R.layout.card_name_dialog, null);
		dialogBuilder.setView(dialogView);

		final AlertDialog alertDialog = dialogBuilder.create();

		final EditText edt = (EditText) dialogView.findViewById(R.id.edit1);

		MaterialButton cancelButton = (MaterialButton)dialogView.findViewById(R.id.cancel_button);
		MaterialButton okButton = (MaterialButton) dialogView.findViewById(R.id.ok_button);
		
		okButton.setOnClickListener(new CardNameClickListener(this, edt, alertDialog));

		cancelButton.setOnClickListener(new DialogButtonClickListener(alertDialog, 1));

		alertDialog.show();

	}
}
