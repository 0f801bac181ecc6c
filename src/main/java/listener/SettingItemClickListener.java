/*
 * Item click listener for MainActivity's settings list that opens WebViewActivity with the page
 * chosen by the clicked position.
 */
package listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixmevio.playservicesinfo.servicesinfoerro.MainActivity;
import com.ixmevio.playservicesinfo.servicesinfoerro.WebViewActivity;

/**
 * Opens the page at the clicked position of MainActivity.htmlPages.
 */
public final class SettingItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public SettingItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The position indexes htmlPages directly, so list items must follow the array's order; a
        // position past its end throws ArrayIndexOutOfBoundsException.
        intent.putExtra("HTML_URL", activity.htmlPages[position]);
        activity.startActivity(intent);
    }
}
