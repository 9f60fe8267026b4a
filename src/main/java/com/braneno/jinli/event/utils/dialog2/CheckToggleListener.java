/*
 * Click handler for the betting-mode checkbox that flips the clicked view's String tag between "1"
 * and "0", swaps the check icon to match and passes the new mode to the adapter.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;
import android.widget.ImageView;

import com.braneno.jinli.event.R;

class CheckToggleListener implements View.OnClickListener {
    final RollBallBetAdapter adapter;

    CheckToggleListener(RollBallBetAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag must be a non-null String; any value other than "1" is treated as unchecked and
        // becomes "1".
        String mode = (String) v.getTag();

        // ivCheck is looked up inside the clicked view, so the icon must be one of its
        // descendants.
        ImageView checkImage = v.findViewById(R.id.ivCheck);

        if (mode.equals("1")) {
            checkImage.setBackgroundResource(R.drawable.ic_touzhu_check_n);

            v.setTag("0");
            adapter.setBettingMode("0");
        } else {
            checkImage.setBackgroundResource(R.drawable.ic_touzhu_check_p);

            v.setTag("1");
            adapter.setBettingMode("1");
        }

    }
}
