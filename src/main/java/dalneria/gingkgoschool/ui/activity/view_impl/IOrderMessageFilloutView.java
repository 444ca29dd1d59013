/*
 * Order form view contract that extends IGetSchoolView and adds commitSuccful, which carries an
 * order id.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

public interface IOrderMessageFilloutView extends IGetSchoolView {
    void commitSuccful(String orderId);
}
