/*
 * Shows the logos of the logo library as a RecyclerView list. Each row loads its image from the
 * logo server with the user's token through Glide. A tap goes to ItemClickListener type 0, which
 * reads host from this adapter. context, logos, host and token are public and must be set before
 * the list binds, since a null logos list makes getItemCount throw.
 */
package app.listeners;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.config.ServerConfig;

import com.bumptech.glide.Glide;
import com.melbenia.businesscard.Entidades.Logo;

import java.util.List;

public final class LogoListAdapter extends RecyclerView.Adapter<LogoViewHolder> {
    public Context context;
    public List logos;
    public LogoListHost host;
    public String token;

    @Override
    public final int getItemCount() {
        return this.logos.size();
    }

    @Override
    public final void onBindViewHolder(LogoViewHolder logoViewHolder, int i) {
        Logo logo = (Logo) this.logos.get(i);
        // The printed line masks the token with *** so the real credential is kept out of standard
        // output.
        System.out.println(ServerConfig.LOGO_URL + "?idToken=***&id=" + logo.getId());
        // For example, logo id 42 gives LOGO_URL?idToken=<token>&id=42.
        Uri parse = Uri.parse(ServerConfig.LOGO_URL + "?idToken=" + this.token + "&id=" + logo.getId());
        Context context2 = this.context;
        Glide.with(context2).as(PictureDrawable.class).listener(new ImageLoadFallbackCallback(logoViewHolder, 0)).load(parse).into(logoViewHolder.logoImage);
        logoViewHolder.cardView.setOnClickListener(new ItemClickListener(0, this, logo));
        // isFree() ^ true is just !isFree(), so non-free logos get 0 and free ones get 8.
        logoViewHolder.premiumBadge.setVisibility(logo.isFree() ^ true ? 0 : 8);
    }

    @Override
    public final LogoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        return new LogoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131427407, viewGroup, false));
    }
}
