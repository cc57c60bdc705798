/*
 * Runs a multi-step onboarding screen. onCreate inflates the layout, checks each required child
 * view by id, wraps the views in binding objects and fills a horizontal four-row grid with 54
 * shuffled template entries. The visible step is held in currentStep: onResume calls showStepOne,
 * showStepTwo or showStepThree for steps 0, 1 and 2, and each of these runs a StepChangeRunnable
 * through runOnUiThread, sets a title split over two lines by wrapTextLines and queues more UI
 * work. onBackPressed moves currentStep down with slide animations and only hands the press to the
 * superclass at step 0.
 */
package com.melbenia.businesscard.Onboarding;

import tasks.DelayedViewRunnable;

import app.scanner.ActionRunnable;
import helpers.StepChangeRunnable;

import app.ui.listeners.TaskRunnable;
import app.ui.listeners.ClickDispatcher;

import listeners.ModeloSelectionListener;

import bindings.ListaModeloBinding;

import adapters.ModeloAdapter;
import adapters.MethodRunnable;

import screens.ScreenOneBinding;
import screens.ScreenTwoBinding;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenia.businesscard.R;
import com.melbenia.businesscard.Entidades.Modelo;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import base.AppCompatBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import content.ContentBinding;

import androidx.viewbinding.ViewBindings;

public class OnboardingActivity extends AppCompatBaseActivity implements ModeloSelectionListener
{
public static final int STATE_INITIAL = 0;
/**
 * Zero-based step index; 0 pairs with showStepOne, 1 with showStepTwo and 2 with showStepThree in
 * both onResume and onBackPressed.
 */
public int currentStep    = STATE_INITIAL;
public  ContentBinding         contentBinding;
public  ListaModeloBinding     listBinding;
public  ScreenOneBinding       screenOneBinding;
public  ScreenTwoBinding screenTwoBinding;
/**
 * Replaced with a new Handler on each showStepOne call.
 */
public Handler          handler;
/**
 * Makes the view visible and fully transparent before animating, so it fades from alpha 0 to 1
 * over 500 ms and then runs the end action through a DelayedViewRunnable.
 */
public static void fadeIn(
		final View view,
		Runnable endActionRunnable)
	{
		view.setVisibility(View.VISIBLE);
		view.setAlpha(0f);
		view
			.animate()
			.alpha(1f)
			.setDuration(500)
			.withEndAction(new DelayedViewRunnable(endActionRunnable, 14))
			.start();
	}
	/**
	 * Both animations last 500 ms and run together; the end action is attached only to the
	 * incoming view, so it fires once both have finished.
	 */
	public static void crossFade(
		final View fadeOutView,
		final View fadeInView,
		Runnable endActionRunnable)
	{
		// The incoming view is forced visible at alpha 0 so it does not flash at full opacity
		// before its animation starts.
		fadeInView.setVisibility(View.VISIBLE);
		fadeInView.setAlpha(0f);

		fadeOutView.animate().alpha(0f).setDuration(500).start();
		fadeInView
			.animate()
			.alpha(1f)
			.setDuration(500)
			.withEndAction(new ActionRunnable(7, fadeOutView, endActionRunnable))
			.start();
	}
/**
 * Splits text into two lines at the space closest to its middle. Example: "Hello big world" has
 * length 15 and mid 7; the space before mid is at 5 (distance 2) and the one after is at 9
 * (distance 2), so the tie goes to the later space and the result is "Hello big" then "world".
 */
public static String wrapTextLines(String text)
	{
		int mid = text.length() / 2;
		int splitIndex = 0;

		// Look for space before
		for (int i = mid; i > 0; i--)
		{
			if (text.charAt(i) == ' ')
			{
				splitIndex = i;
				break;
			}
		}
		if (mid == 0)
		{
			splitIndex = mid;
		}

		// Look for space after
		int spaceAfter = text.length();
		for (int i = mid; i < text.length(); i++)
		{
			if (text.charAt(i) == ' ')
			{
				spaceAfter = i;
				break;
			}
		}

		// Choose whichever space is closer to the middle
		if ((mid - splitIndex) >= (spaceAfter - mid))
		{
			splitIndex = spaceAfter;
		}

		// Trimming drops the space at the split point from both halves.
		String line1 = text.substring(0, splitIndex).trim();
		String line2 = text.substring(splitIndex).trim();

		return line1 + "\n" + line2;
	}

	@Override
	public final void onModeloSelected(Modelo modelo) {

	}

	public final void showStepOne()
	{
		// When already on the UI thread, runOnUiThread runs the runnable at once, before the title
		// is set below.
		runOnUiThread(new StepChangeRunnable(1, 2, this));

		contentBinding.linkText.setVisibility(View.VISIBLE);

		String title = getString(R.string.onboarding_title_1);

		contentBinding.titleText.setText(wrapTextLines(title));

		// Handler() binds to the calling thread's Looper, so this must run on a thread with one,
		// such as the UI thread.
		handler = new Handler();
		// A zero delay still defers the task until the current message, including this method, has
		// finished.
		handler.postDelayed(new TaskRunnable(this, 17), 0);
	}
	public final void showStepTwo()
	{
		runOnUiThread(new StepChangeRunnable(2, 2, this));

		contentBinding.linkText.setVisibility(View.INVISIBLE);

		String title = getString(R.string.onboarding_title_2);
		contentBinding.titleText.setText(wrapTextLines(title));

		runOnUiThread(new MethodRunnable(this, 6));
	}
	public final void showStepThree()
	{
		runOnUiThread(new StepChangeRunnable(3, 2, this));

		contentBinding.linkText.setVisibility(View.INVISIBLE);

		String title = getString(R.string.onboarding_title_3);
		contentBinding.titleText.setText(wrapTextLines(title));

		runOnUiThread(new MethodRunnable(this, 5));
	}
	@Override
	public final void onBackPressed()
	{
		// Runs before the step check, so it happens whether or not the press leaves the activity.
		runOnUiThread(new MethodRunnable(this, 4));

		// At step 0 the press falls through to the superclass; at higher steps it only goes back
		// one step and returns.
		if (currentStep > 0)
		{
			currentStep--;

			Animation sairPorCima = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sair_por_cima);
			Animation entrarPorBaixo = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.entrar_por_baixo);

			// The switch looks at the step being returned to: 2 to 1 brings screen one back over
			// screen two and replays step two, 1 to 0 brings the list back over screen one and
			// replays step one.
			switch (currentStep)
			{
				case 0:
					listBinding.listContainer.setVisibility(View.VISIBLE);
					listBinding.listContainer.startAnimation(entrarPorBaixo);
					screenOneBinding.root.startAnimation(sairPorCima);
					screenOneBinding.root.setVisibility(View.INVISIBLE);

					showStepOne();

					break;
				case 1:
					screenOneBinding.root.setVisibility(View.VISIBLE);
					screenOneBinding.root.startAnimation(entrarPorBaixo);
					screenTwoBinding.root.startAnimation(sairPorCima);
					screenTwoBinding.root.setVisibility(View.INVISIBLE);

					showStepTwo();

					break;
			}

			return;
		}

		super.onBackPressed();
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// The layout is inflated without a parent and becomes the content view only after every
		// required child is found.
		View contentView = getLayoutInflater().inflate(R.layout.onb_content_screen, null, false);
		int viewId;
		// Each check stores the id it is about to look up in viewId before a break, so the
		// exception after this block names the view that was missing.
		missingView:
		{
			viewId = R.id.nextButton;
			MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(contentView, R.id.nextButton);
			if (nextButton == null) break missingView;
			viewId = R.id.skipButton;
			View skipButton = ViewBindings.findChildViewById(contentView, R.id.skipButton);
			if (skipButton == null) break missingView;
			viewId = R.id.btnSkipContainer;
			RelativeLayout btnSkipContainer = (RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.btnSkipContainer);
			if (btnSkipContainer == null) break missingView;
			viewId = R.id.listContainer;
			View listContainer = ViewBindings.findChildViewById(contentView, R.id.listContainer);
			if (listContainer == null) break missingView;
			LinearLayout listLayout = (LinearLayout) listContainer;
			// The list view is looked up inside listContainer, so its absence is reported at once
			// with that container's resources.
			RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(listContainer, R.id.listView);
			if (listView == null) {
				String message = "Missing required view with ID: ";
				String missingId = listContainer.getResources().getResourceName(R.id.listView);
				NullPointerException exception = new NullPointerException(message + missingId);
				throw exception;
			}
			ListaModeloBinding listBinding = new ListaModeloBinding(listLayout, listView);
			viewId = R.id.screenOne;
			View screenOne = ViewBindings.findChildViewById(contentView, R.id.screenOne);
			if (screenOne == null) break missingView;
			// Ids of missing children are resolved against the screen that contains them
			int childId;
			missingScreenOneView:
			{
				childId = R.id.img1;
				ShapeableImageView img1 = (ShapeableImageView) ViewBindings.findChildViewById(screenOne, R.id.img1);
				if (img1 == null) break missingScreenOneView;
				childId = R.id.img2;
				ImageView img2 = (ImageView) ViewBindings.findChildViewById(screenOne, R.id.img2);
				if (img2 == null) break missingScreenOneView;
				childId = R.id.img3;
				ImageView img3 = (ImageView) ViewBindings.findChildViewById(screenOne, R.id.img3);
				if (img3 == null) break missingScreenOneView;
				childId = R.id.img4;
				ImageView img4 = (ImageView) ViewBindings.findChildViewById(screenOne, R.id.img4);
				if (img4 == null) break missingScreenOneView;
				childId = R.id.container1;
				FrameLayout container1 = (FrameLayout) ViewBindings.findChildViewById(screenOne, R.id.container1);
				if (container1 == null) break missingScreenOneView;
				childId = R.id.img5;
				ShapeableImageView img5 = (ShapeableImageView) ViewBindings.findChildViewById(screenOne, R.id.img5);
				if (img5 == null) break missingScreenOneView;
				childId = R.id.img6;
				ImageView img6 = (ImageView) ViewBindings.findChildViewById(screenOne, R.id.img6);
				if (img6 == null) break missingScreenOneView;
				childId = R.id.img7;
				ImageView img7 = (ImageView) ViewBindings.findChildViewById(screenOne, R.id.img7);
				if (img7 == null) break missingScreenOneView;
				childId = R.id.img8;
				ImageView img8 = (ImageView) ViewBindings.findChildViewById(screenOne, R.id.img8);
				if (img8 == null) break missingScreenOneView;
				childId = R.id.img9;
				ImageView img9 = (ImageView) ViewBindings.findChildViewById(screenOne, R.id.img9);
				if (img9 == null) break missingScreenOneView;
				childId = R.id.img10;
				ImageView img10 = (ImageView) ViewBindings.findChildViewById(screenOne, R.id.img10);
				if (img10 == null) break missingScreenOneView;
				childId = R.id.img11;
				ImageView img11 = (ImageView) ViewBindings.findChildViewById(screenOne, R.id.img11);
				if (img11 == null) break missingScreenOneView;
				childId = R.id.img12;
				ImageView img12 = (ImageView) ViewBindings.findChildViewById(screenOne, R.id.img12);
				if (img12 == null) break missingScreenOneView;
				childId = R.id.img13;
				ImageView img13 = (ImageView) ViewBindings.findChildViewById(screenOne, R.id.img13);
				if (img13 == null) break missingScreenOneView;
				childId = R.id.container2;
				FrameLayout container2 = (FrameLayout) ViewBindings.findChildViewById(screenOne, R.id.container2);
				if (container2 == null) break missingScreenOneView;
				childId = R.id.linhaTopo;
				// linhaTopo and linhaBaixo are only checked for presence; they are not passed into
				// the binding.
				if ((LinearLayout) ViewBindings.findChildViewById(screenOne, R.id.linhaTopo) == null) break missingScreenOneView;
				childId = R.id.linhaBaixo;
				if ((LinearLayout) ViewBindings.findChildViewById(screenOne, R.id.linhaBaixo) == null) break missingScreenOneView;
				ScreenOneBinding screenOneBinding = new ScreenOneBinding(
					(ScrollView) screenOne,
					img1,
					img2,
					img3,
					img4,
					container1,
					img5,
					img6,
					img7,
					img8,
					img9,
					img10,
					img11,
					img12,
					img13,
					container2
				);
				viewId = R.id.screenTwo;
				View screenTwo = ViewBindings.findChildViewById(contentView, R.id.screenTwo);
				// Breaks out to the outermost handler, so viewId rather than childId names the
				// missing screen.
				if (screenTwo == null) break missingView;
				missingScreenTwoView:
				{
					childId = R.id.imgIphone;
					ImageView imgIphone = (ImageView) ViewBindings.findChildViewById(screenTwo, R.id.imgIphone);
					if (imgIphone == null) break missingScreenTwoView;
					childId = R.id.imgAppTela;
					ImageView imgAppTela = (ImageView) ViewBindings.findChildViewById(screenTwo, R.id.imgAppTela);
					if (imgAppTela == null) break missingScreenTwoView;
					childId = R.id.imgAppPrint2;
					ImageView imgAppPrint2 = (ImageView) ViewBindings.findChildViewById(screenTwo, R.id.imgAppPrint2);
					if (imgAppPrint2 == null) break missingScreenTwoView;
					childId = R.id.imgAppPrint;
					ImageView imgAppPrint = (ImageView) ViewBindings.findChildViewById(screenTwo, R.id.imgAppPrint);
					if (imgAppPrint == null) break missingScreenTwoView;
					childId = R.id.imgAppIcone;
					ImageView imgAppIcone = (ImageView) ViewBindings.findChildViewById(screenTwo, R.id.imgAppIcone);
					if (imgAppIcone == null) break missingScreenTwoView;
					childId = R.id.linhaBaixo;
					if ((LinearLayout) ViewBindings.findChildViewById(screenTwo, R.id.linhaBaixo) == null) break missingScreenTwoView;
					ScreenTwoBinding screenTwoBinding = new ScreenTwoBinding(
						(ScrollView) screenTwo,
						imgIphone,
						imgAppTela,
						imgAppPrint2,
						imgAppPrint,
						imgAppIcone
					);
					viewId = R.id.dotOne;
					View dotOne = ViewBindings.findChildViewById(contentView, R.id.dotOne);
					if (dotOne == null) break missingView;
					viewId = R.id.dotTwo;
					View dotTwo = ViewBindings.findChildViewById(contentView, R.id.dotTwo);
					if (dotTwo == null) break missingView;
					viewId = R.id.titleText;
					TextView titleText = (TextView) ViewBindings.findChildViewById(contentView, R.id.titleText);
					if (titleText == null) break missingView;
					viewId = R.id.linkText;
					TextView linkText = (TextView) ViewBindings.findChildViewById(contentView, R.id.linkText);
					if (linkText == null) break missingView;
					LinearLayout rootView = (LinearLayout) contentView;
					ContentBinding contentBinding = new ContentBinding(rootView, nextButton, skipButton, btnSkipContainer, listBinding, screenOneBinding, screenTwoBinding, dotOne, dotTwo, titleText, linkText);
					this.contentBinding = contentBinding;
					this.listBinding = listBinding;
					this.screenOneBinding = screenOneBinding;
					this.screenTwoBinding = screenTwoBinding;
					// The checked root becomes the content view only after all binding fields are
					// assigned.
					setContentView(rootView);
					Log.i("MyLog - Onboarding", "oncreate");

					// LinkMovementMethod makes links in linkText respond to taps.
					this.contentBinding.linkText.setMovementMethod(LinkMovementMethod.getInstance());
					Log.i("MyLog - Onboarding", "loadimages");

					ArrayList<Modelo> modeloList = new ArrayList<>();
					// Builds 27 × 2 = 54 template entries named "f01" to "f27" and "b01" to "b27";
					// Locale.ROOT keeps the two-digit padding in ASCII digits whatever the device
					// locale.
					for (int i = 1; i <= 27; i++) {
						modeloList.add(new Modelo("f" + String.format(Locale.ROOT, "%02d", i)));
						modeloList.add(new Modelo("b" + String.format(Locale.ROOT, "%02d", i)));
					}
					// The order is reshuffled on each onCreate.
					Collections.shuffle(modeloList);

					ModeloAdapter adapter = new ModeloAdapter();
					adapter.items = modeloList;
					adapter.listener = this;

					// With 4 spans and horizontal orientation the grid has four rows and scrolls
					// sideways; 54 entries fill 14 columns, the last holding 2.
					GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.HORIZONTAL, false);
					this.listBinding.listView.setLayoutManager(layoutManager);
					// Tells RecyclerView that adapter changes never change its own size, so it can
					// skip relayout on item updates.
					this.listBinding.listView.setHasFixedSize(true);
					this.listBinding.listView.setAdapter(adapter);

					this.contentBinding.nextButton.setOnClickListener(new ClickDispatcher(this, 5));
					return;
				}
				// Reached only by breaking out of the screen-two block; the id is resolved through
				// screenTwo's resources.
				String message = "Missing required view with ID: ";
				String missingId = screenTwo.getResources().getResourceName(childId);
				NullPointerException exception = new NullPointerException(message + missingId);
				throw exception;
			}
			// Reached only by breaking out of the screen-one block; the id is resolved through
			// screenOne's resources.
			String message = "Missing required view with ID: ";
			String missingId = screenOne.getResources().getResourceName(childId);
			NullPointerException exception = new NullPointerException(message + missingId);
			throw exception;
		}

		// Reached by any break missingView; viewId holds the id of the top-level view that was not
		// found.
		String message = "Missing required view with ID: ";
		String missingId = contentView.getResources().getResourceName(viewId);
		NullPointerException exception = new NullPointerException(message + missingId);
		throw exception;
	}

	@Override
	public final void onPause()
	{
		// Runs the same MethodRunnable code as onBackPressed before the superclass pause.
		runOnUiThread(new MethodRunnable(this, 4));

		super.onPause();
	}

	public OnboardingActivity()
	{
		new ArrayList<>();
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		
		// Redraws the current step on every resume, including the first one after onCreate; values
		// outside 0 to 2 change nothing.
		switch (currentStep)
		{
			case 0:
				showStepOne();
				break;
			case 1:
				showStepTwo();
				break;
			case 2:
				showStepThree();
				break;
		}
	}
}
