package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmevio.playservicesinfo.R;

import model.InfoRow;

import java.util.ArrayList;

/**
 * Shows each row's title and value.
 */
public final class PermissionListAdapter extends RecyclerView.d_2<PermissionListAdapter.RowHolder> {
    public final ArrayList<InfoRow> rows;

    public PermissionListAdapter(ArrayList<InfoRow> rows) {
        this.rows = rows;
    }

    @Override
    public RowHolder e(RecyclerView parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_row, parent, false));
    }

    @Override
    public void d(RowHolder holder, int position) {
        holder.titleText.setText(rows.get(position).title);
        holder.valueText.setText(rows.get(position).value);
    }

    @Override
    public int a() {
        return rows.size();
    }

    public static final class RowHolder extends RecyclerView.z {
        public final TextView titleText;
        public final TextView valueText;

        public RowHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvInfoTitle);
            valueText = itemView.findViewById(R.id.tvInfoValue);
        }
    }
}
