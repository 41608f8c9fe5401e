/*
 * Adapts a list of AppItem to app_grid_item views. The name goes into applabel, Glide loads the
 * icon address into icon, and a click on the row opens the item's link with an ACTION_VIEW intent.
 * Item ids are the positions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A row per app: its icon and name. A click on a row opens the app's link.
 */
public class AppGridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held as given, not copied, so later changes to the list show once the adapter is notified of
     * them.
     */
    private final ArrayList<AppItem> apps;

    public AppGridAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused; a new one is inflated only when none is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.app_grid_item, parent, false);
        }
        final AppItem app = apps.get(position);
        ((TextView) convertView.findViewById(R.id.applabel)).setText(app.getName());
        Glide.with(context).load(app.getIcon()).into((ImageView) convertView.findViewById(R.id.icon));
        // The listener is set on every bind, so a recycled view opens the link of the item it
        // shows now, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink())));
            }
        });
        return convertView;
    }
}
