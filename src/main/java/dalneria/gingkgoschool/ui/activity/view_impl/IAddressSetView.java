/*
 * Address-setting view contract that inherits the school-list callback and adds showing a
 * UserAddressBean and a save callback.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

import dalneria.gingkgoschool.bean.UserAddressBean;

public interface IAddressSetView extends IGetSchoolView{
    void showAddress(UserAddressBean bean);
    void saveAddressSuccessful();
}
