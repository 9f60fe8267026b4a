/*
 * Orders day slots by their time stamps in seconds, earliest first, for sortTimeSlots. Each stamp
 * is scaled to milliseconds and compared as a Date. A stamp that is not a number makes
 * Long.parseLong throw.
 */
package com.braneno.jinli.event.ui.guessing;

import com.pelrania.myutils.LogUtil;
import com.pelrania.myutils.guessTiemView.TimeItem;

import java.util.Comparator;
import java.util.Date;

class MatchTimeComparator implements Comparator<TimeItem> {
  final GuessListFragment outer;
  MatchTimeComparator(GuessListFragment guessListFragment) {
    this.outer = guessListFragment;
  }

  @Override
  public int compare(TimeItem left, TimeItem right) {
    long plus = Long.parseLong(left.getTimeStamp()) * 1000L;
    long minus = Long.parseLong(right.getTimeStamp()) * 1000L;
    if (new Date(plus).after(new Date(minus))) {
      LogUtil.log("降序1");
      return 1;
    } else if (plus == minus) {
      return 0;
    } else {
      LogUtil.log("降序2");
      return -1;
    }
  }
}
