/*
 * Lets the user choose and order the games shown for the current game category. The presenter
 * loads the selected and unselected games into two lists shared with GameTitleAdapter and
 * GameSelectAdapter. Taps in either grid come back through onSpecialSelected, which moves a game
 * from one list to the other, and a long-press drag in the selected grid reorders it through
 * GameDragCallback. Save joins the selected IDs in order and sends them to the presenter; a
 * success code of 1 posts ValueEvent(1) on EventBus and closes the screen. The separate listener
 * classes reach this state through the package-visible fields.
 */
package com.braneno.jinli.event.ui2.event;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneno.jinli.event.R;
import com.braneno.jinli.event.base.BaseMvpActivity;
import com.braneno.jinli.event.bus.ValueEvent;
import com.braneno.jinli.event.listener.SpecialSelectCallback;
import com.braneno.jinli.event.ui2.event.adapter.GameSelectAdapter;
import com.braneno.jinli.event.ui2.event.adapter.GameTitleAdapter;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.GameTitleListBean;
import com.dalmenex.mvp.contract.GameListContract;
import com.dalmenex.mvp.presenter.GameListPresenter;
import com.dalmenex.utils.SharedPreferencesHelper;
import com.dalmenex.utils.T;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义赛事游戏筛选界面
 */
public class EventGameActivity extends BaseMvpActivity
        implements GameListContract.View, SpecialSelectCallback {

    private ImageView closeButton;   // 返回按钮
    private RecyclerView selectedRecycler;      // 已选中的游戏RecyclerView
    private RecyclerView unselectedRecycler;      // 未选的游戏RecyclerView
    private TextView resetButton;       // 重置按钮
    private TextView enterButton;       // 保存按钮
    GameTitleAdapter selectedAdapter;
    GameSelectAdapter unselectedAdapter;
    GameListPresenter presenter;
    /**
     * The order of this list is the order that gets saved; GameDragCallback rearranges it in
     * place.
     */
    List<GameTitleBean> selectedGames = new ArrayList<>();
    List<GameTitleBean> unselectedGames = new ArrayList<>();
    /**
     * Drag-to-reorder callback; initViews attaches it only to the selected grid, so unselected
     * games cannot be dragged.
     */
    ItemTouchHelper touchHelper = new ItemTouchHelper(new GameDragCallback(this));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_game;
    }

    @Override
    protected void initViews() {
        presenter = new GameListPresenter(this, this);
        bindViews();


        // Both grids show four games per row.
        selectedRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        unselectedRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        selectedAdapter = new GameTitleAdapter(this, selectedGames, R.layout.item_event_game);
        unselectedAdapter = new GameSelectAdapter(this, unselectedGames, R.layout.item_event_game);
        selectedRecycler.setAdapter(selectedAdapter);
        unselectedRecycler.setAdapter(unselectedAdapter);
        selectedAdapter.setListener(this);
        unselectedAdapter.setListener(this);

        touchHelper.attachToRecyclerView(selectedRecycler);

        // Loads the selection for the stored game category; the results arrive in
        // onGameTitleListBean.
        presenter.getGameSelection(SharedPreferencesHelper.getInstance().getString("game_assort", "10"));
    }

    /**
     * 绑定控件和点击事件
     */
    private void bindViews() {
        closeButton = findViewById(R.id.ivClose);
        selectedRecycler = findViewById(R.id.recyclerViewOne);
        unselectedRecycler = findViewById(R.id.recyclerViewTwo);
        resetButton = findViewById(R.id.tvReset);
        enterButton = findViewById(R.id.tvEnter);

        closeButton.setOnClickListener(new CloseClickListener(this));
        enterButton.setOnClickListener(new SaveClickListener(this));
        resetButton.setOnClickListener(new ResetClickListener(this));
    }

    /**
     * 保存已选游戏
     */
    final void saveGames() {
        // Builds a comma-separated ID list in display order. For example, IDs a, b and c give
        // "a,b,c", and an empty selection sends an empty string.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedGames.size(); i++) {
            if (i != 0) builder.append(",");
            builder.append(selectedGames.get(i).get_id());
        }
        // The stored category string is parsed to an Integer here, whereas getGameSelection
        // receives it as a string.
        presenter.updateGames(Integer.valueOf(SharedPreferencesHelper.getInstance().getString("game_assort", "10")), builder.toString());
    }

    @Override
    public void onFailure(int code) {

    }

    @Override
    public void onSuccess(int code) {
        // Only code 1 is acted on; any other code leaves the screen open with no message.
        if (code == 1) {
            T.ToastShowContent("保存成功");
            // Posted before finishing so that any EventBus subscriber to ValueEvent can react to
            // the new selection.
            EventBus.getDefault().post(new ValueEvent(1));
            this.finish();
        }
    }

    @Override
    public void onGameTitleListBean(GameTitleListBean bean) {
        // Results are appended to the current lists, which is why ResetClickListener clears them
        // before requesting again; a null or empty part leaves its list unchanged.
        if (bean == null) return;
        if (bean.getSelect() != null && bean.getSelect().size() > 0) {
            selectedGames.addAll(bean.getSelect());
            selectedAdapter.notifyDataSetChanged();
        }

        if (bean.getUnselect() != null && bean.getUnselect().size() > 0) {
            unselectedGames.addAll(bean.getUnselect());
            unselectedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 事件监听回调
     * @param position 游戏在列表中的位置
     * @param type 1 取消选择，2 选择
     */
    @Override
    public void onSpecialSelected(Integer position, Integer type) {
        switch (type) {
            case 1: // 已选列表取消选择某个游戏
                // Reads the game before removing it. remove is called with an int so that
                // List.remove(int index) runs rather than remove(Object), which would search for
                // an Integer element.
                unselectedGames.add(selectedGames.get(position));
                selectedGames.remove(position.intValue());
                break;
            case 2: // 未选列表选择某个游戏
                // For example, tapping position 0 in the unselected grid appends that game to the
                // end of the selected list.
                selectedGames.add(unselectedGames.get(position));
                unselectedGames.remove(position.intValue());
                break;
            default:
                return;
        }

        // Both adapters are refreshed because every move changes both lists.
        selectedAdapter.notifyDataSetChanged();
        unselectedAdapter.notifyDataSetChanged();
    }
}
