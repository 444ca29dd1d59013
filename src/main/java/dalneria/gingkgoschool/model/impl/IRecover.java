/*
 * Contract for a recover request that reports only a Boolean outcome.
 */
package dalneria.gingkgoschool.model.impl;

import java.util.Map;

import dalneria.gingkgoschool.network_utils.HttpBack;

public interface IRecover {
    void recover(String url, Map<String,String> params, HttpBack<Boolean> backinfo);
}
