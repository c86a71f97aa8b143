package com.ixvoza.carconnect.component.home.fragments.alarmas.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvoza.carconnect.R;
import com.ixvoza.carconnect.component.home.fragments.alarmas.configuracion.AlarmasConfigFragment;
import com.ixvoza.carconnect.component.home.fragments.alarmas.historico.AlarmasHistoricoFragment;

/**
 * The two alarm tabs of AlarmasHomeFragment: page 0 the history of pending alarms, page 1 the
 * configuration of each vehicle's alarms.
 */
public class AlarmsPagerAdapter extends FragmentPagerAdapter {

    private static final int[] TAB_TITLES = new int[]{R.string.alarmas_historico, R.string.alarmas_configuracion};
    private final Context mContext;

    public AlarmsPagerAdapter(Context context, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? AlarmasHistoricoFragment.newInstance() : AlarmasConfigFragment.newInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
