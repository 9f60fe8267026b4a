/*
 * Groups a list of OpBean entries under an id, a group name, a name and a description. It extends
 * BaseRefreshEntity and is Serializable. Java serialization of an instance works only if the op
 * list and its elements can be serialized too.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;
import java.util.List;

public class SpBean extends BaseRefreshEntity implements Serializable {

    private String _id;

    private String group_name;

    private String name;

    private String desc;

    /**
     * The list is stored and returned by reference, with no copy. A change made through getOp() is
     * seen by every holder of this bean.
     */
    private List<OpBean> op;

    public String getDesc() {
        return desc;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getName() {
        return name;
    }

    public List<OpBean> getOp() {
        return op;
    }

    public String get_id() {
        return _id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOp(List<OpBean> op) {
        this.op = op;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
