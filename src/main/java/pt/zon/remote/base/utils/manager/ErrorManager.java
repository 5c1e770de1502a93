/*
 * Builds Error objects whose code, title and message all come from string resources through
 * StringManager, so the texts follow the app's localisation. Each named generator picks a trio of
 * resources and passes it to generateError. Callers can also use generateError directly with any
 * values.
 */
package pt.zon.remote.base.utils.manager;

import pt.zon.remote.base.R;
import pt.zon.remote.base.api.error.Error;

public class ErrorManager {

    private StringManager stringManager;

    public ErrorManager(StringManager stringManager){
        this.stringManager = stringManager;
    }

    public Error generateGenericError(){
        return generateError(stringManager.retrieveString(R.string.error_general_code),
                stringManager.retrieveString(R.string.error_general_title),
                stringManager.retrieveString(R.string.error_general_message));
    }

    public Error generatePreconditionFailedError(){

        return generateError(stringManager.retrieveString(R.string.error_precondition_failed_code),
                stringManager.retrieveString(R.string.error_precondition_failed_title),
                stringManager.retrieveString(R.string.error_precondition_failed_message));
    }

    public Error generateConnectionError(){

        return generateError(stringManager.retrieveString(R.string.error_connection_code),
                stringManager.retrieveString(R.string.error_connection_title),
                stringManager.retrieveString(R.string.error_connection_message));
    }

    public Error generateBootstrapError(){

        return generateError(stringManager.retrieveString(R.string.error_bootstrap_code),
                stringManager.retrieveString(R.string.error_bootstrap_title),
                stringManager.retrieveString(R.string.error_bootstrap_message));
    }

    public Error generateTimeoutError() {
        return generateError(stringManager.retrieveString(R.string.error_timeout_code),
                stringManager.retrieveString(R.string.error_timeout_title),
                stringManager.retrieveString(R.string.error_timeout_message));
    }

    /**
     * Every generator here ends in this method, so a change to how an Error is filled applies to
     * all of them.
     */
    public Error generateError(String code, String title, String message){
        Error error = new Error();
        error.setCode(code);
        error.setTitle(title);
        error.setMessage(message);
        return error;
    }

    /**
     * Edit-profile and change-profile errors differ only in their code. Both reuse the general
     * title and the same profile message resource, so editing either shared string changes both of
     * these errors and, for the title, the general error too.
     */
    public Error generateEditProfileError() {
        return generateError(stringManager.retrieveString(R.string.error_edit_profile_code),
                stringManager.retrieveString(R.string.error_general_title),
                stringManager.retrieveString(R.string.error_profile_deneric_message));
    }

    public Error generateChangeProfileError() {
        return generateError(stringManager.retrieveString(R.string.error_change_profile_code),
                stringManager.retrieveString(R.string.error_general_title),
                stringManager.retrieveString(R.string.error_profile_deneric_message));
    }


}
