package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import listeners.ModeloSelectionListener;

import com.melbenia.businesscard.Entidades.Modelo;
import com.melbenia.businesscard.R;

import java.util.List;

/**
 * The onboarding's showcase of card sides: each item shows the drawable named like the model (the
 * layout's placeholder where the app has none) and hands a tapped model to the listener.
 */
public final class ModeloAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Modelo> items;
    public ModeloSelectionListener listener;

    @Override
    public int getItemCount() {
        // items must be set before the RecyclerView first asks for the count.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout's root must be the ImageView itself, because onBindViewHolder casts
        // itemView to it. RecyclerView.ViewHolder is abstract, hence the empty subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.onb_modelo_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Modelo modelo = items.get(position);
        ImageView image = (ImageView) holder.itemView;
        Context context = image.getContext();
        // A result of 0 means no drawable has the model's name.
        int res = context.getResources().getIdentifier(modelo.getName(), "drawable", context.getPackageName());
        if (res != 0) {
            image.setImageResource(res);
        }
        // The click listener is set again on every bind, so a recycled view reports its current
        // model. listener must be set before the first tap.
        image.setOnClickListener(v -> listener.onModeloSelected(modelo));
    }
}
