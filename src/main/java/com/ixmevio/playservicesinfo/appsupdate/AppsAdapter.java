/*
 * Binds the loaded AppItem list to a RecyclerView, filling each row with title, size, version,
 * package name, icon and formatted install and update dates, and wiring two buttons. The main
 * button's label, background and click action depend on the mode from
 * ApplicationClass.getSelectedActivity(). In modes 1 and 2 a click requests consent through
 * ConsentManager with a ConsentHandler. In mode 3 it calls uninstallApp on the hosting
 * AppsListActivity. The detail button goes through PermissionClickListener. The listener must be
 * the AppsListActivity itself, which AppsHandlerCallback assigns right after building the adapter.
 */
package com.ixmevio.playservicesinfo.appsupdate;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmevio.playservicesinfo.ApplicationClass;
import com.ixmevio.playservicesinfo.R;

import common.ConsentHandler;

import consent.ConsentManager;

import model.AppItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public void c() {
    }

    public interface AppsAdapterListener {
    }

    /**
     * The items data structure used by this adapter.
     */
    public final List<Object> items;

    /**
     * View types.
     */
    private static final int VIEW_ITEM = 0;
    /**
     * The AppsListActivity passed to the constructor, used for package lookups, drawables and, in
     * PermissionResultCallback, for starting activities.
     */
    public final Context context;
    /**
     * Null until AppsHandlerCallback assigns the activity, and while null the main button does
     * nothing; the click handler casts it to AppsListActivity, so it must be one.
     */
    public AppsAdapterListener listener;
    /**
     * Overwritten on every bind, so it only ever holds the row bound most recently.
     */
    public AppItem currentItem;

    /**
     * Mode is read through getSelectedActivity, which the click handler also calls on the class
     * itself, so the mode is shared rather than per instance.
     */
    public final ApplicationClass appClass = new ApplicationClass();

    public AppsAdapter(AppsListActivity context, ArrayList appList) {
        // The activity's list is kept by reference, so the adapter and the activity see the same
        // entries.
        this.items = appList;
        this.context = context;
        this.context.getPackageManager();
    }

    /**
     * Create the view holders on demand, when RecyclerView needs them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create the appropriate ViewHolder depending on its view type

        if (viewType != VIEW_ITEM) {
            // Any view type other than VIEW_ITEM gets the banner layout; VIEW_ITEM gets an app
            // row.
            View bannerLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_ad_container,
                    parent, /* attachToRoot= */ false);
            return new BannerViewHolder(bannerLayoutView);
        } else {
            // Create a new view for an app item.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_list, parent, false);
            return new AppViewHolder(itemView);
        }
    }

    /**
     * Replace the contents of a view (invoked by the layout manager).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder;

        // Every holder is cast to AppViewHolder, so binding expects only VIEW_ITEM rows.
        viewHolder = (AppViewHolder) holder;
        // Replace the contents of the view with your dataset item
        currentItem = (AppItem) items.get(position);

        try {
            context.getPackageManager().getPackageInfo(currentItem.packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Day and month print as two digits and the year as four, separated by dots, in the
        // device's default time zone.
        DateFormat df = new SimpleDateFormat("dd.MM.yyyy");

        Date installDate = new Date();
        // installDate and updateDate are epoch milliseconds taken from PackageInfo by
        // AppLoaderTask.
        installDate.setTime(currentItem.installDate);

        Date updateDate = new Date();
        updateDate.setTime(currentItem.updateDate);


        String update_date_formatted = df.format(updateDate);
        String install_date_formatted = df.format(installDate);


        // Set the various fields in the TextView objects
        if (currentItem != null) {

            viewHolder.titleText.setText(currentItem.title);
            String s = currentItem.size;
            viewHolder.sizeText.setText(s);
            viewHolder.installDateText.setText(install_date_formatted);
            viewHolder.updateDateText.setText(update_date_formatted);
            viewHolder.iconView.setImageDrawable(currentItem.icon);
            String version = currentItem.version;
            viewHolder.versionText.setText(version);
            viewHolder.packageNameText.setText(currentItem.packageName);

            // Mode 1 changes only the label; mode 2 matches none of these checks, so the button
            // keeps its layout text and background.
            if (appClass.getSelectedActivity() == 1) {
                viewHolder.updateButton.setText(R.string.checkUpdate);
            }
            if (appClass.getSelectedActivity() == 3) {
                viewHolder.updateButton.setText(R.string.unInstallApp);
                viewHolder.updateButton.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_red_bg));
            }
            if (appClass.getSelectedActivity() == 4) {
                viewHolder.updateButton.setText(R.string.tvNewUpdateAvailable);
                viewHolder.updateButton.setBackground(ContextCompat.getDrawable(context, R.drawable.custom_primary_bg));
            }

            viewHolder.updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads items at the position captured at bind time rather than currentItem,
                    // which by click time holds whichever row was bound last.
                    AppItem appItem = (AppItem) items.get(position);

                    if (listener != null) {
                        AppsListActivity appsListActivity = (AppsListActivity) listener;
                        // Modes 1 and 2 request consent; ConsentHandler receives the activity and
                        // the clicked item.
                        if (appsListActivity.appClass.getSelectedActivity() == 1 || appsListActivity.appClass.getSelectedActivity() == 2) {
                            ConsentManager consentManager = ConsentManager.getInstance(appsListActivity);
                            consentManager.requestConsent(new ConsentHandler(appsListActivity, appItem));
                        }


                        ApplicationClass.getInstance();
                        // Mode 3 uninstalls straight away with no consent request; in mode 4
                        // neither branch runs, so the click does nothing.
                        if (ApplicationClass.getSelectedActivity() == 3) {
                            appsListActivity.uninstallApp(appItem.packageName);
                        }
                    }

                }
            });

            // A fresh listener per bind carries this row's position, so PermissionResultCallback
            // can look the item up later.
            PermissionClickListener permissionClickListener = new PermissionClickListener(AppsAdapter.this, position);
            viewHolder.detailButton.setOnClickListener(permissionClickListener);


        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it follows the position rather than the app.
        return position;
    }

    /**
     * Looks up the row's views once when the holder is created, so each bind only sets their
     * contents.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView installDateText;
        public final TextView updateDateText;
        public final TextView versionText;
        public final TextView packageNameText;
        public final ImageView iconView;
        public final AppCompatButton updateButton;
        public final AppCompatButton detailButton;
        public final TextView sizeText;

        public AppViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tvRowTitle);
            installDateText = itemView.findViewById(R.id.tvRowInstallDate);
            updateDateText = itemView.findViewById(R.id.tvRowUpdateDate);
            versionText = itemView.findViewById(R.id.tvRowVersion);
            packageNameText = itemView.findViewById(R.id.tvRowPackageName);
            iconView = itemView.findViewById(R.id.ivRowIcon);
            updateButton = itemView.findViewById(R.id.rowBtn);
            detailButton = itemView.findViewById(R.id.rowBtnAppDetail);
            sizeText = itemView.findViewById(R.id.tvRowSize);

        }

    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {

        /**
         * The container for the banner ad shown in this view holder.
         */
        public final FrameLayout adContainer;

        public BannerViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.banner_ad);
        }
    }


}
