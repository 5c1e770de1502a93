package pt.zon.remote.base.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import pt.zon.remote.base.R;

/**
 * The terms agreement screen: a link to the terms and conditions, and an accept button (the
 * error view's "try again" button).
 */
public class FullScreenAgreementView extends FullScreenErrorView {

    private TextView txtTermsAndConditions;

    public FullScreenAgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        txtTermsAndConditions = findViewById(R.id.txtAgreementTermsLink);
    }

    @Override
    protected int layoutToInflate() {
        return R.layout.view_full_screen_agreement;
    }

    public void setUnderlineTermsAndConditions() {
        txtTermsAndConditions.setPaintFlags(txtTermsAndConditions.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setAgreementTermsAndConditionsListener(View.OnClickListener listener) {
        txtTermsAndConditions.setOnClickListener(listener);
    }
}
