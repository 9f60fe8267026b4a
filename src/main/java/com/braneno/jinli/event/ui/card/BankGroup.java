/*
 * Holds one index letter and the names filed under it, so a list of groups can be ordered by
 * letter and each group's names stay sorted.
 */
package com.braneno.jinli.event.ui.card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BankGroup implements Comparable<BankGroup> {

    private char firstChar;

    public char getFirstChar() {
        return firstChar;
    }

    @Override
    public int compareTo(BankGroup item) {
        // Char values fit in 0..65535, so this subtraction cannot overflow; for example 'A'
        // against 'C' gives -2, which puts A first.
        return firstChar - item.getFirstChar();
    }

    private List<String> datas = new ArrayList<>();

    public void addData(String data) {
        this.datas.add(data);
        // Sorting after each insert keeps the names in order at every point, at the cost of a full
        // sort for each add.
        Collections.sort(datas);
        System.out.println(datas.toString());
    }

    public boolean matchesChar(char firstChar) {
        return firstChar == this.firstChar;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setFirstChar(char firstChar) {
        this.firstChar = firstChar;
    }

    @Override
    public String toString() {
        return "DataEntity{" +
                "mChar_First=" + firstChar +
                ", mDatas=" + datas +
                '}';
    }
}
