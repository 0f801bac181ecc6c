/*
 * RecyclerView adapter that shows a list of title and value rows, one item_info_row view each,
 * filling both texts from the InfoRow at the bound position.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmevio.playservicesinfo.R;

import model.InfoRow;

import java.util.ArrayList;

/**
 * Shows each row's title and value.
 */
public final class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.RowHolder> {
    public final ArrayList<InfoRow> rows;

    /**
     * Keeps the caller's list itself, so later changes to it appear only once the adapter is
     * notified.
     */
    public PermissionListAdapter(ArrayList<InfoRow> rows) {
        this.rows = rows;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to its parent itself.
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.titleText.setText(rows.get(position).title);
        holder.valueText.setText(rows.get(position).value);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * Looks up both text views once per created view, so each bind only sets text.
     */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView valueText;

        public RowHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvInfoTitle);
            valueText = itemView.findViewById(R.id.tvInfoValue);
        }
    }
}
