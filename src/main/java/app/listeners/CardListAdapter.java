/*
 * Feeds a RecyclerView in one of two modes fixed at construction: viewType 0 shows template models
 * with thumbnails and badges, and any other value shows the user's saved cards. items and context
 * are public and must be set before the list is shown, since getItemCount reads items directly.
 * onCreateViewHolder picks the layout by the adapter's viewType, not by its type argument, so the
 * casts in onBindViewHolder always match. Taps go to ItemClickListener and card options to
 * CardActionListener, and each is given this adapter.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cardeditor.CardActionListener;
import app.cardeditor.CardViewHolder;
import app.config.ServerConfig;

import com.bumptech.glide.Glide;
import com.melbenia.businesscard.Entidades.Cartao;
import com.melbenia.businesscard.Entidades.Modelo;
import com.melbenia.businesscard.R;

import java.util.List;

public final class CardListAdapter extends RecyclerView.Adapter
{
	/**
	 * Holds Modelo objects in mode 0 and Cartao objects otherwise; a null list makes getItemCount
	 * throw.
	 */
	public List items;
	public Context context;
	public Object host;
	public final int viewType;

	public CardListAdapter(int type)
	{
		super();
		this.viewType = type;
	}

	@Override
	public int getItemCount()
	{
		switch (this.viewType)
		{
			case 0:
			{
				return items.size();
			}
			default:
			{
				return items.size();
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		switch (this.viewType)
		{
			case 0:
			{
				ModelViewHolder modelHolder = (ModelViewHolder) holder;
				Modelo model = (Modelo) items.get(position);

				Context context = this.context;

				// The thumbnail URL is the base plus the id plus .jpg, so id 12 loads base +
				// "12.jpg"; load results go to ImageLoadFallbackCallback.
				Glide.with(context)
						.load(ServerConfig.THUMB_BASE_URL + model.getId()
								+ ".jpg")
						.listener(new ImageLoadFallbackCallback(modelHolder, 1))
						.into(modelHolder.thumbnail);

				String cardName = model.getName();
				modelHolder.titleText.setText(cardName);

				int id = model.getId();

				int[] freeModels = Modelo.freeModels;
				// A recycled view may come from a model whose badges were hidden.
				modelHolder.freeBadge.setVisibility(View.VISIBLE);
				modelHolder.trendingBadge.setVisibility(View.VISIBLE);
				// The free badge stays visible unless the id appears in freeModels; the loop stops
				// at the first match.
				for (int freeModel : freeModels)
				{
					if (freeModel == id)
					{
						modelHolder.freeBadge.setVisibility(View.GONE);
						break;
					}
				}

				if (!model.isTrending())
				{
					modelHolder.trendingBadge.setVisibility(View.GONE);
				}

				ItemClickListener clickListener = new ItemClickListener(1, this, model);
				modelHolder.card.setOnClickListener(clickListener);

				return;
			}
			default:
			{
				CardViewHolder cardHolder = (CardViewHolder) holder;

				// This reads the item at the holder's absolute adapter position, and the same adapterPosition
				// goes to CardActionListener.
				int adapterPosition = cardHolder.getAbsoluteAdapterPosition();
				Cartao cartao = (Cartao) items.get(adapterPosition);

				String cardName = cartao.getNomeCartao();
				cardHolder.cardNameText.setText(cardName);

				String name = cartao.getNome() != null ? cartao.getNome() : "";
				String lastName = cartao.getSobrenome() != null ? cartao.getSobrenome() : "";

				// Null name parts were turned into empty strings above. So "Ana" with no surname
				// shows "Ana" after trim, and two empty parts show the placeholder dimmed; alpha
				// is reset in the other branch because rows are recycled.
				if (name.equals("") && lastName.equals(""))
				{
					cardHolder.titleText.setText(R.string.empty_card_name);
					cardHolder.titleText.setAlpha(0.5f);
				}
				else
				{
					cardHolder.titleText.setAlpha(1f);
					cardHolder.titleText.setText((name + " " + lastName).trim());
				}

				String jobTitle = cartao.getCargo();
				if (jobTitle != null && !cartao.getCargo().equals(""))
				{
					cardHolder.jobTitleText.setVisibility(View.VISIBLE);
					cardHolder.jobTitleText.setText(cartao.getCargo());

				}
				else
				{
					cardHolder.jobTitleText.setVisibility(View.GONE);
				}

				// In this mode context must be an Activity, or the cast throws.
				Context context2 = (Activity) this.context;

				String date = context2.getString(R.string.update_date) + ": " + cartao
						.getUltimaAtualizacao(context2);
				cardHolder.updatedText.setText(date);

				ItemClickListener clickListener = new ItemClickListener(2, this, cartao);
				cardHolder.cardView.setOnClickListener(clickListener);

				// Repeats the title rule so the options handler gets the same label the row shows.
				String displayName = name.equals("") && lastName.equals("") ?
						context2.getString(R.string.empty_card_name) :
						(name + " " + lastName).trim();
				CardActionListener actionListener =
						new CardActionListener(this, cardHolder, cartao, adapterPosition, displayName);

				cardHolder.optionsButton.setOnClickListener(actionListener);

				return;
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type)
	{
		switch (this.viewType)
		{
			case 0:
			{
				View view = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.card_model, parent, false);
				return new ModelViewHolder(view);
			}
			default:
			{
				View view = LayoutInflater.from(parent.getContext())
						.inflate(R.layout.card_my_card, parent, false);
				return new CardViewHolder(view);
			}
		}
	}
}
