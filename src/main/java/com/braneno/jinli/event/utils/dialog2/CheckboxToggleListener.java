/*
 * Click handler for the fragment's checkbox row. It flips the row's tag between "1" and "0", swaps
 * the check icon and sets betMode to match. The amount is not recomputed here, so the new mode
 * applies from the next update.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;
import android.widget.ImageView;

import com.braneno.jinli.event.R;

class CheckboxToggleListener implements View.OnClickListener {
    final BetInputFragment fragment;

    CheckboxToggleListener(BetInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String checkedTag = (String) view.getTag();
        ImageView checkImageView = view.findViewById(R.id.ivCheck);

        if (checkedTag.equals("1")) {
            checkImageView.setBackgroundResource(R.drawable.ic_touzhu_check_n);
            view.setTag("0");
            fragment.setBetMode("0");
        } else {
            checkImageView.setBackgroundResource(R.drawable.ic_touzhu_check_p);
            view.setTag("1");
            fragment.setBetMode("1");
        }

    }
}
