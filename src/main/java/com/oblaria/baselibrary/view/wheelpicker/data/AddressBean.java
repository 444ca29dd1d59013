/*
 * Gson target for the address JSON; provinces stays null until a parse or setProvinces fills it.
 */
package com.oblaria.baselibrary.view.wheelpicker.data;

/**
 * Description: 地址数据
 */
public class AddressBean {
    Province[] provinces;

    public Province[] getProvinces() {
        return provinces;
    }

    public void setProvinces(Province[] provinces) {
        this.provinces = provinces;
    }
}
