/*
 * A dialog that shows an error handed to it in its arguments. After the layout is inflated and the
 * views are bound, doOnCreated reads the title, code and message extras, fills the three text
 * views and makes the button dismiss the dialog.
 */
package pt.zon.remote.base.ui.error;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pt.zon.remote.base.R;
import pt.zon.remote.base.di.component.AppComponent;
import pt.zon.remote.base.ui.base.BaseDialog;
import pt.zon.remote.base.utils.manager.NavigationManager;

public class ErrorDialog extends BaseDialog {

    private TextView btnErrorDialogClose, txtErrorDialogCode, txtErrorDialogTitle, txtErrorDialogDescription;

    @Override
    protected int layoutToInflate() {
        return R.layout.view_error_dialog;
    }

    @Override
    protected void bindViews(View view) {
        // The close control is looked up under the id R.id.txtErrorFullScreenTryAgain in this
        // layout.
        btnErrorDialogClose = view.findViewById(R.id.txtErrorFullScreenTryAgain);
        txtErrorDialogCode = view.findViewById(R.id.txtErrorDialogCode);
        txtErrorDialogTitle = view.findViewById(R.id.txtErrorDialogTitle);
        txtErrorDialogDescription = view.findViewById(R.id.txtErrorDialogDescription);
    }

    @Override
    protected void inject(AppComponent appComponent) {}

    @Override
    protected void doOnCreated() {
        // Back presses and outside touches no longer close the dialog, so the button's dismiss is
        // the close path this class sets up.
        setCancelable(false);

        Bundle bundle = getArguments();
        String errorTitle = bundle.getString(NavigationManager.ERROR_TITLE_EXTRA);
        String errorCode = bundle.getString(NavigationManager.ERROR_CODE_EXTRA);
        String errorMessage = bundle.getString(NavigationManager.ERROR_MESSAGE_EXTRA);

        // Joins the localized prefix and the code with one space, so a prefix "Code" and code
        // "503" give "Code 503"; string concatenation turns a null code into the text "null".
        String formattedErrorCode = getString(R.string.error_offline_code) + " " + errorCode;

        txtErrorDialogCode.setText(formattedErrorCode);
        txtErrorDialogTitle.setText(errorTitle);
        txtErrorDialogDescription.setText(errorMessage);

        btnErrorDialogClose.setOnClickListener(view -> dismiss());
    }
}
