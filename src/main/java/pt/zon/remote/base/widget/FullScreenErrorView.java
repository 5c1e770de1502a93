/*
 * A full-screen error panel that inflates a layout into this FrameLayout and then finds five text
 * views by id. The setters and listener methods work on those views. A subclass swaps the panel by
 * overriding layoutToInflate. Any replacement layout must still hold views with these ids:
 * findViewById otherwise returns null, and the matching setter or listener method throws
 * NullPointerException.
 */
package pt.zon.remote.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import pt.zon.remote.base.R;

/**
 * A screen-filling error: title, subtitle and description, an "open Wi-Fi settings" button and a
 * "try again" button.
 */
public class FullScreenErrorView extends FrameLayout {

    private TextView txtTitle;
    private TextView txtSubTitle;
    private TextView txtDescription;
    private TextView txtOpenWifiSettings;
    private TextView txtTryAgain;

    public FullScreenErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // layoutToInflate is called from this constructor before any subclass constructor body has
        // run, so an override must not read fields that the subclass sets itself.
        inflate(context, layoutToInflate(), this);
        txtTitle = findViewById(R.id.txtErrorFullScreenTitle);
        txtSubTitle = findViewById(R.id.txtErrorFullScreenSubTitle);
        txtDescription = findViewById(R.id.txtErrorFullScreenDescription);
        txtOpenWifiSettings = findViewById(R.id.txtErrorFullScreenOpenWifi);
        txtTryAgain = findViewById(R.id.txtErrorFullScreenTryAgain);
    }

    @LayoutRes
    protected int layoutToInflate() {
        return R.layout.view_full_screen_error;
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        txtSubTitle.setText(subTitle);
    }

    public void setDescription(String description) {
        txtDescription.setText(description);
    }

    public void showOpenWifiSettings() {
        txtOpenWifiSettings.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button also gives up its space in the layout.
     */
    public void hideOpenWifiSettings() {
        txtOpenWifiSettings.setVisibility(View.GONE);
    }

    public void setOnOpenWifiSettingsListener(View.OnClickListener listener) {
        txtOpenWifiSettings.setOnClickListener(listener);
    }

    public void setOnTryAgainListener(View.OnClickListener listener) {
        txtTryAgain.setOnClickListener(listener);
    }
}
