/*
 * ItemTouchHelper callback that lets the user long-press and drag games within the selected grid
 * of EventGameActivity to change their order. It edits the activity's selectedGames list, so the
 * saved order follows the drag.
 */
package com.braneno.jinli.event.ui2.event;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

class GameDragCallback extends ItemTouchHelper.Callback {
    final EventGameActivity activity;
    GameDragCallback(EventGameActivity activity) {
        this.activity = activity;
    }

    /**
     * 允许上下左右拖动，不允许滑动
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // The swipe flags are 0, so only dragging is enabled, in all four directions to suit the
        // grid.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * 拖动变换位置时交换item位置
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Moves the item in the backing list first so that saveGames sends the new order, then
        // tells the adapter about the same move.
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Removing and then inserting shifts the items in between: moving from 0 to 2 in [a, b, c]
        // gives [b, c, a].
        activity.selectedGames.add(to, activity.selectedGames.remove(from));
        activity.selectedAdapter.notifyItemMoved(from, to);
        return false;
    }

    /**
     * 滑动删除时删除对应列表中的对象
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        activity.selectedGames.remove(viewHolder.getAdapterPosition());
        activity.selectedAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
    }
}
