/*
 * Value holder that pairs the context an event came from with the name of the activity class to
 * open. Both are set in the constructor and can be replaced through the setters.
 */
package com.oblaria.baselibrary.bean;

import android.content.Context;

public class EventActBean  {
    /**
     * 事件生成时候的源Activity
     */
    Context srcAct;
    /**
     * 事件携跳转到的Activity的名字
     */
    String className;



    /**
     * Neither argument is checked for null.
     */
    public EventActBean(Context srcAct, String className) {
        this.srcAct = srcAct;
        this.className=className;
    }

    /**
     * 创建的时候的源Activity
     * @return Context
     */
    public Context getSrcAct() {
        return srcAct;
    }

    public void setSrcAct(Context srcAct) {
        this.srcAct = srcAct;
    }

    /**
     * 数据传入的Activity名字
     * @return  String
     */
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
