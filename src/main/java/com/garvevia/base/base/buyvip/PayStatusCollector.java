/*
 * Collects order payment statuses from a flow. For each status it dismisses the waiting tip dialog
 * and then shows a toast that depends on that status.
 */
package com.garvevia.base.base.buyvip;

import com.garvevia.base.data.bean.OrderCreate;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import util.ToastUtil;

public final class PayStatusCollector implements FlowCollector {
    public final QMUITipDialog tipDialog;
    public final BaseBuyVipActivity activity;

    public PayStatusCollector(final QMUITipDialog tipDialog, final BaseBuyVipActivity activity) {
        this.tipDialog = tipDialog;
        this.activity = activity;
    }

    @Override
    public Object emit(Object o, Continuation continuation) {
        // Each emitted value must be an OrderCreate.OrderStatus; any other type throws
        // ClassCastException.
        OrderCreate.OrderStatus orderStatus = (OrderCreate.OrderStatus) o;


        tipDialog.dismiss();
        // Status 1 shows the paid message and finishes the hosting activity, and status 0 shows
        // the pending message. Any other status only dismisses the dialog.
        if (orderStatus.getPay_status() == 1) {
            ToastUtil.show(this.activity, "您已成功支付");
            this.activity.requireActivity().finish();
        } else if (orderStatus.getPay_status() == 0) {
            ToastUtil.show(this.activity, "如您已支付，稍后会为您添加会员权益");
        }

        // Returning Unit completes this emission without suspending.
        return Unit.INSTANCE;
    }
}
