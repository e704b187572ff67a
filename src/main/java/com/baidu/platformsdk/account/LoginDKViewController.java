/*
 * Shows a tabbed login screen: a ViewPager with a tab strip offers one or two titled tabs,
 * depending on DuokuUtils.isBridetraOpen. Every tab displays the same view from a single
 * LoginDuokuController, which instantiateItem moves into the requested page slot. onInitView
 * chooses the adapter and wires the strip and the close button. On the first resume, onResume
 * selects the starting tab, either from BUNDLE_KEY_INDEX in the bundle or from the last login
 * index, and refreshAdapter repeats the adapter choice later.
 */
package com.baidu.platformsdk.account;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.platformsdk.account.controller.LoginDuokuController;
import com.baidu.platformsdk.action.ActionStateHelper;
import com.baidu.platformsdk.resource.ResourceHelper;
import com.baidu.platformsdk.controller.ViewController;
import com.baidu.platformsdk.controller.ViewControllerManager;
import com.baidu.platformsdk.utils.DuokuUtils;
import com.baidu.platformsdk.widget.DkPagerSlidingTabStrip;

/**
 * 登录多酷，百度页面
 */
public class LoginDKViewController extends ViewController {
    // 关闭
    private ImageView imgClose;

    private DkPagerSlidingTabStrip pstsTitle;

    private ViewPager vpView;

    // 多酷登录界面
    private LoginDuokuController dkLoginController;

    /**
     * Both adapters are built once in onInitView; swapping them changes the tab count between 2
     * and 1.
     */
    private PagerAdapter adapterOpenDK;
    private PagerAdapter adapterNotOpenDK;

    /**
     * Tab positions; INDEX_DK exists only with the two-tab adapter.
     */
    public final static int INDEX_BAIDU = 0;
    public final static int INDEX_DK = 1;

    public static final String BUNDLE_KEY_INDEX = "bundle_key_index";

    public LoginDKViewController(ViewControllerManager viewControllerManager) {
        super(viewControllerManager);
    }

    @Override
    protected View onCreateView(Activity activity) {
        View root = LayoutInflater.from(activity).inflate(ResourceHelper.getLayoutId(activity,
                "bdp_view_controller_account_login_dk"), null);
        pstsTitle = (DkPagerSlidingTabStrip) root.findViewById(ResourceHelper.getId(activity, "pstsTitle"));
        imgClose = (ImageView) root.findViewById(ResourceHelper.getId(activity, "imgClose"));
        vpView = (ViewPager) root.findViewById(ResourceHelper.getId(activity, "vpView"));
        return root;
    }

    @Override
    protected void onInitView(Activity activity, View root) {
        // One controller serves every tab, so all pages share its single root view.
        dkLoginController = new LoginDuokuController(this, true);

        adapterOpenDK = new MyPagerAdapter(true);
        adapterNotOpenDK = new MyPagerAdapter(false);

        if(DuokuUtils.isBridetraOpen(getContext())) {
            vpView.setAdapter(adapterOpenDK);
        }
        else{
            vpView.setAdapter(adapterNotOpenDK);
        }
        vpView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 切换页面时隐藏键盘
                getViewControllerManager().hideSoftInput();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pstsTitle.setViewPager(vpView);
        pstsTitle.setIndicatorColor(Color.rgb(40, 123, 243));

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivityFromController();
            }
        });
    }

    @Override
    protected void onResume(boolean isFirstResume, Bundle bundle) {
        // On the first resume only, a bundle index wins. Otherwise, a last login index of 0
        // selects the first tab and any other value the second. With the one-tab adapter,
        // ViewPager clamps index 1 to 0.
        super.onResume(isFirstResume, bundle);

        if(isFirstResume) {
            if(bundle != null && bundle.containsKey(BUNDLE_KEY_INDEX)) {
                vpView.setCurrentItem(bundle.getInt(BUNDLE_KEY_INDEX));
            }
            else {
                // 显示上次用户登陆方式
                if (ActionStateHelper.getLastLoginIndex(getContext()) == 0) {
                    vpView.setCurrentItem(INDEX_BAIDU);
                }
                else {
                    vpView.setCurrentItem(INDEX_DK);
                }
            }
        }
    }

    private class MyPagerAdapter extends PagerAdapter {

        private String[] titles;

        public MyPagerAdapter(boolean isOpenDk) {
            // One title per page, so getCount returns 2 when the feature is open and 1 otherwise;
            // the titles are resolved from string resources at construction.
            titles = new String[isOpenDk ? 2 : 1];
            titles[0] = getContext().getString(ResourceHelper.getStringId(getContext(),
                    "bdp_account_login_title_baidu"));
            if(isOpenDk) {
                titles[1] = getContext().getString(ResourceHelper.getStringId(getContext(),
                        "bdp_account_login_title_dk"));
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity works because instantiateItem returns the page view itself as the key
            // object.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View root;

            // The same view serves every position. A view can have only one parent, so it is first
            // removed from vpView if already attached and then added to container.
            root = dkLoginController.getRootView();
            if (root.getParent() != null) {
                vpView.removeView(root);
            }
            container.addView(root);
            return root;
        }
    }

    public void refreshAdapter() {
        // Called when the bridetra-open state may have changed; the tab strip must be notified so its
        // tabs match the new page count.
        if(DuokuUtils.isBridetraOpen(getContext())) {
            // Reuses the adapters built in onInitView, so this must not run before onInitView.
            vpView.setAdapter(adapterOpenDK);
        }
        else{
            vpView.setAdapter(adapterNotOpenDK);
        }

        pstsTitle.notifyDataSetChanged();
    }
}
