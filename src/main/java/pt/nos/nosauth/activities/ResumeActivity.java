/*
 * An Activity that receives an auth callback URI, resumes the matching flow on the NOSAuth
 * singleton and then closes itself. onCreate reads the URI path segments and passes them to
 * resume, which matches the first segment without regard to case and calls the matching resume
 * method. For the edit-profile and change-profile flows, handleCallbackResponse first copies the
 * user_canceled and success query parameters into a ProfileState, whose values are then passed on.
 */
package pt.nos.nosauth.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;

import pt.nos.nosauth.NOSAuth;

public class ResumeActivity extends Activity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> paths = getIntent().getData().getPathSegments();
        // With no path segments, resume is skipped, so no flow is resumed and finish is not
        // reached.
        if(paths.size()>0){
            resume(paths);
        }
    }
    // The first path segment of the callback URI selects which flow to resume
    private void resume(List<String> paths){
        String resumeAction = paths.get(0);
        // Locale.ROOT keeps matching the same on every device locale, so "authorize" and
        // "Authorize" both match; an unknown segment resumes nothing but still reaches finish.
        switch (resumeAction.toUpperCase(Locale.ROOT)){
            case "AUTHORIZE":
                NOSAuth.getInstance(this).resumeAuthorizationFlow(getIntent());
                break;
            case "LOGOUT":
                NOSAuth.getInstance(this).resumeLogoutFlow();
                break;
            case "EDITPROFILE": {
                // Edit profile starts with userCanceled true, so a callback without user_canceled
                // is reported as canceled; change profile starts with false.
                ProfileState state = new ProfileState(true, false);
                handleCallbackResponse(state);
                NOSAuth.getInstance(this).resumeEditProfileFlow(state.isUserCanceled(), state.isSuccess());
                break;
            }
            case "CHANGEPROFILE":{
                ProfileState state = new ProfileState(false, false);
                handleCallbackResponse(state);
                NOSAuth.getInstance(this).resumeChangeProfileFlow(state.isUserCanceled(), state.isSuccess());
                break;
            }
        }
        finish();
    }
    private void handleCallbackResponse(ProfileState state){
        // Only the first value of each parameter counts: "TRUE" gives true, "1" gives false, and
        // an absent parameter keeps the starting value.
        List<String> userCanceled = getIntent().getData().getQueryParameters("user_canceled");
        if (userCanceled.size() > 0) {
            state.setUserCanceled(userCanceled.get(0).equalsIgnoreCase("true"));
        }
        List<String> success = getIntent().getData().getQueryParameters("success");
        if (success.size() > 0) {
            state.setSuccess(success.get(0).equalsIgnoreCase("true"));
        }
    }
    private class ProfileState{
        private boolean userCanceled = false;
        private boolean success = false;

        ProfileState(boolean userCanceled, boolean success){
            this.userCanceled = userCanceled;
            this.success = success;
        }

        public void setUserCanceled(boolean userCanceled) {
            this.userCanceled = userCanceled;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public boolean isUserCanceled() {
            return userCanceled;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
