/*
 * Read-only team data held in a SaiChengBean: a name, an icon and two ints, team_fraction and
 * score.
 */
package com.dalmenex.mvp.bean;

public class TeamsBean {
    private String name;
    private String icon;
    private int team_fraction;
    private int score;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getTeam_fraction() {
        return team_fraction;
    }

    public int getScore() {
        return score;
    }
}
