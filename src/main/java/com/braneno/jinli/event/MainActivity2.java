/*
 * Hosts five child pages behind a bottom bar of five radio buttons and shows one page at a time.
 * initViews binds the views, builds the five page fragments, keeps them in an array that lines up
 * index for index with the buttons, adds only the first page and shrinks each button icon. A click
 * maps the button id to an index, reports the tab text to analytics and calls switchTab, which
 * hides the current page and shows the chosen one. A TabSelectEvent from EventBus instead passes
 * the target index to a delayed ItemCallback.
 */
package com.braneno.jinli.event;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.braneno.jinli.event.base.BaseFragment;
import com.braneno.jinli.event.bus.TabSelectEvent;
import com.braneno.jinli.event.league.DataHomeFragment;
import com.braneno.jinli.event.ui.home.HomeTabFragment;
import com.braneno.jinli.event.ui.me.MeFragment;
import com.braneno.jinli.event.ui2.event.EventHomeFragment;
import com.braneno.jinli.event.ui2.expert.ExpertPlanTabFragment;
import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.MainHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 首页底部导航及其5个页面
 */
public class MainActivity2 extends BaseFragment implements View.OnClickListener {

    private RelativeLayout fragmentContainer;
    private RadioButton tabOneButton;
    private RadioButton tabTwoButton;
    private RadioButton tabThreeButton;
    private RadioButton tabFourButton;
    private RadioButton tabFiveButton;
    private RelativeLayout homeTab;
    private RelativeLayout eventTab;
    private RelativeLayout dataTab;
    private RelativeLayout expertTab;
    private RelativeLayout meTab;
    private LinearLayout bottomBar;

    private HomeTabFragment homeFragment;
    private EventHomeFragment eventFragment;
    private DataHomeFragment dataFragment;
    private ExpertPlanTabFragment expertFragment;
    private MeFragment meFragment;
    private RadioButton[] tabButtons;
    private Fragment[] fragments;
    /**
     * Index of the page on screen; it starts at 0, which matches the home page that initViews adds
     * and shows first.
     */
    private int currentIndex;
    /**
     * Last index asked for, by a click or by a TabSelectEvent; onClick passes it on to switchTab.
     */
    private int selectedIndex;


    private void bindViews(View rootView) {

        fragmentContainer = rootView.findViewById(R.id.fragment_container);
        tabOneButton = rootView.findViewById(R.id.rb_tab_one);
        homeTab = rootView.findViewById(R.id.llHome);
        tabTwoButton = rootView.findViewById(R.id.rb_tab_two);
        expertTab = rootView.findViewById(R.id.llExpert);
        tabThreeButton = rootView.findViewById(R.id.rb_tab_three);
        eventTab = rootView.findViewById(R.id.llEvent);
        tabFourButton = rootView.findViewById(R.id.rb_tab_four);
        dataTab = rootView.findViewById(R.id.llData);
        tabFiveButton = rootView.findViewById(R.id.rb_tab_five);
        meTab = rootView.findViewById(R.id.llMe);
        bottomBar = rootView.findViewById(R.id.main_bottom);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    /**
     * The index must be 0 to 4, since both arrays hold five entries. Each page is added to the
     * container once, on its first visit, and after that it is only hidden and shown, so it keeps
     * its state. Example: going from 0 to 2 hides home, adds the event page if it is new, shows
     * it, unchecks button 0, checks button 2 and sets currentIndex to 2.
     */
    public void switchTab(int index) {
        if (currentIndex != index) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.hide(fragments[currentIndex]);
            if (!fragments[index].isAdded()) {
                transaction.add(R.id.fragment_container, fragments[index]);
            }
            // commitAllowingStateLoss does not throw if the host's state has already been saved,
            // but the change can then be lost on restore.
            transaction.show(fragments[index]).commitAllowingStateLoss();
        }
        // The buttons are checked here by hand even when the index has not changed, so a repeat
        // click still leaves exactly that button checked.
        tabButtons[currentIndex].setChecked(false);
        tabButtons[index].setChecked(true);
        currentIndex = index;

    }

    @Override
    protected void initViews() {
        //初始化控件
        bindViews(rootView);
        //初始化fragment
        homeFragment = new HomeTabFragment();
        expertFragment = new ExpertPlanTabFragment();
        eventFragment = new EventHomeFragment();
        dataFragment = new DataHomeFragment();
        meFragment = new MeFragment();
        //导航栏数组
        tabButtons = new RadioButton[5];
        tabButtons[0] = tabOneButton;
        tabButtons[1] = tabTwoButton;
        tabButtons[2] = tabThreeButton;
        tabButtons[3] = tabFourButton;
        tabButtons[4] = tabFiveButton;
        //设置点击监听
        tabButtons[0].setSelected(true);
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setOnClickListener(this);
        }
        // This order must match tabButtons, because button i shows fragment i.
        fragments = new Fragment[]{homeFragment, expertFragment, eventFragment, dataFragment, meFragment};
        //开启事务，将主要的fragment添加并显示
        getChildFragmentManager().beginTransaction().add(R.id.fragment_container, homeFragment).show(homeFragment).commitAllowingStateLoss();

        // 缩小Icon显示
        for (RadioButton radioButton : tabButtons) {
            Drawable[] ds = radioButton.getCompoundDrawables();
            // Each button needs a top drawable, which is index 1 of left, top, right, bottom.
            // Integer math shrinks it to six sevenths of its size; for example, 70 by 70 becomes
            // 60 by 60.
            Rect r = new Rect(0, 0, ds[1].getMinimumWidth() * 6 / 7, ds[1].getMinimumHeight() * 6 / 7);
            ds[1].setBounds(r);
            // 设置Drawable
            radioButton.setCompoundDrawables(null, ds[1], null, null);
        }

    }


    @Override
    public void onClick(View v) {
        Map<String, Object> map = new HashMap<>();
        int viewId = v.getId();
        // An id that matches no button leaves selectedIndex at its last value, so that tab is
        // logged and shown again.
        if (viewId == R.id.rb_tab_one) {
            selectedIndex = 0;

        } else if (viewId == R.id.rb_tab_two) {
            selectedIndex = 1;

        } else if (viewId == R.id.rb_tab_three) {
            selectedIndex = 2;

        } else if (viewId == R.id.rb_tab_four) {
            selectedIndex = 3;

        } else if (viewId == R.id.rb_tab_five) {
            selectedIndex = 4;

        }
        map.put("tab", tabButtons[selectedIndex].getText().toString());
        // The tab label goes to MobclickAgent under the event id num_botnav before the switch
        // happens.
        MobclickAgent.onEventObject(getContext(), "num_botnav", map);
        switchTab(selectedIndex);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * 跳转到对应的index
     *
     * @param event
     */
    @Subscribe
    public void setCurrentItem(TabSelectEvent event) {
        LogUtil.debug("setCurrentItem main");
        if (tabButtons.length <= event.getIndex()) return;//设置了超出范围的index，则不操作
        selectedIndex = event.getIndex();
        // The switch waits 500 ms on the main handler; ItemCallback receives this fragment and the
        // whole event, sub index included.
        MainHandler.getInstance().postDelayed(500L, new ItemCallback(this, event));
    }
}
