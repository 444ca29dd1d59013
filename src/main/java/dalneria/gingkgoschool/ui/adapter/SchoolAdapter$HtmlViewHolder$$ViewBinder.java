/*
 * Attaches the MyGridView at R.id.grid_html to an HtmlViewHolder's gridHtml field on bind and
 * clears that field on unbind; findRequiredView throws when the layout lacks the view.
 */
package dalneria.gingkgoschool.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import dalneria.gingkgoschool.R;
import dalneria.gingkgoschool.ui.view.MyGridView;

public class SchoolAdapter$HtmlViewHolder$$ViewBinder<T extends SchoolAdapter.HtmlViewHolder> implements ButterKnife.ViewBinder<T> {

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_html, "field 'gridHtml'");
        target.gridHtml = finder.castView(view, R.id.grid_html, "field 'gridHtml'");
    }

    public void unbind(T target) {
        target.gridHtml = null;
    }

}
