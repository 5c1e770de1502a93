/*
 * A ViewPager adapter that inflates one page per WelcomeModel and fills in its title and message
 * views. The inflated view itself is the page key, so isViewFromObject is an identity check and
 * destroyItem removes exactly that view.
 */
package pt.zon.remote.launcher.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import pt.zon.remote.base.model.WelcomeModel;
import pt.zon.remote.launcher.R;

/**
 * The welcome pages of the login screen: one page a title and a message.
 */
public class WelcomeAdapter extends PagerAdapter {

    private List<WelcomeModel> data = new ArrayList<>();

    public void setData(List<WelcomeModel> data) {
        // A null list becomes an empty one, so getCount never dereferences null. The caller's list
        // is kept by reference, so a later change to it needs another setData to notify the pager.
        this.data = data != null ? data : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because instantiateItem must add the page to the container itself,
        // which happens just below.
        View page = LayoutInflater.from(container.getContext()).inflate(R.layout.adapter_welcome_page, container, false);
        WelcomeModel welcome = data.get(position);
        ((TextView) page.findViewById(R.id.txtWelcomeTitle)).setText(welcome.getTitle());
        ((TextView) page.findViewById(R.id.txtWelcomeMessage)).setText(welcome.getMessage());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
