/*
 * Files names into letter groups and keeps the groups sorted by letter. A name's upper-cased first
 * character picks its group. If that character is Chinese, the first letter of its pinyin is used
 * instead, and a new group is created when none matches.
 */
package com.braneno.jinli.event.ui.card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BankGroupList {

    private List<BankGroup> groups = new ArrayList<>();

    public List<BankGroup> getGroups() {
        System.out.println(groups.toString());
        return groups;
    }

    public void addName(String name) {

        // An empty name throws here, since charAt(0) has no character to read.
        char first = name.toUpperCase().charAt(0);
        //首字符需要转换时，取转换结果的首字符
        if (com.github.promeg.pinyinhelper.Pinyin.isChinese(first)) {
            first = com.github.promeg.pinyinhelper.Pinyin.toPinyin(first).charAt(0);
        }
        //先去现有集合中查找是否已有首字符相同的Group
        for (BankGroup group : groups) {
            if (group.matchesChar(first)) {
                group.addData(name);
                // Returning early means a name joins only the first matching group, and no second
                // group is created for the same letter.
                return;
            }
        }
        //如果没有找到相关首字母的Group，就新建一个
        BankGroup item = new BankGroup();
        item.setFirstChar(first);
        item.addData(name);
        groups.add(item);
        //按照实体中Comparable接口的排序规则对Group集合进行排序
        Collections.sort(groups);
    }
}
