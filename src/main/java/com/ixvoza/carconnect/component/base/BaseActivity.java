package com.ixvoza.carconnect.component.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoza.carconnect.R;

/**
 * Activity that shows its screens as fragments in R.id.frame_main_container. Each fragment's tag
 * and back-stack name is its class name, and every transaction runs the slide animations.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public void showFragment(Fragment fragment) {
        showFragment(fragment, true);
    }

    public void showFragment(Fragment fragment, boolean addToBackStack) {
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                        R.anim.slide_in_left, R.anim.slide_out_right)
                .replace(R.id.frame_main_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public void popWholeStackAndShowFragment(Fragment fragment, boolean addToBackStack) {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        showFragment(fragment, addToBackStack);
    }

    public Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    public boolean isInBackStack(String name) {
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
            if (name.equals(manager.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    public void popBackStack(String name) {
        getSupportFragmentManager().popBackStack(name, 0);
    }

    public void popBackStackInclusive(String name) {
        getSupportFragmentManager().popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
