/*
 * Supplies the text of each spec label for the spec list view, using a single shared instance.
 */
package com.jieli.haigou.ui2.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.jieli.haigou.ui.bean.SpecListBean;

final class SpecLabelTextProvider implements LabelsView.LabelTextProvider {

    private static final SpecLabelTextProvider INSTANCE = new SpecLabelTextProvider();

    private SpecLabelTextProvider() {
    }

    /**
     * The provider holds no state, so one instance is shared by all label views.
     */
    public static LabelsView.LabelTextProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public CharSequence getLabelText(TextView label, int position, Object data) {
        SpecListBean specListBean = (SpecListBean) data;
        // Each data item must be a SpecListBean, otherwise the cast throws; a null or empty spec
        // name gives an empty label.
        return TextUtils.isEmpty(specListBean.getSpec()) ? "" : specListBean.getSpec();
    }
}
