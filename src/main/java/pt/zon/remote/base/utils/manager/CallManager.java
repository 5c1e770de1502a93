/*
 * Builds Intents and shows fragments and dialogs for the app's screens. Activity Intents come in
 * two forms. Explicit ones name an Activity class. ACTION_VIEW links point to an https address on
 * the host read from the host_path resource, and they are limited to this package so the app's own
 * link handling opens them. Each group of overloads fills its missing parameters with null or
 * false and delegates to one full method, so all behaviour lives in the full methods. The fragment
 * and dialog helpers create instances through the no-argument constructor and swallow any failure.
 */
package pt.zon.remote.base.utils.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import pt.zon.remote.base.R;

public class CallManager {

    /**
     * A bare null passed as the third argument of activity does not compile without a cast,
     * because the Bundle, Integer and String overloads all accept it.
     */
    public Intent activity(@NonNull Context context, @NonNull Class<? extends Activity> activityClz){
        return activity(context, activityClz, null, null, null);
    }

    public Intent activity(@NonNull Context context, @NonNull Class<? extends Activity> activityClz, @Nullable Bundle extras){
        return activity(context, activityClz, extras, null, null);
    }

    public Intent activity(@NonNull Context context, @NonNull Class<? extends Activity> activityClz, @Nullable Integer flag){
        return activity(context, activityClz, null, flag, null);
    }

    public Intent activity(@NonNull Context context, @NonNull Class<? extends Activity> activityClz, @Nullable String action){
        return activity(context, activityClz, null, null, action);
    }

    public Intent activity(@NonNull Context context, @NonNull Class<? extends Activity> activityClz, @Nullable Bundle extras, @Nullable String action){
        return activity(context, activityClz, extras, null, action);
    }

    public Intent activity(@NonNull Context context, @NonNull Class<? extends Activity> activityClz, @Nullable Integer flag, @Nullable String action){
        return activity(context, activityClz, null, flag, action);
    }

    /**
     * Action, flag and extras are each applied only when non-null. setFlags replaces any flags the
     * Intent already had rather than adding to them.
     */
    public Intent activity(@NonNull Context context, @NonNull Class<? extends Activity> activityClz, @Nullable Bundle extras, @Nullable Integer flag, @Nullable String action){
        Intent i = new Intent(context, activityClz);
        if (action != null){
            i.setAction(action);
        }
        if (flag != null){
            i.setFlags(flag);
        }
        if (extras !=null) {
            i.putExtras(extras);
        }
        return i;
    }

    public Intent activity(@NonNull Context context, @NonNull String path){
        return activity(context, path, null, null);
    }

    public Intent activity(@NonNull Context context, @NonNull String path, @Nullable Bundle extras){
        return activity(context, path, extras, null);
    }

    public Intent activity(@NonNull Context context, @NonNull String path, @Nullable Integer flag){
        return activity(context, path, null, flag);
    }

    public Intent activity(@NonNull Context context, @NonNull String path, @Nullable Bundle extras, @Nullable Integer flag){
        String host = context.getString(R.string.host_path);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"+ host +""+ path));
        intent.setPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        if (flag != null){
            intent.setFlags(flag);
        }
        if (extras !=null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /**
     * Replaces whatever is in container with a new fragmentClz instance. When backstack is true,
     * the transaction goes on the back stack under the fragment's class name, so pressing back
     * restores the previous fragment. commitAllowingStateLoss lets the call go through after the
     * activity has saved its state, but the change is dropped if that saved state is later
     * restored. Any exception, such as a class with no public no-argument constructor, is
     * swallowed and nothing is shown.
     */
    public void fragment(@NonNull FragmentActivity activity, @NonNull Class<? extends Fragment> fragmentClz, @IdRes @NonNull Integer container, @Nullable Bundle arguments, boolean backstack){
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        try {
            Fragment fragment = fragmentClz.newInstance();
            fragment.setArguments(arguments);
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .replace(container, fragment);
            if (backstack){
                transaction.addToBackStack(fragment.getClass().getName());
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception ignore){
        }
    }

    public void fragment(@NonNull FragmentActivity activity, @NonNull Class<? extends Fragment> fragmentClz, @IdRes @NonNull Integer container, Bundle arguments){
        fragment(activity, fragmentClz, container, arguments,false);
    }

    public void fragment(@NonNull FragmentActivity activity, @NonNull Class<? extends Fragment> fragmentClz, @IdRes @NonNull Integer container, boolean backstack){
        fragment(activity, fragmentClz, container, null, backstack);
    }

    public void fragment(@NonNull FragmentActivity activity, @NonNull Class<? extends Fragment> fragmentClz, @IdRes @NonNull Integer container){
        fragment(activity, fragmentClz, container, null, false);
    }

    /**
     * Returns the shown dialog, tagged with its simple class name, or null when creating or
     * showing it throws, so callers must check for null. Null arguments leave the dialog's
     * arguments unset.
     */
    public DialogFragment dialog(@NonNull FragmentActivity activity, @NonNull Class<? extends DialogFragment> dialogFragmentClz, @Nullable Bundle arguments){
        DialogFragment dialogFragment = null;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        try {
            dialogFragment = dialogFragmentClz.newInstance();
            if (arguments != null ) {
                dialogFragment.setArguments(arguments);
            }
            dialogFragment.show(fragmentManager, dialogFragment.getClass().getSimpleName());
        } catch (Exception ignore){
            return null;
        }
        return dialogFragment;
    }

    public DialogFragment dialog(@NonNull FragmentActivity activity, @NonNull Class<? extends DialogFragment> dialogFragmentClz){
        return dialog(activity, dialogFragmentClz,null);
    }
}
