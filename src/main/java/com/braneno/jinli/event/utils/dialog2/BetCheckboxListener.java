/*
 * Click handler for the bet dialog's checkbox row. It flips the view's tag between "1" and "0",
 * swaps the check image to match and passes the same value to setBetMode. It then recomputes the
 * amount from the dialog's current betAmount and selectedState.
 */
package com.braneno.jinli.event.utils.dialog2;

import android.view.View;
import android.widget.ImageView;

import com.braneno.jinli.event.R;

class BetCheckboxListener implements View.OnClickListener {
    final BetInputDialog dialog;

    BetCheckboxListener(BetInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String checkedTag = (String) v.getTag();
        ImageView checkImageView = v.findViewById(R.id.ivCheck);

        if (checkedTag.equals("1")) {
            checkImageView.setBackgroundResource(R.mipmap.touzhu_uncheck);
            v.setTag("0");
            dialog.setBetMode("0");
        } else {
            checkImageView.setBackgroundResource(R.mipmap.touzhu);
            v.setTag("1");
            dialog.setBetMode("1");
        }

        dialog.updateBetAmount(dialog.betAmount + "", dialog.selectedState);
    }
}
