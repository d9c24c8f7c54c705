/*
 * Shows two child fragments in one container and switches between them from a two-button radio
 * group. initData must first build the id-to-fragment map, then add the left button's fragment as
 * the shown one, and then attach the listener, because each step reads what the previous one set
 * up.
 */
package com.belbetia.healthysports.goodsleep.ui.fragment;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.belbetia.healthysports.goodsleep.R;

import java.util.HashMap;

public class SportAndDevicesFragment extends BaseFragment {

    static RobotsFragment fragment;

    @BindView(R.id.rg_robot)
    RadioGroup mRobotRadioGroup;

    private Fragment currentFragment;
    /**
     * Keys are radio button ids, so a checked id looks up its fragment directly; an id that is not
     * in the map yields null.
     */
    private HashMap<Integer, Fragment> mFragmentMaps = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sport_devices;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initFragment();
        initDefaultFragment();
        initRadio();
    }


    private void initDefaultFragment() {
        // Only the left fragment is added at start; the right one is first handed over when its
        // button is checked.
        currentFragment = mFragmentMaps.get(R.id.rb_left);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.rl_content, currentFragment);
        transaction.commit();
    }

    private void initFragment() {
        mFragmentMaps.put(R.id.rb_left, new SportsFragment());
        mFragmentMaps.put(R.id.rb_right, new DevicesFragment());
    }

    private void initRadio() {
        mRobotRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedID) {
                // switchFragment gets the shown fragment and the newly checked one, and its result
                // becomes the shown fragment for the next change.
                currentFragment = switchFragment(currentFragment, mFragmentMaps.get(checkedID), R.id.rl_content);

            }
        });
    }


}
