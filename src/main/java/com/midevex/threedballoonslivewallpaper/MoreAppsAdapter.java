/*
 * Feeds a RecyclerView from a list of MoreAppItem entries, one row per entry, each showing the
 * app's name and a remotely loaded icon. onCreateViewHolder inflates the row layout, and
 * ViewHolder looks up and keeps its three views. onBindViewHolder then sizes the icon from the
 * screen width taken in the constructor, fills the row and makes a tap open the app's link. The
 * list is kept by reference, so its size at each getItemCount call decides the row count.
 */
package com.midevex.threedballoonslivewallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder> {
    Context context;

    ArrayList<MoreAppItem> apps;
    int screenWidth, screenHeight;

    public MoreAppsAdapter(Context context, ArrayList<MoreAppItem> apps) {
        this.context = context;
        this.apps = apps;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // The icon is a square one fifth of the screen width on each side; a 1080 px wide screen
        // gives 216 x 216 px.
        viewHolder.imageView.getLayoutParams().width = screenWidth / 5;
        viewHolder.imageView.getLayoutParams().height = screenWidth / 5;
        // load items into the bean
        viewHolder.titleView.setText(apps.get(i).getAppName());
        // The stub drawable shows while the image loads and stays if the load fails.
        Glide.with(context.getApplicationContext())
                .load(apps.get(i).getImgUrl())
                .placeholder(R.drawable.ic_stub)
                .error(R.drawable.ic_stub)
                .into(viewHolder.imageView);
        // Tapping the row opens the app's link.
        viewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position i is fixed when the row is bound, and the stored link is handed as a
                // URI to whichever activity handles ACTION_VIEW for it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(i).getAppUrl())));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // infalte the item Layout
        View v = LayoutInflater.from(context).inflate(R.layout.more_apps_adapter_text_image, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    public class ViewHolder extends RecyclerView.ViewHolder  {
        ImageView imageView;
        TextView titleView;
        LinearLayout mainLayout;

        public ViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.imageView);
            titleView = (TextView) v.findViewById(R.id.textInListView);
            mainLayout = (LinearLayout) v.findViewById(R.id.main_rel);
        }

    }

}
