/*
 * Empty interface with no methods and no parent interface.
 */
package dalneria.gingkgoschool.ui.activity.view_impl;

public interface IPayforShopView {
}
